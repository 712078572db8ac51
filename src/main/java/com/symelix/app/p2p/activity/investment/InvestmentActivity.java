/*
 * Hosts two list fragments, disperse loans and claim transfers, in a ViewPager with one tab for
 * each; a third tab and its image are hidden. A tab click restyles the tabs through TextViewUtil
 * and moves the pager to that page. Page swipes go to InvestmentPagerListener, which is given this
 * activity. Both fragments send their network requests through this activity.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
 * 投资管理-投资中页面
 */
@ContentView(R.layout.investment_activity)
public class InvestmentActivity extends BaseActivity implements View.OnClickListener {

	// Field Injection

	/** 标识列表分散标按钮元素 */
	@InjectView(R.id.disperse_tab)
	TextView disperseTab;
	/** 标识列表隐藏按钮元素 */
	@InjectView(R.id.hidden_tab)
	TextView hiddenTab;
	/** 标识列表债权转让按钮元素 */
	@InjectView(R.id.assignment_tab)
	TextView assignmentTab;
	/** 标识投资管理pager元素 */
	@InjectView(R.id.investment_pager)
	ViewPager pager;
	/** 标识投资管理隐藏image元素 */
	@InjectView(R.id.hidden_image)
	ImageView hiddenImage;

	/** 标识投资管理的Fragment列表 */
	@Inject
	ArrayList<Fragment> fragments;

	/** 标识投资管理债权转让的Fragment */
	@Inject
	AssignmentOfDebtFragment assignmentFragment;

	@Inject
	DisperseFragment disperseFragment;

	/** tab切换，存放两个tab元素的数组 */
	TextView[] tabViews = new TextView[2];

	/**
	 * 初始化视图
	 */
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(this.getString(R.string.title_investment));

		// 声明fragment 分散标
		fragments.add(disperseFragment);
		hiddenTab.setVisibility(View.GONE);
		hiddenImage.setVisibility(View.GONE);
		fragments.add(assignmentFragment);
		tabViews[0] = disperseTab;
		tabViews[1] = assignmentTab;
		FragmentPagerAdpter adpter = new FragmentPagerAdpter(this.getSupportFragmentManager(), fragments);
		pager.setAdapter(adpter);
		// A limit of 2 covers both pages, so switching tabs never destroys a fragment or makes it
		// load again.
		pager.setOffscreenPageLimit(2);
		disperseTab.setOnClickListener(this);
		hiddenTab.setOnClickListener(this);
		assignmentTab.setOnClickListener(this);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(pageListener);
	}

	/**
	 * Set at construction, so it exists when initViews runs from onCreate.
	 */
	private ViewPager.OnPageChangeListener pageListener = new InvestmentPagerListener(this);

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.disperse_tab:
			// changeBg receives the clicked tab's id along with both tabs in tabViews.
			TextViewUtil.changeBg(this, R.id.disperse_tab, tabViews);
			pager.setCurrentItem(0);
			break;
		case R.id.assignment_tab:
			TextViewUtil.changeBg(this, R.id.assignment_tab, tabViews);
			pager.setCurrentItem(1);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews uses injected views and fields, so it must run after super.onCreate.
		initViews();
	}

}
