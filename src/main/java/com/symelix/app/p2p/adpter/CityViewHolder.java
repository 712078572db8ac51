/*
 * Keeps the name TextView of one city spinner row.
 */
package com.symelix.app.p2p.adpter;

import android.widget.TextView;

class CityViewHolder  {
	
	final CityAdapter adapter;
	CityViewHolder(CityAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView nameView;
}
