/*
 * Watches the screen turning off and on, and when it comes back on after going off it opens the
 * gesture unlock screen if a gesture is set.
 */
package com.symelix.app.p2p.view.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symelix.app.p2p.application.MyApplication;

/**
 * 类名: ScreenOnBoradcastReceiver.java<br>
 * 功能: 屏幕广播接收者：锁屏后再亮屏时，若已设置手势密码则弹出手势解锁界面<br>
 */
public class ScreenOnBoradcastReceiver extends BroadcastReceiver {

	/** 是否收到过锁屏（SCREEN_OFF）广播 */
	private boolean screenOff = false;

	public ScreenOnBoradcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			screenOff = true;
		} else if (Intent.ACTION_SCREEN_ON.equals(action) && screenOff) {
			// The flag is cleared before the check, so each off-then-on pair opens the unlock
			// screen at most once, and a screen-on that this instance saw no screen-off for does
			// nothing.
			screenOff = false;
			if (MyApplication.getInstance().getGestureManager().isGestureSet()) {
				Intent unlockIntent = new Intent(context, UnlockGesturePasswordActivity.class);
				// NEW_TASK is needed because a receiver's context is not an activity; SINGLE_TOP
				// keeps a second unlock screen from stacking on one already on top.
				unlockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(unlockIntent);
			}
		}
	}
}
