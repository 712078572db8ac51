/*
 * Dialog button listener that records the bid analytics event and then calls the activity's
 * submitTender to send the bid.
 */
package com.symelix.app.p2p.activity.bid;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * 投标按钮点击事件
 */
class BidConfirmClickListener implements DialogInterface.OnClickListener {

	final BidActivity activity;

	BidConfirmClickListener(BidActivity activity) {
		this.activity = activity;// 目标Activity
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(activity, "event_user_bid");
		activity.submitTender();// 点击确认后，掉起提交投标方法
	}

}
