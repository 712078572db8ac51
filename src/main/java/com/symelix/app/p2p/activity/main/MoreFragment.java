/*
 * Runs the "more" tab, with about, suggestions and service entries, a manual update check and
 * logout. bindListeners wires the injected views once the activity exists. Logout goes through a
 * confirm dialog that cannot be cancelled, and its positive listener receives this fragment.
 * logout clears the cached customer data, the gesture state and the stored password, then opens
 * the login screen.
 */
package com.symelix.app.p2p.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Singleton;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.more.AboutActivity;
import com.symelix.app.p2p.activity.more.SuggestionsActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.ConfirmDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

@Singleton
/**
 * 更多界面
 */
public class MoreFragment extends RoboFragment implements OnClickListener {

	/**
	 * Typed as BaseActivity, so any BaseActivity host works; logout uses its messageDialog.
	 */
	BaseActivity activity;

	@InjectView(R.id.txt_update)
	private TextView updateButton;

	@InjectView(R.id.txt_about)
	private TextView aboutView;

	@InjectView(R.id.txt_suggestions)
	private TextView suggestionsView;

	@InjectView(R.id.txt_service)
	private TextView serviceView;

	/**
	 * Public so that MainActivity.onResume can show or hide it according to the login state.
	 */
	@InjectView(R.id.txt_logout)
	public TextView logoutButton;

	/** 升级检测回调 */
	private UmengUpdateListener updateListener = new MoreUpdateListener(this);

	private void bindListeners() {
		aboutView.setOnClickListener(this);
		suggestionsView.setOnClickListener(this);
		serviceView.setOnClickListener(this);
		// This only shows the button and never hides it; hiding happens in MainActivity.onResume
		// and in logout.
		if (MyApplication.getInstance().hasCustInfo()) {
			logoutButton.setVisibility(View.VISIBLE);
		}
		logoutButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
	}

	/**
	 * 系统退出，修改登录状态，跳转到登录界面
	 */
	final void logout() {
		// Does nothing when no customer is logged in. The order is: hide the button, set the
		// cached customer objects to null, clear gesture data and the saved "USER_PWD" value, then
		// confirm and open the login screen.
		if (MyApplication.getInstance().hasCustInfo()) {
			logoutButton.setVisibility(View.GONE);
			// 清除客户信息
			MyApplication.getInstance().setCustInfo(null);
			MyApplication.getInstance().setCustInfoExistInfo(null);
			MyApplication.getInstance().setPendingCustInfo(null);
			MyApplication.getInstance().setAccountInfo(null);

			MyApplication.getInstance().getGestureManager().clear();
			CommonMethod.cleanStringValue(activity, "USER_PWD");
			activity.messageDialog.show("退出成功");
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Unlike MainActivity.checkForUpdate, auto-popup is off and updateListener is set, so the
	 * listener decides what the user sees.
	 */
	private void checkUpdate() {
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.update(getActivity());
	}

	public void showLogoutDialog() {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity);
		confirmDialog.setTitle(getString(R.string.txt_title_tip));
		confirmDialog.setPositiveText(getString(R.string.txt_ok));
		confirmDialog.setNegativeText(getString(R.string.txt_cancel));
		// The back key and outside touches cannot dismiss the dialog, so the user must choose OK
		// or Cancel.
		confirmDialog.setCancelable(false);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setPositiveListener(new LogoutDialogListener(MoreFragment.this));
		confirmDialog.setNegativeListener(new DismissDialogListener(this));
		confirmDialog.setMessage("确定是否退出登录?");
		confirmDialog.create().show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		bindListeners();

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_more, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (BaseActivity) activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_about:
			startActivity(new Intent(activity, AboutActivity.class));
			break;

		case R.id.txt_update:
			checkUpdate();// 升级检查
			break;

		case R.id.txt_logout:
			showLogoutDialog();
			break;

		case R.id.txt_suggestions:
			// Suggestions need a logged-in customer; otherwise the login screen opens instead.
			if (MyApplication.getInstance().hasCustInfo()) {
				startActivity(new Intent(activity, SuggestionsActivity.class));
			} else {
				startActivity(new Intent(activity, LoginActivity.class));
			}

			break;
		}
	}

}
