/*
 * Screen whose title text comes from a string resource; onCreate calls initViews only after the
 * base class setup.
 */
package com.symelix.app.p2p.activity.financing;

import android.os.Bundle;
import android.view.View;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;

import roboguice.inject.ContentView;

@ContentView(R.layout.my_financing_activity)
public class MyFinancingActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_my_financing));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews runs after super.onCreate, so the base activity's own setup is complete before
		// the title is set.
		initViews();
	}

}
