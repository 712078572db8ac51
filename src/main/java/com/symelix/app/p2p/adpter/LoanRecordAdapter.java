/*
 * Shows a JSONArray of loan record summaries, one row per element. Each row shows the "status"
 * string, the "number" value followed by "笔" and the "amount" grouped by SLUtils.fmtMicrometer
 * with "元" appended. Rows come from loan_record_list_item and are recycled through a
 * LoanRecordViewHolder kept in the view's tag.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.SLUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanRecordAdapter extends BaseAdapter {

	private Context context;
	private JSONArray records;
	
	
	public LoanRecordAdapter(Context context, JSONArray records){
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

		LoanRecordViewHolder holder;

		if (null == convertView) {
			holder = new LoanRecordViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.loan_record_list_item, null);
			// The layout reuses bid_et_record ids: status fills the custidview slot and the record
			// number fills the createdata slot.
			holder.statusView = (TextView) convertView.findViewById(R.id.bid_et_record_custidview);
			holder.amountView = (TextView) convertView.findViewById(R.id.bid_et_record_tenderrecordamount);
			holder.numberView = (TextView) convertView.findViewById(R.id.bid_et_record_createdata);
			convertView.setTag(holder);

		} else {
			holder = (LoanRecordViewHolder)convertView.getTag();
		}
		
		// A missing key or a non-object element throws JSONException, which is only printed.
		// Fields set before the failure show new text, while later ones keep a recycled row's old
		// text.
		try {
			DecimalFormat format = new DecimalFormat("0.00");
			JSONObject jsonObject = records.getJSONObject(position);
			
			holder.statusView.setText(jsonObject.getString("status"));
			
			holder.numberView.setText(jsonObject.getString("number")+"笔");
			holder.amountView.setText(SLUtils.fmtMicrometer(jsonObject.getString("amount"))+"元");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
