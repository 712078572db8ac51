/*
 * Binds investment plans to list rows and handles taps on them. Each row shows the plan type as
 * HTML, the name, amounts, end date and rates, and alternates between two backgrounds. Each bind
 * also attaches a new click listener, tied to the row's current position, that opens the plan's
 * detail screen.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.MyInvestmentPlanInfo;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.util.ArrayList;

public class MyInvestmentPlanAdapter extends BaseAdapter {

	ArrayList<MyInvestmentPlanInfo.MyInvestmentPlan> plans;

	Context context;

	public MyInvestmentPlanAdapter(Context context,
			ArrayList<MyInvestmentPlanInfo.MyInvestmentPlan> plans) {

		this.plans = plans;
		// The plan list is kept by reference; the click listener reads plans from this same list
		// when a row is tapped.
		this.context = context;
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the plan; the click listener indexes plans directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		PlanViewHolder holder;
		// Inflation and the nine view lookups happen only for a new row; a recycled row takes its
		// holder from the tag.
		if (convertView == null) {
			holder = new PlanViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.myinvestment_plan_item, null);
			holder.planTypeView = (TextView) convertView.findViewById(R.id.myinvestment_plan_type);
			holder.joinAmountView = (TextView) convertView.findViewById(R.id.myinvestment_plan_allInvestment);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.myinvestment_plan_endTimeRepay);
			holder.rateView = (TextView) convertView.findViewById(R.id.myinvestment_plan_rate);
			holder.awardRateView = (TextView) convertView.findViewById(R.id.myinvestment_plan_awardRate);
			holder.awardView = (TextView) convertView.findViewById(R.id.myinvestment_plan_receiveAward);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.myinvestment_layout);
			holder.planNameView = (TextView) convertView.findViewById(R.id.myinvestment_plan_name);
			holder.incomeView = (TextView) convertView.findViewById(R.id.myinvestment_plan_receiveIncome);
			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder) convertView.getTag();
		}

		// Html.fromHtml renders markup in the type name instead of showing it as raw text.
		holder.planTypeView.setText(Html.fromHtml(plans.get(position).getPlanTypeName()));

		// The name is always prefixed with a plus, so a plan named Gold reads +Gold.
		holder.planNameView.setText("+" + plans.get(position).getPlanName());
		// 申请金额
		holder.joinAmountView.setText(SLUtils.fmtMicrometer(plans.get(position).getJoinAmount()) + "元");
		// 到期时间
		holder.endTimeView.setText(Util.forDate(plans.get(position).getPlanEndTime()) + "到期");
		// 年化收益率
		holder.rateView.setText(Util.subZeroAndDot(Util.forMatyearRateNounits(plans.get(position).getMinYearRate())) + "%");
		// 奖励利率
		double awardRate = plans.get(position).getAwardRate();
		// A positive award rate is shown with a leading plus, while zero or less clears the field.
		// Clearing is needed so a recycled row does not keep the previous plan's award rate.
		if (awardRate > 0) {
			holder.awardRateView.setText("+" + Util.subZeroAndDot(Util.forMatyearRateNounits(awardRate)) + "%");
		} else {
			holder.awardRateView.setText("");
		}
		// 获得奖励
		holder.awardView.setText(SLUtils.fmtMicrometer(plans.get(position).getReceiveAward()) + "元");
		// 获得收益
		holder.incomeView.setText(SLUtils.fmtMicrometer(plans.get(position).getReceiveIncome()) + "元");
		// 设置背景
		if (position % 2 == 0) {
			// Even positions take the first background and odd ones the second, so rows 0, 2 and 4
			// look alike. Both branches set a background because a recycled row keeps its last
			// one.
			holder.layout.setBackgroundResource(R.drawable.account_listitem_bg_0);
		} else {
			holder.layout.setBackgroundResource(R.drawable.account_listitem_bg_1);
		}
		// 设置点击监听
		holder.layout.setOnClickListener(new MyInvestmentPlanClickListener(this, position));

		return convertView;
	}

}
