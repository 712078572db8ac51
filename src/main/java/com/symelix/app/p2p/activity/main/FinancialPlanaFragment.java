/*
 * Shows the list screen inside MainActivity, with three entries: financial plans, debt transfers
 * and spread bidding. onCreateView inflates the layout and RoboGuice injects the three entry
 * layouts. onActivityCreated then makes this fragment their click listener. Each click records an
 * analytics event and then starts the matching activity.
 */
package com.symelix.app.p2p.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.assignment.AssignmentOfDebtActivity;
import com.symelix.app.p2p.activity.bid.DisperseActivity;
import com.symelix.app.p2p.activity.investment.InvestmentPlanActivity;
import com.umeng.analytics.MobclickAgent;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

/**
 * 列表界面
 */
public class FinancialPlanaFragment extends RoboFragment implements OnClickListener {

	/**
	 * Set in onAttach. The cast means only MainActivity can host this fragment, and onClick uses
	 * it as the Context for every Intent.
	 */
	private MainActivity activity;

	@InjectView(R.id.layout_financial_plan)
	LinearLayout financialPlanLayout;

	@InjectView(R.id.layout_debenture_transfer)
	LinearLayout debentureLayout;

	@InjectView(R.id.layout_diffusion_investment)
	LinearLayout spreadInvestmentLayout;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The injected layouts exist only after onCreateView has returned, so the listeners are
		// bound here rather than there.
		spreadInvestmentLayout.setOnClickListener(this);
		debentureLayout.setOnClickListener(this);
		financialPlanLayout.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_financial_plan, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = (MainActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_financial_plan:// 理财计划
			// Each branch first sends its Umeng event ID for the tapped entry, then starts the
			// target activity from the host.
			MobclickAgent.onEvent(getActivity(), "event_focus_on_financial_plan");
			activity.startActivity(new Intent(activity, InvestmentPlanActivity.class));
			break;
		case R.id.layout_debenture_transfer:// 债权转让计划
			MobclickAgent.onEvent(getActivity(), "event_focus_on_debenture_transfer");
			Intent intent = new Intent(activity, AssignmentOfDebtActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.layout_diffusion_investment:// 分散投标计划
			MobclickAgent.onEvent(getActivity(), "event_focus_on_spread_investment");
			activity.startActivity(new Intent(activity, DisperseActivity.class));
			break;
		}
	}

}
