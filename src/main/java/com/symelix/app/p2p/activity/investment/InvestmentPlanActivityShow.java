/*
 * Shows a fixed layout and sets its title from a string resource; onCreate calls initViews only
 * after the base activity setup has run.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Bundle;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;

import roboguice.inject.ContentView;

/**
 * 投资计划展示页面
 */
@ContentView(R.layout.investment_plan_show_activity)
public class InvestmentPlanActivityShow extends BaseActivity {

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_investment_plan_show));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
