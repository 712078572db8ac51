/*
 * Lets the user drag and pinch a bitmap behind a fixed square frame, then cuts out what lies
 * inside the frame. Pan and zoom both edit one Matrix that is pushed to the ImageView. The frame
 * is computed from the layout size whenever it is needed. The image is refitted to the frame when
 * a bitmap is set or the size changes.
 */
package com.symelix.app.p2p.view.clipheadphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪控件：显示图片，可拖动、缩放，裁剪出中间正方形框内的部分
 */
public class ClipImageLayout extends RelativeLayout {

	// 裁剪框与左右边的距离
	private static final int PADDING = 20;
	private final ImageView imageView;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final Paint borderPaint = new Paint();
	private Bitmap bitmap;
	private float lastX, lastY;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling around the gesture focus keeps the point between the fingers fixed on
				// screen.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				imageView.setImageMatrix(matrix);
				return true;
			}
		});
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		setWillNotDraw(false);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		fitClipRect();
	}

	/**
	 * 中间的正方形裁剪框
	 */
	private Rect clipRect() {
		// On a 720x1280 layout the side is 680, giving a frame from (20,300) to (700,980).
		int side = Math.min(getWidth(), getHeight()) - 2 * PADDING;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	/**
	 * 图片缩放到铺满裁剪框并居中
	 */
	private void fitClipRect() {
		// Before layout the size is 0; onSizeChanged calls this again once the size is known.
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		Rect rect = clipRect();
		// The larger ratio makes the image cover the frame: a 1000x500 bitmap in that frame scales
		// by 1.36 to 1360x680, and a translation of (-320,300) centres it.
		float scale = Math.max((float) rect.width() / bitmap.getWidth(), (float) rect.height() / bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate(rect.exactCenterX() - bitmap.getWidth() * scale / 2, rect.exactCenterY() - bitmap.getHeight() * scale / 2);
		imageView.setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitClipRect();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Dragging is skipped during pinches and while two fingers are down, so the two gestures
		// do not fight over the matrix.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
			// 拖动
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			imageView.setImageMatrix(matrix);
		}
		// When the first finger lifts, the position of the remaining finger is recorded so the
		// next drag does not jump.
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.drawRect(clipRect(), borderPaint);
	}

	/**
	 * @return 裁剪框内的正方形图片
	 */
	public Bitmap getClippedBitmap() {
		Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		// Only the ImageView is drawn, so the frame border from dispatchDraw is not part of the
		// result; the layout must already have a non-zero size.
		imageView.draw(new Canvas(whole));
		Rect rect = clipRect();
		return Bitmap.createBitmap(whole, rect.left, rect.top, rect.width(), rect.height());
	}
}
