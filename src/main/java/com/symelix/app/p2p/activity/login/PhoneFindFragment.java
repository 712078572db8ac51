/*
 * Phone page of password recovery. The send-code button validates the mobile and hands it, with a
 * message type and send time, to a ButtonVerificationUtil bound to that button. The submit button
 * validates the mobile and code and sends them for checking, and a CheckCodeHandler that also
 * receives both values handles the reply. An SMS receiver holding the code field stays registered
 * from onActivityCreated until onDestroy.
 */
package com.symelix.app.p2p.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.receiver.MessageBroadcastReceiver;
import com.symelix.app.p2p.util.ButtonVerificationUtil;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

/**
 * 找回密码手机
 * 
 */
public class PhoneFindFragment extends FindPwdBaseFragment implements
		View.OnClickListener {

	public BroadcastReceiver smsReceiver;
	private BaseActivity activity;
	private View rootView;

	// 注册接收短信监听
	private void registerSmsReceiver() {
		// The receiver is registered on the host activity, and onDestroy unregisters it there.
		smsReceiver = new MessageBroadcastReceiver(codeEdit);
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		activity.registerReceiver(smsReceiver, receiverFilter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Views are bound first so that codeEdit is set before the SMS receiver is built with it;
		// rootView comes from onCreateView, which runs earlier.
		bindViews(rootView);
		registerSmsReceiver();
		super.onActivityCreated(savedInstanceState);
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}

	private void requestMobileCode() {
		String mobile = mobileEdit.getText().toString();
		// Empty input gets its own message; otherwise SLUtils.isMobileNO must accept the number
		// before any code is requested.
		if ("".equals(mobile)) {
			activity.messageDialog.show("请输入手机号码");
		} else if (!SLUtils.isMobileNO(mobile)) {
			activity.messageDialog
					.show("手机格式错误");
		} else {
			ButtonVerificationUtil buttonUtil = new ButtonVerificationUtil(
					activity, sendCodeButton);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobile);
			params.put("messageType", "手机找回密码");
			params.put("sendTime", DateUtilSL.getStringDate());
			buttonUtil.resquestNoPhoneCode(params);
		}
	}

	private void submitVerifyCode() {
		// The mobile and code are read through the host activity's view tree rather than from the
		// bound fields.
		String mobile = ((EditText) getActivity().findViewById(R.id.mobile))
				.getText().toString();
		if ("".equals(mobile)) {
			activity.messageDialog.show("请输入手机号码");
		} else if (!SLUtils.isMobileNO(mobile)) {
			activity.messageDialog
					.show("手机格式错误");
		} else {
			String verificationCode = ((EditText) getActivity().findViewById(
					R.id.code)).getText().toString();
			if ("".equals(verificationCode)) {
				activity.messageDialog.show("请输入验证码");
			} else {

				// The mobile goes in the body map and the code goes under verityCode in the
				// attached map, with the tag SENDMESSAGEFORFINDPASSWORD.
				HashMap<String, String> postBodyMap = new HashMap<String, String>();
				postBodyMap.put("mobile", mobile);
				HashMap<String, String> attachParams = new HashMap<String, String>();
				attachParams.put("verityCode", verificationCode);
				activity.sendRequest(ApiEndpoint.SENDMESSAGEFORFINDPASSWORD
						.getUrl(), attachParams, postBodyMap,
						"SENDMESSAGEFORFINDPASSWORD", new CheckCodeHandler(
								activity, mobile, verificationCode), true,
						"正在处理....");
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (BaseActivity) activity;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			submitVerifyCode();
			break;
		case R.id.send_code_button:
			requestMobileCode();
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.find_password_phone_layout, null);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration done in onActivityCreated.
		activity.unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

}
