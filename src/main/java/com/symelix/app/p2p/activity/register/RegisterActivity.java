/*
 * Registers a new account from a nickname, mobile number, SMS code and password. The code button
 * requests an SMS for the entered number, and while the activity is started a broadcast receiver
 * is given the code input field for incoming SMS. The register button works only while the
 * agreement box is checked; doRegister validates the fields and sends the request, RegisterHandler
 * handles the reply and calls showSuccessDialog, and RegisterSuccessListener returns the mobile
 * number to the caller.
 */
package com.symelix.app.p2p.activity.register;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.receiver.MessageBroadcastReceiver;
import com.symelix.app.p2p.util.ButtonVerificationUtil;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.view.ConfirmDialog;
import com.symelix.app.p2p.view.MessageDialog;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.nickname_input) EditText nicknameInput;
	@InjectView(R.id.mobile_input) EditText mobileInput;
	@InjectView(R.id.verify_code_input) EditText verifyCodeInput;
	@InjectView(R.id.get_code_button) Button getCodeButton;
	@InjectView(R.id.password_input) EditText passwordInput;
	@InjectView(R.id.confirm_password_input) EditText confirmPasswordInput;
	@InjectView(R.id.register_button) Button registerButton;
	@InjectView(R.id.agreement_check) CheckBox agreementCheckBox;
	@InjectView(R.id.agreement_link) TextView agreementLink;
	/**
	 * Holds this activity weakly, so a late reply after the activity is gone does nothing.
	 */
	private Handler handler = new RegisterHandler(RegisterActivity.this);
	private BroadcastReceiver smsReceiver;
	
	/**
	 * 注册短信监听
	 */
	private void registerSmsReceiver() {
		// A fresh receiver is built each time onStart runs; the field keeps the latest one so
		// onStop unregisters that same instance.
		smsReceiver = new MessageBroadcastReceiver(verifyCodeInput);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		RegisterActivity.this.registerReceiver(smsReceiver, filter);
	}
	
	/**
	 * 注册
	 */
	private void doRegister() {
		String password = passwordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString().trim();
		String nickname = nicknameInput.getText().toString().trim();
		String mobile = mobileInput.getText().toString().trim();
		String verifyCode = verifyCodeInput.getText().toString().trim();
		
		// Checks run in this order and only the first failing one is reported; e.g. nickname
		// "abcde" (5 characters) fails the length rule before the mobile number is looked at, and
		// a password failing isPasswd is reported before any mismatch with the confirmation.
		if ("".equals(nicknameInput.getText().toString().trim())) {
			messageDialog.showMessage("请输入昵称");
		} else if (nicknameInput.getText().toString().trim().length()<6) {
			messageDialog.showMessage("昵称长度不能少于6个字符");
		} else if ("".equals(mobileInput.getText().toString().trim())) {
			messageDialog.showMessage("请输入手机号码");
		} else if (!SLUtils.isMobileNO(mobileInput.getText().toString())) {
			messageDialog.showMessage("手机格式错误");
		} else if ("".equals(verifyCodeInput.getText().toString().trim())) {
			messageDialog.showMessage("请输入校验码");
		} else if ("".equals(password)) {
			messageDialog.showMessage("请输入登录密码");
		} else if ("".equals(confirmPassword)) {
			messageDialog.showMessage("请输入确认密码");
		}else if (!SLUtils.isPasswd(password)){
			messageDialog.showMessage(getString(R.string.login_password_eroor));
		}else if (!password.equals(confirmPassword)) {
			messageDialog.showMessage("两次输入的密码不一致");
		} else {
			HashMap<String, String> getParams = new HashMap<String, String>();
			// Only the result of CorytTool.encryptMD5 is sent for the password; the raw password
			// and the confirmation go in neither map.
			getParams.put("loginPassword", CorytTool.encryptMD5(password));
			getParams.put("mobile", mobile);
				
			HashMap<String, String> postParams = new HashMap<String, String>();
			postParams.put("nickName", nickname);
			postParams.put("mobileVerifyCode", verifyCode);
			sendRequest(ApiEndpoint.REGISTER.getUrl(), postParams, getParams, "REGISTER", handler, true, "正在处理....");
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.register));
		registerButton.setBackgroundResource(R.drawable.button_huise);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		// Must follow setOnClickListener, which makes the view clickable again; the grey,
		// unclickable state matches the agreement_check branch of onClick for an unchecked box.
		registerButton.setClickable(false);
		agreementLink.setOnClickListener(this);
		agreementCheckBox.setOnClickListener(this);
	}

	/**
	 * 注册成功显示的回调
	 */
	public void showSuccessDialog() {
		// Called by RegisterHandler after a successful reply; confirming the dialog runs
		// RegisterSuccessListener.
		ConfirmDialog confirmDialog = new ConfirmDialog(RegisterActivity.this);
		confirmDialog.setTitle(getString(R.string.register_success));
		confirmDialog.setButtonText(getString(R.string.ok));
		confirmDialog.setOnConfirmListener(new RegisterSuccessListener(this));
		confirmDialog.setMessage("恭喜您注册成功!是否登录?");
		confirmDialog.create().show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_code_button:
			String mobile = mobileInput.getText().toString();
			
			if ("".equals(mobile)) {
				messageDialog.showMessage("请输入手机号码");
			} else if (!SLUtils.isMobileNO(mobile)) {
				messageDialog.showMessage("手机格式错误");
			} else {
				// A new ButtonVerificationUtil is built for each valid click and given
				// getCodeButton along with the request parameters.
				ButtonVerificationUtil getCodeButtonUtil = new ButtonVerificationUtil(RegisterActivity.this, getCodeButton);
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("mobile", mobile);
				params.put("messageType", "注册");//短信验证码类型
				params.put("sendTime", DateUtilSL.getStringDate());
				getCodeButtonUtil.resquestCode(params);
			}
			break;
		case R.id.register_button:
			this.doRegister();
			break;
		case R.id.agreement_check:
			// isChecked already reflects the new state when the click listener runs, so the button
			// follows the box.
			if(agreementCheckBox.isChecked()){
				registerButton.setClickable(true);
				registerButton.setBackgroundResource(R.drawable.button_dla);

			}else{
				registerButton.setClickable(false);
				registerButton.setBackgroundResource(R.drawable.button_huise);
			}
			break;
		case R.id.agreement_link:
			startActivity(new Intent(RegisterActivity.this, AermsofuseActivity.class));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before initViews so every message on this screen goes through this dialog.
		messageDialog = new MessageDialog(RegisterActivity.this, 90000);
		this.initViews();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so SMS broadcasts are only listened for between
		// onStart and onStop.
		this.registerSmsReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		RegisterActivity.this.unregisterReceiver(smsReceiver);
	}
}
