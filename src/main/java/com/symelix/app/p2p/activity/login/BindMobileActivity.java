/*
 * Binds a new mobile number to the signed-in customer using an SMS verification code. A broadcast
 * receiver for incoming SMS is registered on every start and removed on every stop, and it is
 * handed the code field. initViews wires three buttons: the bind button submits through onClick,
 * while the send-code and activate buttons use separate listener objects built with this activity.
 * BindMobileHandler handles the server reply.
 */
package com.symelix.app.p2p.activity.login;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.receiver.MessageBroadcastReceiver;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.bindmobile_activity)
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.bind_mobile)
	EditText mobileEdit;
	@InjectView(R.id.bind_mobile_code)
	EditText codeEdit;

	@InjectView(R.id.bind_mobile_send_code_button)
	Button sendCodeButton;
	@InjectView(R.id.bind_mobile_button)
	Button submitButton;
	@InjectView(R.id.bind_mobile_activate_button)
	Button registerButton;

	/**
	 * A new receiver is created on every onStart, and onStop unregisters the current one, so the
	 * two calls must stay paired.
	 */
	private BroadcastReceiver smsReceiver;
	private BindMobileHandler presenter = new BindMobileHandler(this);

	private android.view.View.OnClickListener registerClickListener = new BindMobileSubmitListener(
			this);
	
	private android.view.View.OnClickListener sendCodeClickListener = new SendCodeClickListener(
			this);

	// 注册接收短信监听
	private void registerSmsReceiver() {
		smsReceiver = new MessageBroadcastReceiver(codeEdit);
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, receiverFilter);
	}

	final void submitBindMobile() {
		String mobile = mobileEdit.getText().toString()
				.trim();
		String code = codeEdit.getText().toString()
				.trim();

		// Both fields are trimmed, and the first empty one shows its message and stops the submit.
		if ("".equals(mobile)) {
			messageDialog.show("手机号不能为空");
			return;
		}

		if ("".equals(code)) {
			messageDialog.show("验证码不能为空");
			return;

		}
		// The body carries the customer id and the verification code, while the new mobile goes in
		// the attached parameters; the request is sent with the tag UPDATEEMAIL.
		HashMap<String, String> postBodyMap = new HashMap<String, String>();
		postBodyMap.put("custId", MyApplication.getInstance().getCustInfo().getId());
		postBodyMap.put("mobileVerifyCode", code);
		HashMap<String, String> attachParams = new HashMap<String, String>();
		attachParams.put("mobile", mobile);
		sendRequest(ApiEndpoint.UPDATEMOBILE.getUrl(), postBodyMap, attachParams,
				"UPDATEEMAIL", presenter, true, "正在绑定...");

	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText("绑定手机");
		registerButton.setOnClickListener(registerClickListener);
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(sendCodeClickListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_mobile_button:
			submitBindMobile();
			break;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		registerSmsReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 关闭验证码接受时，取消广播监听
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
