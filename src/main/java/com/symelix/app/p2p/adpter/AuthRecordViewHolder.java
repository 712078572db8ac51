/*
 * Caches a record row's two TextViews, plus the owning adapter, in the row's tag.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class AuthRecordViewHolder {

	final AuthRecordAdapter adapter;
	AuthRecordViewHolder(AuthRecordAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView authTypeView;
	TextView createDateView;
}
