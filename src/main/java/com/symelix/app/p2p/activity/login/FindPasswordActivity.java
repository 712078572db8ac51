/*
 * Hosts the two ways to recover a login password as ViewPager pages, with phone at position 0 and
 * mail at position 1, and a tab label for each above them. Tapping a tab restyles both labels
 * through selectTab and switches the page. Swipes are reported to a FindPasswordPageChangeListener
 * built with this activity. When a screen started from here returns result code 291, this screen
 * closes as well.
 */
package com.symelix.app.p2p.activity.login;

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

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 找回密码主页
 * 
 */
@ContentView(R.layout.find_password_activity)
public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.phone_tab)
	TextView phoneTab;
	@InjectView(R.id.mail_tab)
	TextView mailTab;
	@InjectView(R.id.view_pager)
	ViewPager viewPager;

	/**
	 * initViews fills this injected list with the phone and mail fragments in that order, so each
	 * list index matches the tab position used by selectTab.
	 */
	@Inject
	private ArrayList<Fragment> fragments;
	@Inject
	private PhoneFindFragment phoneFragment;
	@Inject
	private MailFindFragment mailFragment;

	private ViewPager.OnPageChangeListener pageChangeListener = new FindPasswordPageChangeListener(this);

	/**
	 * Only positions 0 and 1 change anything. The chosen tab gets the white background and the
	 * theme text colour, and the other tab gets the gray ones.
	 */
	final void selectTab(int position) {
		switch (position) {
		case 0:
			phoneTab.setBackgroundResource(R.drawable.edt_shape_white);
			phoneTab.setTextColor(getResources().getColor(
					R.color.color_theme));
			mailTab.setTextColor(getResources().getColor(
					R.color.gray2));
			mailTab.setBackgroundResource(R.drawable.edt_shape_gray);
			break;
		case 1:
			phoneTab.setTextColor(getResources().getColor(
					R.color.gray2));
			mailTab.setTextColor(getResources().getColor(
					R.color.color_theme));
			phoneTab.setBackgroundResource(R.drawable.edt_shape_gray);
			mailTab.setBackgroundResource(R.drawable.edt_shape_white);
			break;
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		phoneTab.setOnClickListener(this);
		mailTab.setOnClickListener(this);
		rightView.setText(getString(R.string.title_find_password));
		fragments.add(phoneFragment);
		fragments.add(mailFragment);
		viewPager.setAdapter(new FragmentPagerAdpter(
				getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is compared, whatever the request code was.
		if (resultCode == 291) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_tab:
			selectTab(0);
			viewPager.setCurrentItem(0);
			break;
		case R.id.mail_tab:
			selectTab(1);
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();

	}
}
