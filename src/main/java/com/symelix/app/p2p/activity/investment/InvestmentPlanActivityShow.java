package com.symelix.app.p2p.activity.investment;

import android.os.Bundle;

import com.symelix.app.p2p.activity.BaseActivity;

import roboguice.inject.ContentView;

/**
 * 投资计划展示页面
 */
@ContentView(2130903093)
public class InvestmentPlanActivityShow extends BaseActivity {

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(2131296473));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
