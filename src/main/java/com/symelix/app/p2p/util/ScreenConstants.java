/*
 * A single shared holder for screen width and height, a level width, a settlement flag and two
 * bitmaps. It is created once in the static initializer and reached through getInstance, so a
 * value set in one place is seen by every caller for the life of the class.
 */
package com.symelix.app.p2p.util;

import android.graphics.Bitmap;

public class ScreenConstants {

	private int width;
	private int height;

	/** 屏幕等级宽度 **/
	private int levelWidth;
	private static ScreenConstants instance;
	/** 是否结算 **/
	private boolean isSettlement;

	private Bitmap signBitmap;
	private Bitmap msgBitmap;

	static {
		// Built eagerly, so getInstance returns this same object on every call and needs no lazy
		// null check.
		instance = new ScreenConstants();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 返回单例对象
	 */
	public static synchronized ScreenConstants getInstance() {
		return instance;
	}

	public int getLevelWidth() {
		return levelWidth;
	}

	public void setLevelWidth(int levelWidth) {
		this.levelWidth = levelWidth;
	}

	public boolean isSettlement() {
		return isSettlement;
	}

	public void setSettlement(boolean isSettlement) {
		this.isSettlement = isSettlement;
	}

	public Bitmap getSignBitmap() {
		return signBitmap;
	}

	public void setSignBitmap(Bitmap signBitmap) {
		this.signBitmap = signBitmap;
	}

	public Bitmap getMsgBitmap() {
		return msgBitmap;
	}

	public void setMsgBitmap(Bitmap msgBitmap) {
		this.msgBitmap = msgBitmap;
	}
}
