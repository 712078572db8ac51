/*
 * Each message advances image.rotation by 10 degrees, redraws and posts the next message 50 ms
 * later. One full turn takes 36 steps, or 1.8 seconds, and the loop continues until image.stopped
 * turns true.
 */
package com.symelix.app.p2p.view;

import android.os.Handler;
import android.os.Message;

/**
 * 驱动 RotateImage 循环旋转：未停止时每次转过一个角度并重绘
 */
class RotateHandler extends Handler {

	/** 每次旋转的角度 */
	private static final int STEP = 10;
	/** 两次旋转的间隔（毫秒） */
	private static final int DELAY = 50;

	private final RotateImage image;

	RotateHandler(RotateImage image) {
		this.image = image;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!image.stopped) {
			image.rotation = (image.rotation + STEP) % 360;
			image.invalidate();
			sendEmptyMessageDelayed(0, DELAY);
		}
	}
}
