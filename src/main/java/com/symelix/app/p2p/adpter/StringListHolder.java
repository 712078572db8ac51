/*
 * Caches the single text view of one string row.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class StringListHolder {

	final StringListAdapter adapter;

	StringListHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView textView;

}
