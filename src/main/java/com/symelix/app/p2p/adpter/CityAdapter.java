/*
 * Shows a list of City objects as spinner rows holding each city's getParameter_name value. The
 * TextView is cached once in a CityViewHolder set as the row's tag, and later binds only reset the
 * text.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.City;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<City> cities;
	
	
	public CityAdapter(Context context,ArrayList<City> cities){
		this.context = context;
		this.cities = cities;
	}
	
	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the City; callers index the cities list with it to get the
		// entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (null == convertView) {
			holder = new CityViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.simple_spinner_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.spinner_item_text);
			convertView.setTag(holder);
		}else{
			holder = (CityViewHolder)convertView.getTag();
		}
		
		
		// Set on every bind so a recycled row shows the current position's name.
		holder.nameView.setText(cities.get(position).getParameter_name());
		return convertView;
	}


}
