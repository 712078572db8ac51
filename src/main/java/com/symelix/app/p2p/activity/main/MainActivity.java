/*
 * Runs the main screen. Four tab radio buttons switch between the injected fragments through
 * TabCheckedListener. The activity also starts a background service, listens for screen on/off
 * broadcasts, checks for updates and handles a double-back exit. onCreate runs initViews, which
 * attaches the tab listeners, before registerScreenReceiver checks the first tab, so that first
 * selection goes through the listener. onResume and onActivityResult refresh fragment data only
 * when a customer is logged in.
 */
package com.symelix.app.p2p.activity.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.inject.Inject;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.view.gesture.ScreenOnBoradcastReceiver;
import com.umeng.update.UmengUpdateAgent;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 主界面
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

	@InjectView(R.id.img_logo)
	ImageView logoImage;

	@InjectView(R.id.tab_main)
	private RadioButton tabMain;

	@InjectView(R.id.tab_my_bank)
	RadioButton tabMyBank;

	@InjectView(R.id.tab_more)
	private RadioButton tabMore;

	@InjectView(R.id.tab_investment)
	private RadioButton tabFinancial;

	@Inject
	MainFragment mainFragment;

	@Inject
	MyBankFragment myBankFragment;

	@Inject
	MoreFragment moreFragment;

	@Inject
	FinancialPlanaFragment financialPlanFragment;

	/** 是否按过一次退出 */
	private boolean exitPending = false;

	private SlidingMenu.OnOpenedListener menuListener = new MainMenuListener(MainActivity.this);

	private View.OnClickListener clickListener = new MainClickListener(MainActivity.this);

	/** TAB栏选择状态监听 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new TabCheckedListener(MainActivity.this);

	/** 屏幕广播接收者 */
	private ScreenOnBoradcastReceiver screenReceiver;

	/**
	 * Uses the Umeng agent with its auto-popup left at the default, any network allowed and delta
	 * updates off. MoreFragment runs a manual check with its own listener instead.
	 */
	private void checkForUpdate() {
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.update(MainActivity.this);
	}

	/**
	 * 注册屏幕广播接收者
	 */
	private void registerScreenReceiver() {
		// One receiver instance is registered under two filters; the single unregisterReceiver in
		// onDestroy removes both registrations.
		IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ScreenOnBoradcastReceiver();
		registerReceiver(screenReceiver, screenOffFilter);

		IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, screenOnFilter);
		// Checking the first tab here fires checkedListener, which initViews has already attached.
		tabMain.setChecked(true);
	}

	@Override
	protected void initViews() {
		super.initViews();

		// 开启后台服务
		Intent intent = new Intent();
		intent.setAction("com.symelix.app.p2p.service.MyService.Show");
		// setPackage limits the implicit action to this app, which recent Android releases require
		// before startService accepts an implicit intent.
		intent.setPackage(getPackageName());
		startService(intent);

		backView.setVisibility(View.GONE);

		tabMain.setOnCheckedChangeListener(checkedListener);
		tabMyBank.setOnCheckedChangeListener(checkedListener);
		tabMore.setOnCheckedChangeListener(checkedListener);
		tabFinancial.setOnCheckedChangeListener(checkedListener);
		backView.setOnClickListener(clickListener);
	}

	/**
	 * Maps a fragment name to its tab; checking a tab triggers the same listener as a user tap.
	 * Unknown names, including null, change nothing.
	 */
	public void showTab(String type) {
		if ("MainFragment".equals(type)) {
			tabMain.setChecked(true);
		} else if ("MyBankFragment".equals(type)) {
			tabMyBank.setChecked(true);
		} else if ("MoreFragment".equals(type)) {
			tabMore.setChecked(true);
		} else if ("financialFragement".equals(type)) {
			tabFinancial.setChecked(true);
		}
	}

	/**
	 * Reloads the first-tab plan after any returned activity when a customer is logged in; the
	 * request and result codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (MyApplication.getInstance().hasCustInfo()) {
			mainFragment.loadData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		registerScreenReceiver();
		checkForUpdate();// 检查升级
	}

	@Override
	protected void onDestroy() {
		// 取消屏幕广播接收者
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The first back press shows the prompt and posts a 2000 ms timer that clears
			// exitPending; a second press before the timer fires finishes and ends the process.
			// Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
			// prompt again.
			if (!exitPending) {
				messageDialog.show("再按一次就退出了");
				// 提示关闭后需重新按两次
				getWindow().getDecorView().postDelayed(exitTimeout, 2000);
			} else {
				finish();
				System.exit(0);
			}
			exitPending = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private Runnable exitTimeout = new Runnable() {
		@Override
		public void run() {
			exitPending = false;
		}
	};

	/**
	 * Empty body without a super call, so no instance state is saved for this activity or its
	 * fragments.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		// logoutButton is null until MoreFragment's view has been injected. Once it exists, its
		// visibility follows the login state on every resume.
		if (moreFragment.logoutButton != null) {
			if (MyApplication.getInstance().hasCustInfo()) {
				moreFragment.logoutButton.setVisibility(View.VISIBLE);
			} else {
				moreFragment.logoutButton.setVisibility(View.GONE);
			}
		}

		if (myBankFragment != null) {
			if (MyApplication.getInstance().hasCustInfo()) {
				myBankFragment.refreshData();
			}
		}
	}

}
