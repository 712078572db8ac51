/*
 * Lists discount scales by name. getCount follows the list size. getView reuses a recycled row
 * when one is passed in, keeping its TextView in a holder stored as the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.DisCountScaleInfo;

import java.util.ArrayList;

/**
 * 折让比例列表
 */
public class DiscountScaleAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<DisCountScaleInfo> scales;

	public DiscountScaleAdapter(Context context, ArrayList<DisCountScaleInfo> scales) {
		this.context = context;
		// The list is stored, not copied, so the caller's later changes appear once the adapter is
		// notified.
		this.scales = scales;
	}

	@Override
	public int getCount() {
		return scales.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			holder = new TextViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item_2, null);
			holder.label = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		// Only parameterName is shown; the value is not displayed.
		holder.label.setText(scales.get(position).getParameterName());
		return convertView;
	}
}
