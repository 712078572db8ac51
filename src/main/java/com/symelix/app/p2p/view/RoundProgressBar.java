package com.symelix.app.p2p.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.symelix.app.p2p.R;

import java.text.DecimalFormat;

/**
 * 类名: RoundProgressBar.java<br>
 * 功能: 圆形进度条<br>
 *
 */
@SuppressLint("NewApi")
public class RoundProgressBar extends View {
	// 画笔
	private Paint paint;
	// 进度
	private double progress = 0.00;

	// 圆环的颜色
	private int circleColor;

	// 圆环进度的颜色
	private int circleProgressColor;

	// 中间进度百分比的字符串的颜色
	private int textColor;

	// 中间进度百分比的字符串的字体
	private float textSize;

	// 最大进度
	private double max = 100.00;

	// 颜色阈值百分比
	private double colorThreshold = 10.00;

	// 设置显示文字是否可见  
	private boolean textVisible;

	//progress style (0 for the stroke around, 1 is the fill) 
	private int progressStyle;

	// 显示模式：1 显示百分比，3 显示"已满标"，4 显示"还"
	private double displayMode = 0.00;

	// 圆环的宽度
	private float roundWidth;

	//第一个参数为context，第二个参数为xml layout的参数，第三个参数为defaultstyle
	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("ResourceAsColor")
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		//将XML中RoundProgressBar对应的值导入到TypedArray array  
		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		circleColor = Color.parseColor("#bbbbbb");
		circleProgressColor = context.getResources().getColor(R.color.apply_progress_color);
		textColor = context.getResources().getColor(R.color.pink);

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// widthPixels：The absolute width of the display in pixel.
		int screenWidth = dm.widthPixels;

		// Sizes depend on the exact pixel width. 720 and 800 get 28/18, widths above 800 get
		// 42/24, and anything else, such as 768 or 480, keeps 20/8. The Activity cast above throws
		// ClassCastException for any other context.
		textSize = 20f;
		// 圆环的宽度
		roundWidth = 8f;
		if (screenWidth == 720) {
			textSize = 28f;
			roundWidth = 18f;
		}
		if (screenWidth == 800) {
			textSize = 28f;
			roundWidth = 18f;
		}

		if (screenWidth > 800) {
			textSize = 42f;
			roundWidth = 24f;
		}

		// This overrides the field's initial 10, so the pie switches colour at 60% of max.
		colorThreshold = 60.00;
		textVisible = array.getBoolean(R.styleable.RoundProgressBar_textIsVisible, true);
		progressStyle = array.getInt(R.styleable.RoundProgressBar_progressStyle, 0);
		// When done, you must call [recycle] so the object can be pooled for use again.  
		array.recycle();
	}

	public int getCricleColor() {
		return circleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return circleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public synchronized double getProgress() {
		return progress;
	}

	/**
	 * Stores 100 minus the input, not the input: input 30 stores 70. Negative input throws; input
	 * above max is treated as 0, so 100 is stored. When max is 0 the raw value is kept,
	 * displayMode is not updated and no redraw is requested. Being synchronized and using
	 * postInvalidate, it may be called off the UI thread.
	 */
	public synchronized void setProgress(int mode, double progress) {
		if (progress < 0)
			throw new IllegalArgumentException("progress not less than 0");

		if (max == 0) {
			this.progress = progress;
		} else {
			if (progress > max)
				progress = 0;

			if (progress <= max) {
				this.displayMode = mode;
				// 保存的是剩余进度
				this.progress = 100 - progress;
				// 请求重绘，可在非UI线程调用
				postInvalidate();
			}
		}
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	/**
	 * onDraw:在这里做所有的绘制操作. <br/>
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only the width sets the centre, so the ring assumes a square view. Width 200 and
		// roundWidth 18 give centre 100 and radius 91, which keeps the stroke inside the bounds.
		int centre = getWidth() / 2;
		//圆环的半径 
		int radius = (int) (centre - roundWidth / 2);
		//Set the paint's color. Note that the alpha component of the color is ignored.  
		paint.setColor(circleColor);
		//Set the paint's style, used for controlling how primitives' geometries are interpreted (except for drawBitmap, which always assumes FILL_STYLE).  
		paint.setStyle(Style.STROKE);
		//Set the paint's stroke width, used whenever the paint's style is Stroke or StrokeAndFill.  
		paint.setStrokeWidth(roundWidth);
		//Set the paint's Anti-alias  
		paint.setAntiAlias(true);
		//Draw the ring: center x, y and the radius of the circle  
		canvas.drawCircle(centre, centre, radius, paint);

		// Draw text displayed in the middle  
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		//Set the typeface object 
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// 小于1的进度按1显示
		if (0 < progress && progress < 1) {
			// This writes the field, so a stored value between 0 and 1 stays 1 for later draws.
			// Input 99.5 stores 0.5, which is drawn as 1 and shown as "99%".
			progress = 1;
		}
		DecimalFormat df = new DecimalFormat("0");
		float textWidth = 0;
		// 模式1显示百分比
		if (displayMode == 1) {

			// The stored remainder is turned back into the done share, so stored 70 shows "30%".
			// The text is measured even when hidden but only drawn for the stroke style.
			textWidth = paint.measureText(df.format(max - progress) + "%");

			if (textVisible && progressStyle == 0) {
				// The baseline is lowered by half the text size to roughly centre the glyphs
				// vertically.
				canvas.drawText(df.format(max - progress) + "%", centre - textWidth / 2, centre + textSize / 2, paint);
			}

		} else if (displayMode == 3) {
			String str = "已满标";
			textWidth = paint.measureText(str);
			if (textVisible && progressStyle == 0) {
				canvas.drawText(str, centre - textWidth / 2, centre + textSize / 2, paint);
			}
		} else if (displayMode == 4) {
			String str = "还";
			textWidth = paint.measureText(str);
			if (textVisible && progressStyle == 0) {
				canvas.drawText(str, centre - textWidth / 2, centre + textSize / 2, paint);
			}
		}
		// Draw the arc  
		//Set the paint's stroke width, used whenever the paint's style is Stroke or StrokeAndFill.   
		paint.setStrokeWidth(roundWidth);
		paint.setColor(circleProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);// Used to define a rectangular area  
		switch (progressStyle) {
		case 0:
			paint.setStyle(Style.STROKE);
			// max为0时画空弧
			if (max != 0) {
				if (colorThreshold != 0 && (float) (progress * 100 / max) >= colorThreshold) {
				}

				if (displayMode == 1) {

					// Mode 1 draws the done part and other modes draw the remaining part. Angle 0
					// is the 3 o'clock position. Input 30 gives 108 degrees in mode 1 and 252
					// otherwise.
					canvas.drawArc(oval, 0, (float) (360 * (100 - progress) / max), false, paint);

				} else {
					canvas.drawArc(oval, 0, (float) (360 * (progress) / max), false, paint);
				}
			} else {
				canvas.drawArc(oval, 0, 0, false, paint); // Draw the arc  
			}
			break;
		case 1:
			//Draw fill; the arc becomes a pie chart  
			paint.setStyle(Style.FILL_AND_STROKE);
			// In the pie style, once the remaining share reaches colorThreshold percent of max,
			// the slice takes the ring colour instead.
			if (progress != 0 && max != 0 && (float) (progress * 100 / max) >= colorThreshold) {
				paint.setColor(circleColor);
			}
			canvas.drawArc(oval, 0, (float) (360 * (progress) / max), true, paint);  // Draw the arc  
			break;
		}

	}
}
