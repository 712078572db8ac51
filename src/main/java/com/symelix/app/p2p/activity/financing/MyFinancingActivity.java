package com.symelix.app.p2p.activity.financing;

import android.os.Bundle;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;

import roboguice.inject.ContentView;

@ContentView(2130903116)
public class MyFinancingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(2131296392));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
