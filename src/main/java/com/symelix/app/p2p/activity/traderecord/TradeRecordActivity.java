/*
 * Hosts three record lists (payment details, recharge and withdraw) as pages of a ViewPager, with
 * a text tab above each. RoboGuice injects the layout, the views and the fragments list. onCreate
 * builds the three fragments before initViews, because initViews adds them in an order that fixes
 * pager positions 0 to 2. onClick and TabPageChangeListener both depend on that order. The
 * fragments call back into this activity for sendRequest, loadingDialog and messageDialog.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.FragmentPagerAdpter;
import com.symelix.app.p2p.util.TextViewUtil;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_trade_record)
public class TradeRecordActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These are package-private so that TabPageChangeListener can read each fragment's list and
	 * call loadRecords.
	 */
	PaymentDetailsFragment paymentFragment;
	RechargeRecordFragment rechargeFragment;
	WithdrawRecordFragment withdrawFragment;
	@InjectView(R.id.view_pager)
	ViewPager viewPager;
	@Inject
	ArrayList<Fragment> fragments;
	@InjectView(R.id.payment_tab)
	TextView paymentTab;
	@InjectView(R.id.recharge_tab)
	TextView rechargeTab;
	@InjectView(R.id.withdraw_tab)
	TextView withdrawTab;
	/**
	 * Tabs are stored in pager order, and this array is what changeBg receives.
	 */
	TextView [] tabViews = new TextView[3];
	/**
	 * The listener only stores the activity, so it is safe to build it before onCreate has set up
	 * the fragments.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		paymentFragment = new PaymentDetailsFragment();
		rechargeFragment = new RechargeRecordFragment();
		withdrawFragment = new WithdrawRecordFragment();
		initViews();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.trade_record));
		// The order here sets each fragment's pager position: payment 0, recharge 1, withdraw 2.
		fragments.add(paymentFragment);
		fragments.add(rechargeFragment);
		fragments.add(withdrawFragment);		
		
		tabViews[0] = paymentTab;
		tabViews[1] = rechargeTab;
		tabViews[2] = withdrawTab;
		
		paymentTab.setText(getString(R.string.payment_details));
		rechargeTab.setText(getString(R.string.recharge_record));
		withdrawTab.setText(getString(R.string.withdraw_record));
		
		paymentTab.setOnClickListener(this);
		rechargeTab.setOnClickListener(this);
		withdrawTab.setOnClickListener(this);
		
		viewPager.setAdapter(new FragmentPagerAdpter(getSupportFragmentManager(),fragments));
		// A limit of 3 keeps all three fragments alive, so their lists and page cursors survive
		// switching tabs.
		viewPager.setOffscreenPageLimit(3);
		// Page 0 is selected before the listener is attached, so onPageSelected does not fire for
		// it. The payment fragment therefore loads itself in onActivityCreated.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);

	}
	@Override
	public void onClick(View v) {
		// Each case highlights the tab, then switches the page; the page change listener may
		// highlight it again and lazily load that page.
		switch (v.getId()) {
		case R.id.payment_tab:
			TextViewUtil.changeBg(this, R.id.payment_tab, tabViews);
			viewPager.setCurrentItem(0);
			break;
		case R.id.recharge_tab:
			TextViewUtil.changeBg(this, R.id.recharge_tab, tabViews);
			viewPager.setCurrentItem(1);
			break;
		case R.id.withdraw_tab:
			TextViewUtil.changeBg(this, R.id.withdraw_tab, tabViews);
			viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}
		
	}
}
