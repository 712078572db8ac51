/*
 * Base activity that the app's screens build on. It wires the title bar, creates the loading and
 * message dialogs, swaps fragments, and sends asynchronous HTTP requests through HttpClientUtil,
 * with each result delivered to a Handler. Logged-in customer state lives in the MyApplication
 * singleton and is shared with LoginHandler and CustInfoExistHandler. onCreate restores saved
 * customer data and logs in silently from stored credentials. A successful login, or onResume,
 * then triggers queryCustInfoExist when customer-exist info is still missing.
 */
package com.symelix.app.p2p.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.AccountInfo;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.network.HttpClientUtil;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.LoadingDialog;
import com.symelix.app.p2p.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;

import roboguice.RoboGuice;
import roboguice.activity.RoboFragmentActivity;

public class BaseActivity extends RoboFragmentActivity {
	protected TextView titleView, backView;
	public TextView rightView;
	public String currentFragmentTag;
	static {
		RoboGuice.setUseAnnotationDatabases(false);
	}
	public MessageDialog messageDialog = null;
	public LoadingDialog loadingDialog = null;
	public String defaultErrorMessage = "";
	/**
	 * Passed unchanged to HttpClientUtil.requestAsync on every request; subclasses can change it
	 * before sending.
	 */
	public int networkMode = 2;
	/**
	 * Holds the password from the latest login call; LoginHandler copies it into the CustInfo on
	 * success.
	 */
	protected String  password="";

	/**
	 * The layout must contain back_view, because backView is used without a null check; call this
	 * after setContentView.
	 */
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.txt_title);
		backView = (TextView) findViewById(R.id.back_view);
		rightView = (TextView) findViewById(R.id.right_view);
		backView.setOnClickListener(backClickListener);
	}

	/**
	 * Field initializers run during construction, so this listener exists before initViews
	 * attaches it.
	 */
	public View.OnClickListener backClickListener = new BackClickListener(this);

	/**
	 * The method never assigns currentFragmentTag, so callers set it to tag afterwards; otherwise
	 * the next switch cannot find the fragment to hide.
	 */
	public void switchFragment(Fragment currentFragment, Bundle bundle, String tag) {
		try {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Fragment oldFragment = fragmentManager.findFragmentByTag(this.currentFragmentTag);
			if (oldFragment != null && oldFragment.isAdded()) {
				// The hide is committed in its own transaction, separate from the one used for the
				// add below.
				fragmentManager.beginTransaction().hide(oldFragment).commit();
			}
			// An already added fragment is only shown again; a fragment that is not added yet goes
			// into main_fragment_container under tag.
			if (fragmentManager.findFragmentByTag(tag) != null && currentFragment.isAdded()) {
				fragmentManager.beginTransaction().show(currentFragment).commit();
			} else {
				transaction.add(R.id.main_fragment_container, currentFragment, tag);
				transaction.commit();
			}
		} catch (Exception exception) {
			// Any exception, such as an IllegalStateException from a commit, is printed and
			// swallowed.
			exception.printStackTrace();
		}
	}

	/**
	 * Receives the login response; LoginHandler holds only a weak reference to this activity.
	 */
	private Handler loginHandler = new LoginHandler(this);

	/**
	 * 登录
	 */
	protected void login(String phone, String pwd, boolean showLoading) {
		this.password = pwd;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", phone);
		params.put("loginPassword", pwd);
		// The credentials go in jsonparams, with params left null.
		sendRequest(ApiEndpoint.Login.getUrl(), null, params, "login", loginHandler, showLoading, "正在登录....");

	}

	/**
	 * 发送请求
	 */
	public void sendRequest(String request, HashMap<String, String> params, HashMap<String, String> jsonparams, String jsonTag,
			Handler mHandler, boolean show_loading, String msg) {
		// Created lazily if still null; onCreate normally creates it first, so the existing dialog
		// is reused.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(BaseActivity.this, R.style.style_dialog);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		// When show_loading is false, nothing is shown, but the result handlers still call
		// dismiss.
		if (show_loading) {
			loadingDialog.show();
			loadingDialog.setMessage(msg);
		}

		// Returns at once; the response arrives later on mHandler, which dismisses the dialog.
		HttpClientUtil.requestAsync(networkMode, request, params, jsonparams, jsonTag, mHandler);

	}

	/**
	 * Clears all in-memory session data and the stored password but keeps USER_PHONE. onCreate's
	 * auto-login then stays off until a password is saved again.
	 */
	public void logout() {
		MyApplication.getInstance().setCustInfo(null);
		MyApplication.getInstance().setCustInfoExistInfo(null);
		MyApplication.getInstance().setPendingCustInfo(null);
		MyApplication.getInstance().setAccountInfo(null);
		MyApplication.getInstance().getGestureManager().clear();

		CommonMethod.cleanStringValue(BaseActivity.this, "USER_PWD");
	}

	private Handler custInfoExistHandler = new CustInfoExistHandler(this);

	protected void queryCustInfoExist() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Needs a non-null CustInfo; both callers check hasCustInfo first.
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		sendRequest(ApiEndpoint.FINDCUSTINFOEXIST.getUrl(), params, null, "FINDCUSTINFOEXIST", custInfoExistHandler, true, "正在加载...");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same keys that onSaveInstanceState writes, so customer data survives the
		// activity being recreated.
		if (savedInstanceState != null) {
			MyApplication.getInstance().setCustInfoExistInfo((CustInfoExistInfo) savedInstanceState.getSerializable("SAVE_CUSTOM_INFO_KEY"));
			MyApplication.getInstance().setCustInfo((CustInfo) savedInstanceState.getSerializable("SAVE_USER_INFO_KEY"));
		}

		messageDialog = new MessageDialog(BaseActivity.this);
		loadingDialog = new LoadingDialog(BaseActivity.this, R.style.style_dialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		defaultErrorMessage = getString(R.string.message_default_error);
		
		// 如果缓存中没有登陆信息，则直接从SharedPreferences中读取默认登陆信息进行登陆
		String user_phone = CommonMethod.getStringValue(this, "USER_PHONE");
		String user_pwd = CommonMethod.getStringValue(this, "USER_PWD");
		// Logs in silently, with no loading dialog, only when nothing is in memory and both stored
		// values are non-empty.
		if (!MyApplication.getInstance().hasCustInfo() && !"".equals(user_phone) && !"".equals(user_pwd)) {
			login(user_phone, user_pwd, false);
		}
		// umeng-push消息推送
		PushAgent.getInstance(this).onAppStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once the query succeeds, CustInfoExistHandler stores the result, so later resumes skip
		// this request.
		if (MyApplication.getInstance().getCustInfoExistInfo() == null && MyApplication.getInstance().hasCustInfo()
				&& MyApplication.getInstance().getCustInfo() != null) {
			queryCustInfoExist();
		}
		// Paired with onPageEnd in onPause, both keyed by the concrete class name.
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("SAVE_USER_INFO_KEY", MyApplication.getInstance().getCustInfo());
		outState.putSerializable("SAVE_CUSTOM_INFO_KEY", MyApplication.getInstance().getCustInfoExistInfo());
	}
}
