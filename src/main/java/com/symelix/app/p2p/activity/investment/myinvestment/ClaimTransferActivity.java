/*
 * Hosts three lists of claims (transferable, in application and finished) as pages of a ViewPager,
 * with a tab label for each. onCreate creates the three fragments before initViews adds them to
 * the injected list. Because of this, list order, tab array order and the page numbers used in
 * onClick all agree as 0, 1, 2. A result with the matching codes reloads each list that already
 * shows records.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.Intent;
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

/**
 * 债权转让主界面 class ClaimTransferActivity
 */
@ContentView(value = R.layout.claim_transfer_activity)
public class ClaimTransferActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 	可转让债权
	 */
	@InjectView(R.id.claim_can_transfer_text)
	TextView transferableTab;
	/**
	 * 	转让申请中
	 */
	@InjectView(R.id.claim_transfering_text)
	TextView transferingTab;
	/**
	 * 	转让成功/失败
	 */
	@InjectView(R.id.claim_transfer_record_text)
	TextView transferRecordTab;
	
	@InjectView(R.id.content_view_pager)
	ViewPager contentViewPager;
	
	//分别对应三个fragment
	ClaimTransferableFramgent transferableFragment;
	/**
	 * Created in onCreate and kept so that onActivityResult can reach each list's records, list
	 * view and page index directly.
	 */
	ClaimTransferingFramgent transferingFragment;
	ClaimTransferRecordFramgent transferRecordFragment;
	/**
	 * 加载要显示的fragment集合
	 */
	@Inject
	ArrayList<Fragment> fragments;
	/**
	 * 三个tab组件对应的集合
	 */
	TextView[] tabViews = new TextView[3];
	/**
	 * viewPager页面变化监听器
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ClaimTransferPagerListener(this);

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.claim_transfer_title));
		fragments.add(transferableFragment);
		fragments.add(transferingFragment);
		fragments.add(transferRecordFragment);
		tabViews[0] = transferableTab;
		tabViews[1] = transferingTab;
		tabViews[2] = transferRecordTab;
		transferableTab.setText(getString(R.string.can_transfer_claim));
		transferingTab.setText(getString(R.string.claim_transfering));
		transferRecordTab.setText(getString(R.string.claim_transfer_result));

		contentViewPager.setAdapter(new FragmentPagerAdpter(getSupportFragmentManager(),
				fragments));
		contentViewPager.setCurrentItem(0);
		contentViewPager.setOnPageChangeListener(pageChangeListener);
		// A limit of 3 with three pages keeps every page's view in place instead of destroying it
		// when the page is off screen.
		contentViewPager.setOffscreenPageLimit(3);
		transferableTab.setOnClickListener(this);
		transferingTab.setOnClickListener(this);
		transferRecordTab.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result where both codes are 291 triggers a reload. A list with no records yet is
		// skipped, while the others drop their adapter, restart from page 0 and load again.
		if (requestCode == 291 && resultCode == 291) {
			if (transferableFragment.records.size() > 0) {
				transferableFragment.listView.setAdapter(null);
				transferableFragment.pageIndex = 0;
				transferableFragment.loadRecords();
			}

			if (transferingFragment.records.size() > 0) {
				transferingFragment.listView.setAdapter(null);
				transferingFragment.pageIndex = 0;
				transferingFragment.loadRecords();
			}

			if (transferRecordFragment.records.size() > 0) {
				transferRecordFragment.listView.setAdapter(null);
				transferRecordFragment.pageIndex = 0;
				transferRecordFragment.loadRecords();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Each tab highlights itself among tabViews and moves the pager to the page with the same
		// index.
		switch (view.getId()) {
		//第一个tab，可转让债权标签
		case R.id.claim_can_transfer_text:
			TextViewUtil.changeBg(this, R.id.claim_can_transfer_text, tabViews);
			contentViewPager.setCurrentItem(0);
			break;
		//第二个tab，转让申请中标签
		case R.id.claim_transfering_text:
			TextViewUtil.changeBg(this, R.id.claim_transfering_text, tabViews);
			contentViewPager.setCurrentItem(1);
			break;
		//第三个tab，转让记录标签
		case R.id.claim_transfer_record_text:
			TextViewUtil.changeBg(this, R.id.claim_transfer_record_text, tabViews);
			contentViewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fragments must exist before initViews, which adds them to the pager's list.
		super.onCreate(savedInstanceState);
		transferableFragment = new ClaimTransferableFramgent();
		transferingFragment = new ClaimTransferingFramgent();
		transferRecordFragment = new ClaimTransferRecordFramgent();
		initViews();
	}

}
