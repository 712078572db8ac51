/*
 * Counts down a day/hour/minute/second value set by setTimes, posting itself every second while
 * any part remains.
 */
package com.symelix.app.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时文本：每秒减一秒，显示距某时刻剩余的天、时、分、秒
 */
public class TimeTextView extends TextView implements Runnable {
	private long day, hour, min, second;
	private boolean running = false;

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置剩余的天、时、分、秒
	 */
	public void setTimes(long[] times) {
		// times needs at least four entries, in day, hour, minute, second order.
		day = times[0];
		hour = times[1];
		min = times[2];
		second = times[3];
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * 开始倒计时，此后每秒走一次，到0为止
	 */
	@Override
	public void run() {
		// The first call finds running false, so it only shows the start value. Each later call
		// borrows down through the units, so 1天0时0分0秒 becomes 0天23时59分59秒.
		if (running) {
			second--;
			if (second < 0) {
				second = 59;
				min--;
				if (min < 0) {
					min = 59;
					hour--;
					if (hour < 0) {
						hour = 23;
						day--;
					}
				}
			}
		}
		running = day + hour + min + second > 0;
		setText(day + "天" + hour + "时" + min + "分" + second + "秒");
		if (running) {
			postDelayed(this, 1000);
		}
	}
}
