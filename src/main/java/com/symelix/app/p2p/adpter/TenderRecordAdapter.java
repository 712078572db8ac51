/*
 * Lists tender records from a JSONArray. Each row shows the "custId" passed through
 * Util.forMateStrName, the "createDate" read as a long and formatted by DateUtilSL, and the
 * "tenderAmount" with a "元" suffix in the red_font color. Rows inflate bid_et_record_item_do once
 * and are recycled through a TenderRecordViewHolder held in the view's tag.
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
import com.symelix.app.p2p.util.Util;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TenderRecordAdapter extends BaseAdapter {

	private Context context;
	private JSONArray records;
	
	
	public TenderRecordAdapter(Context context, JSONArray records){
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount() {
		return records.length();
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

		TenderRecordViewHolder holder;

		if (null == convertView) {
			holder = new TenderRecordViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.bid_et_record_item_do, null);

			holder.custIdView = (TextView) convertView.findViewById(R.id.bid_et_record_custidview);
			holder.createDateView = (TextView) convertView.findViewById(R.id.bid_et_record_createdata);
			holder.tenderAmountView = (TextView) convertView.findViewById(R.id.bid_et_record_tenderrecordamount);
			
			convertView.setTag(holder);

		} else {
			holder = (TenderRecordViewHolder)convertView.getTag();
		}
		
		// A JSONException from a missing key is printed and stops the bind, so later fields,
		// including the amount color, keep a recycled row's previous state.
		try {
			JSONObject jsonObject = records.getJSONObject(position);
			
			// The customer id is shown only after Util.forMateStrName has processed it, with
			// trailing spaces appended.
			holder.custIdView.setText(Util.forMateStrName(jsonObject.getString("custId"))+"    ");
			// "createDate" must be a decimal long string; Long.valueOf otherwise throws
			// NumberFormatException, which the JSONException catch does not handle.
			Date date = DateUtilSL.getDateByLong(Long.valueOf(jsonObject.getString("createDate")));
			holder.createDateView.setText(DateUtilSL.dateToStr(date)+"   ");
			holder.tenderAmountView.setText(jsonObject.getString("tenderAmount")+"元");
			
			holder.tenderAmountView.setTextColor(context.getResources().getColor(
					R.color.red_font));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
