/*
 * Draws a bitmap clipped to a circle. A clamped shader carries the bitmap, its matrix maps the
 * bitmap onto the current bounds, and draw fills the largest circle centred in those bounds.
 */
package com.symelix.app.p2p.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形图片，用于显示头像
 */
public class RoundedBitmapDrawable extends Drawable {

	private final Bitmap bitmap;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final BitmapShader shader;

	public RoundedBitmapDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// 图片缩放到显示区域
		Matrix matrix = new Matrix();
		// Width and height are scaled separately, so a 200x100 bitmap in 100x100 bounds is
		// squeezed by 0.5 across and kept at 1 down, not cropped.
		matrix.setScale((float) bounds.width() / bitmap.getWidth(), (float) bounds.height() / bitmap.getHeight());
		matrix.postTranslate(bounds.left, bounds.top);
		shader.setLocalMatrix(matrix);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// With 100x80 bounds the radius is 40, so the circle touches the top and bottom edges
		// only.
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Pixels outside the circle stay transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
