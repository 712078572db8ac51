/*
 * Draws the home screen's financing gauge: a grey ring, a filled red core, centred text chosen by
 * a display mode, a label with a short rule above it, and a progress arc over the ring.
 * setProgress stores the mode and the remainder (100 minus the value) and posts a redraw, so it
 * may be called off the UI thread; onDraw turns the remainder back into the shown value. Sizes are
 * picked once in the constructor from the screen's pixel width.
 */
package com.symelix.app.p2p.view;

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
 * 类名: RoundProgressBarMainShow.java<br>
 * 功能: 为主界面融资进度而专门做的自定义控件<br>
 *
 */
public class RoundProgressBarMainShow extends View {
	// 画笔
	private Paint paint;

	// 屏幕像素宽度
	private int screenWidth = 0;

	// 圆环的颜色 
	private int circleColor;

	// 圆环进度的颜色 
	private int circleProgressColor;

	// 中间进度百分比的字符串的颜色 
	private int textColor;

	// label
	private float labelTextSize;

	// 中间进度百分比的字符串的字体 
	private float textSize;

	// 最大进度
	private double max = 100.00;

	// 进度 
	private double progress = 0.00;

	//设置显示文字是否可见  
	private boolean textVisible;

	// 显示模式
	private double displayMode = 0.00;

	// 进度样式（0 描边，1 填充）
	private int progressStyle;

	// 颜色阈值百分比
	private double colorThreshold = 10.00;

	// 圆环的宽度 
	private float roundWidth;

	//构造函数，第一个参数必须要有，第二个参数有需要的话就要有，第三个参数需要则有。 
	public RoundProgressBarMainShow(Context context) {
		this(context, null);
	}

	/**
	 * 创建一个新的实例 RoundProgressBarMainShow.
	 * @param context
	 * @param attrs
	 */
	public RoundProgressBarMainShow(Context context, AttributeSet attrs) {
		//调用三个参数的构造函数，XML文件中使用的是两个参数的构造方法
		this(context, attrs, 0);
	}

	/**
	 * 创建一个新的实例 RoundProgressBarMainShow.
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public RoundProgressBarMainShow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		// 获取AttributeSet 提取layout的参数 
		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

		// 圆环的颜色 
		circleColor = Color.parseColor("#c7c7c7");

		// 圆环进度的颜色 
		circleProgressColor = Color.parseColor("#7fd2fc");

		// 中间进度百分比的字符串的颜色 
		textColor = context.getResources().getColor(R.color.white);

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cast requires the view to be built with an Activity context; any other Context
		// throws ClassCastException here.
		screenWidth = dm.widthPixels;

		// Width tiers are checked in order and later matches overwrite earlier ones: 1280 passes
		// both the >800 and >=1200 checks and ends at 55/20/32, while 720 matches none and keeps
		// 34/24/20.
		textSize = 34;
		labelTextSize = 24f;
		roundWidth = 20f;
		if (screenWidth <= 480) {
			textSize = 30;
			labelTextSize = 14f;
			roundWidth = 20f;
		}
		if (screenWidth == 800) {
			textSize = 44;
			labelTextSize = 30f;
			roundWidth = 26f;
		}
		if (screenWidth > 800) {
			textSize = 60;
			labelTextSize = 25f;
			roundWidth = 32f;
		}
		if (screenWidth >= 1200) {
			textSize = 55;
			labelTextSize = 20f;
			roundWidth = 32f;
		}

		// A percentage of max, compared only in fill style to swap the pie to the ring colour.
		colorThreshold = 60.00;
		textVisible = array.getBoolean(R.styleable.RoundProgressBar_textIsVisible, true);
		// 进度样式
		progressStyle = array.getInt(R.styleable.RoundProgressBar_progressStyle, 0);
		array.recycle();
	}

	/**
	 * dipToPx:将dip值转换为像素值 px. <br/>
	 *
	 * @param context
	 * @param dip
	 * @return
	 */
	public int dipToPx(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 11 dip at density 1.5 gives 16.5 + 0.5
		// = 17.
		return (int) (dip * density + 0.5f);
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
	 * setProgress:设置显示模式和进度. <br/>
	 * 
	 * @param mode 显示模式
	 * @param progress 进度
	 */
	public synchronized void setProgress(int mode, double progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}

		// With max 0 the raw value is kept, and neither the mode nor a redraw is touched.
		if (max == 0) {
			this.progress = progress;
		} else {
			// Values over max fall back to 0, so with max 100 an input of 120 is stored as a
			// remainder of 100.
			if (progress > max) {
				progress = 0;
			}

			if (progress <= max) {
				this.displayMode = mode;
				// The remainder uses the literal 100, not max: an input of 30 stores 70.
				this.progress = 100 - progress;
				// 请求重绘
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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 圆环的中心 
		int centre = getWidth() / 2; // 获取圆心的x坐标 
		// 圆环的半径 
		int radius = (int) (centre - roundWidth / 2);
		// 设置圆环的颜色 
		paint.setColor(circleColor);
		// 设置空心 
		paint.setStyle(Style.STROKE);
		// 设置圆环的宽度 
		paint.setStrokeWidth(roundWidth);
		// 消除锯齿 
		paint.setAntiAlias(true);
		// 画出圆环 
		canvas.drawCircle(centre, centre, radius, paint);

		// 圆芯的中心 
		int centre2 = getWidth() / 2; // 获取圆心的x坐标 
		// 圆芯的半径
		int radius2 = (int) (centre2 - roundWidth / 2 - roundWidth / 2);
		// 设置圆芯的颜色 
		paint.setColor(Color.parseColor("#da251d"));
		// 设置实芯 
		paint.setStyle(Style.FILL);
		// 设置圆环的宽度 
		paint.setStrokeWidth(roundWidth);
		// 消除锯齿 
		paint.setAntiAlias(true);
		// 画出圆芯 
		canvas.drawCircle(centre2, centre2, radius2, paint);

		// 百分比的模式
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		// 设置字体 
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体 
		// This writes back to the field, so a stored remainder of 0.5 becomes 1 permanently and an
		// input of 99.5 later shows as 99%.
		if (0 < this.progress && this.progress < 1) {
			progress = 1;
		}
		DecimalFormat df = new DecimalFormat("0");
		float textWidth = 0;
		// Mode 1 prints max minus the remainder, which is the original input: 30 is stored as 70
		// and shown as "30%". Modes other than 1, 3 and 4 draw no centred text.
		if (displayMode == 1) {
			textWidth = paint.measureText(df.format(max - this.progress) + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
			if (textVisible && progressStyle == 0) {
				canvas.drawText(df.format(max - this.progress) + "%", centre - textWidth / 2, centre + textSize / 2, paint);
			}
		} else if (displayMode == 3) {
			String str = "已满标";
			textWidth = paint.measureText(str);
			if (textVisible && progressStyle == 0) {
				canvas.drawText(str, centre - textWidth / 2, centre + textSize / 2, paint);
			}
		} else if (displayMode == 4) {

			String str = "还";
			//Return the width of the text.  
			textWidth = paint.measureText(str);
			if (textVisible && progressStyle == 0) {
				canvas.drawText(str, centre - textWidth / 2, centre + textSize / 2, paint);
			}
		}

		// 百分比上方的标签
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(labelTextSize);
		// 设置字体 
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体 
		String str1 = "完成进度";
		// The label's baseline sits 24 dp above the centre, and the rule below it at 16 dp spans
		// radius2 in total width, half on each side of the centre.
		canvas.drawText(str1, centre - paint.measureText(str1) / 2, centre - dipToPx(getContext(), 24), paint);
		paint.setStrokeWidth(2);
		canvas.drawLine(centre - radius2 / 2, centre - dipToPx(getContext(), 16), centre + radius2 / 2, centre - dipToPx(getContext(), 16), paint);//画线 

		// 设置进度弧的宽度 
		paint.setStrokeWidth(roundWidth);
		paint.setColor(circleProgressColor);
		// The arc uses the same bounds as the ring so it lies exactly over it.
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限 

		switch (progressStyle) {
		case 0:
			paint.setStyle(Style.STROKE);
			if (max != 0) {
				if (colorThreshold != 0 && (float) (progress * 100 / max) >= colorThreshold) {
				}

				if (displayMode == 1) {

					// Sweep angle 0 is the positive x axis and the arc grows clockwise; an input
					// of 30 gives 360 × (100 − 70) / 100 = 108 degrees.
					canvas.drawArc(oval, 0, (float) (360 * (100 - this.progress) / max), false, paint); // 根据进度画圆弧 
				} else {
					// Other modes sweep by the stored remainder, so an input of 30 draws 252
					// degrees.
					canvas.drawArc(oval, 0, (float) (360 * (this.progress) / max), false, paint); // 根据进度画圆弧 
				}
			} else {
				// Taken when max is 0; a zero sweep skips the division by max.
				canvas.drawArc(oval, 0, 0, false, paint); // 根据进度画圆弧 
			}
			break;
		case 1:
			paint.setStyle(Style.FILL_AND_STROKE);
			// With useCenter true the arc becomes a pie of the remainder; an input of 30 leaves
			// 70%, which is at least 60, so the pie takes the grey ring colour.
			if (this.progress != 0 && max != 0 && (float) (this.progress * 100 / max) >= colorThreshold) {
				paint.setColor(circleColor);
			}
			canvas.drawArc(oval, 0, (float) (360 * (this.progress) / max), true, paint); // 根据进度画圆弧 
			break;
		}
	}
}
