/*
 * Shows a list of plain strings, one per row in the item_text view of the simple_list_item_2
 * layout.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> items;

	public StringListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// The strings are held by reference, so the count and rows follow the caller's list.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder;
		// Only a new row is inflated and searched for its text view; a recycled row takes the
		// cached holder from its tag.
		if (convertView == null) {
			holder = new StringListHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item_2, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (StringListHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		return convertView;
	}
}
