package com.symelix.app.p2p.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 类名: RoundProgressBarMainShowV2.java<br>
 * 功能: 主界面理财计划进度，按百分比显示<br>
 */
public class RoundProgressBarMainShowV2 extends RoundProgressBarMainShow {

	public RoundProgressBarMainShowV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * reset:进度归零. <br/>
	 */
	public void reset() {
		// Reset is a progress of 0 percent, sent through the same call that setProgress(double)
		// uses.
		setProgress(1, 0);
	}

	/**
	 * setProgress:按百分比显示进度. <br/>
	 *
	 * @param percent 进度百分比
	 */
	public void setProgress(double percent) {
		setProgress(1, percent);
	}
}
