/*
 * Binds recent trades straight from a JSON array, one object per row, reading latestTradeDate as
 * epoch milliseconds plus nickName and tradeAmount. Rows are reused through a holder in the view
 * tag. A JSON error on a row is printed and leaves any fields not yet set blank.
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
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestTradeAdapter extends BaseAdapter{
	
	private JSONArray data;
	private Context context;
	
	public LatestTradeAdapter(Context context,JSONArray data) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count is the JSON array length.
		return data.length();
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
		
		LatestTradeHolder holder = null;
		if(convertView == null){
			holder = new LatestTradeHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_latest_trade, null);
			holder.nickView = (TextView) convertView.findViewById(R.id.latest_tv_nick);
			holder.dateView = (TextView) convertView.findViewById(R.id.latest_tv_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.latest_tv_amount);
			convertView.setTag(holder);
		}else{
			holder = (LatestTradeHolder) convertView.getTag();
		}
		// Fields are cleared first, so a JSON failure partway through never leaves a recycled row
		// showing the previous trade's values.
		holder.nickView.setText("");
		holder.dateView.setText("");
		holder.amountView.setText("");
		try {
			JSONObject  object = data.getJSONObject(position);
			// latestTradeDate is read as a string and parsed as epoch milliseconds. A non-numeric
			// value throws NumberFormatException, which is not a JSONException, so it escapes the
			// catch below.
			Date date = DateUtilSL.getDateByLong(Long.valueOf(object.getString("latestTradeDate")));

			holder.nickView.setText(Util.forMateStrName(object.getString("nickName")));

			holder.dateView.setText(DateUtilSL.dateToStr(date));
			holder.amountView.setText(SLUtils.fmtMicrometer(object.getString("tradeAmount"))+"元");
			// Date and amount take the login_button color on every successful bind; the nickname
			// keeps its layout color.
			holder.dateView.setTextColor(context.getResources().getColor(R.color.login_button));
			holder.amountView.setTextColor(context.getResources().getColor(R.color.login_button));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

}
