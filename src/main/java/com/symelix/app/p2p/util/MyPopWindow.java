/*
 * Shows a content view as a dropdown below an anchor. Each load first dismisses the window this
 * instance is already showing, so at most one is visible per instance.
 */
package com.symelix.app.p2p.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在锚点视图下方弹出的窗口，高度为 0 时随内容；点击窗口空白处关闭
 */
public class MyPopWindow {

	PopupWindow popupWindow;
	private final int animationStyle;

	public MyPopWindow() {
		this(0);
	}

	/**
	 * @param animationStyle 弹出动画样式，0 为默认
	 */
	public MyPopWindow(int animationStyle) {
		this.animationStyle = animationStyle;
	}

	public void loadPopWindow(View contentView, View anchor, int width, int height) {
		closePopWindow();
		popupWindow = new PopupWindow(contentView, width, height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, true);
		// A transparent background together with outside-touchable lets taps outside the window
		// dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		contentView.setOnTouchListener(new PopWindowTouchListener(this));
		if (animationStyle != 0) {
			popupWindow.setAnimationStyle(animationStyle);
		}
		popupWindow.showAsDropDown(anchor);
	}

	public void loadPopWindows(View contentView, View anchor, int width, int height) {
		loadPopWindow(contentView, anchor, width, height);
	}

	/**
	 * Only dismisses the window and keeps the reference, so calling it again, or when nothing is
	 * shown, does nothing.
	 */
	public void closePopWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
