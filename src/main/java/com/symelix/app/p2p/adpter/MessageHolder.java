/*
 * Caches the container and four text views of a message row so MessageAdapter can rebind recycled
 * rows without new lookups.
 */
package com.symelix.app.p2p.adpter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MessageHolder {
	LinearLayout container;
	TextView senderView;
	TextView dateView;
	TextView titleView;
	TextView contentView;
	final MessageAdapter owner;

	MessageHolder(MessageAdapter adapter) {
		owner = adapter;
	}
}
