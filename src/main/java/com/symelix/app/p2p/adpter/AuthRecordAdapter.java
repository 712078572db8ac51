/*
 * Binds a JSONArray of records to list rows, one row per array element, each showing the element's
 * "authType" string and its "createDate" converted through DateUtilSL. getView inflates
 * bid_et_record_item only when the list offers no recycled view. It caches the two TextViews in an
 * AuthRecordViewHolder stored as the view's tag, so recycled rows skip findViewById.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.DateUtilSL;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthRecordAdapter extends BaseAdapter {

	private Context context;
	private JSONArray records;
	
	
	public AuthRecordAdapter(Context context, JSONArray records){
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is read from the array on each call, so elements added to the same array
		// appear once the list asks again, for example after notifyDataSetChanged.
		return records.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSONObject; a caller wanting the record must index
		// the array with it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AuthRecordViewHolder holder;

		if (null == convertView) {
			holder = new AuthRecordViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.bid_et_record_item, null);
			holder.authTypeView = (TextView) convertView.findViewById(R.id.bid_et_record_custidview);
			holder.createDateView = (TextView) convertView.findViewById(R.id.bid_et_record_createdata);
			convertView.setTag(holder);

		} else {
			holder = (AuthRecordViewHolder)convertView.getTag();
		}
		
		// A missing key or a non-object element makes the JSON call throw JSONException, which is
		// only printed. Fields already set keep their new text and the rest keep a recycled row's
		// old text. "createDate" must be a decimal long string, or Long.valueOf throws
		// NumberFormatException, which this catch does not handle.
		try {
			JSONObject jsonObject = records.getJSONObject(position);
			
			holder.authTypeView.setText(jsonObject.getString("authType"));
			Date date = DateUtilSL.getDateByLong(Long.valueOf(jsonObject.getString("createDate")));
			holder.createDateView.setText(DateUtilSL.dateToStr(date)+"   ");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
