/*
 * Fills a list view with fund-flow records. Each row shows the memo, the trade date through
 * Util.forDate, and the amount through SLUtils.fmtMicrometer with 元 appended.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.MyInvestmentPlanFundFlowInfo.MyInvestmentPlanFundFlow;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.util.ArrayList;

public class FundFlowAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyInvestmentPlanFundFlow> flows;

	public FundFlowAdapter(Context context, ArrayList<MyInvestmentPlanFundFlow> flows) {
		this.context = context;
		// The list is kept by reference, not copied, so the caller's later changes appear on the
		// next redraw.
		this.flows = flows;
	}

	@Override
	public int getCount() {
		return flows.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; callers must index the list to get the
		// flow.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundFlowHolder holder;
		// A fresh row is inflated and its three text views are cached in a holder kept as the view
		// tag. A recycled row reuses that holder, and all three fields are rewritten below so no
		// old text remains.
		if (convertView == null) {
			holder = new FundFlowHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.fundflow_list_item, null);
			holder.memoView = (TextView) convertView.findViewById(R.id.fundflow_memo);
			holder.dateView = (TextView) convertView.findViewById(R.id.fundflow_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.fundflow_amount);
			convertView.setTag(holder);
		} else {
			holder = (FundFlowHolder) convertView.getTag();
		}
		holder.memoView.setText(flows.get(position).getMemo());
		holder.dateView.setText(Util.forDate(flows.get(position).getTradeDate()));
		holder.amountView.setText(SLUtils.fmtMicrometer(flows.get(position).getTradeAmount())+"元");
		return convertView;
	}
}
