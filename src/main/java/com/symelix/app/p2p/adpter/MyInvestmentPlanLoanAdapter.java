/*
 * Lists the loans of an investment plan, one row each with the loan title and the tender amount
 * formatted by SLUtils.fmtMicrometer plus 元.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.MyInvestmentPlanAllLoanInfo.MyInvestmentPlanAllLoan;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;

public class MyInvestmentPlanLoanAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyInvestmentPlanAllLoan> loans;

	public MyInvestmentPlanLoanAdapter(Context context,
			ArrayList<MyInvestmentPlanAllLoan> loans) {
		this.context = context;
		// The loan list is held by reference; getCount and getView read it live.
		this.loans = loans;
	}

	@Override
	public int getCount() {
		return loans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the loan record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInvestmentPlanLoanHolder holder;
		// Only a new row is inflated and has its three text views looked up into the holder stored
		// as the tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new MyInvestmentPlanLoanHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.myinvestment_plan_loan_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.myinvestment_plan_loan_title);
			holder.middleView = (TextView) convertView
					.findViewById(R.id.myinvestment_plan_loan_middle);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.myinvestment_plan_loan_amount);
			convertView.setTag(holder);
		} else {
			holder = (MyInvestmentPlanLoanHolder) convertView.getTag();
		}

		holder.titleView.setWidth(LayoutParams.WRAP_CONTENT);
		// Title and amount are set on every bind, so recycled rows never show a previous loan's
		// values.
		holder.titleView.setText(loans.get(position).getLoanTitle());

		holder.amountView.setText(SLUtils.fmtMicrometer(loans.get(position)
				.getTenderAmount()) + "元");

		return convertView;
	}

}
