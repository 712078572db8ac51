/*
 * Asks for the login password before the gesture password can be reset. The trimmed password is
 * MD5-hashed with CorytTool and sent to the Login endpoint with the cached customer's mobile, and
 * ResetGestureHandler handles the reply. When any result comes back for request code 291, this
 * screen finishes.
 */
package com.symelix.app.p2p.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.CorytTool;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 重新设置手势密码：先验证登录密码
 */
@ContentView(R.layout.reset_gesture_activity)
public class ResetGestureActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The only input on this screen; onClick reads it on every submit.
	 */
	@InjectView(R.id.reset_gesture_password) EditText passwordEdit;	//登录密码
	@InjectView(R.id.reset_gesture_submit) Button submitButton;

	private Handler resetHandler = new ResetGestureHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.rightView.setText(this.getString(R.string.account_title_reset_gesture));
		this.submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// initViews registers this listener only on submitButton, so every click that arrives here
		// is a submit. An empty or all-space password is rejected locally and no request is sent.
		String password = this.passwordEdit.getText().toString().trim();
		if ("".equals(password)) {
			this.messageDialog.showMessage("请输入登录密码");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mobile", MyApplication.getInstance().getCustInfo().getMobile());
			// The password is sent as an MD5 digest, not as typed.
			params.put("loginPassword", CorytTool.encryptMD5(password));
			// Unlike RechargeActivity, the map is passed in the fourth argument, and the first
			// argument is null.
			this.sendRequest(ApiEndpoint.Login.getUrl(), null, params, "login", resetHandler, true, "正在验证...");
		}
	}

	/**
	 * 新手势设置完成后关闭
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any return for 291, including a cancelled one, closes this
		// screen.
		if (requestCode == 291) {
			this.finish();
		}
	}
}
