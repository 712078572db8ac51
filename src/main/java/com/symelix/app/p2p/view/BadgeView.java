/*
 * A plain TextView subclass with only the attribute constructor, so it is created from layout XML.
 */
package com.symelix.app.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 类名: BadgeView.java<br>
 * 功能: 未读条数角标<br>
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
