/*
 * Final step of phone-based password recovery. It checks a new password and its repeat, then sends
 * the MD5 of the password, along with the pending customer's mobile and verification code, to
 * reset the login password. FindPhoneThirdHandler handles the reply, and back closes the screen.
 */
package com.symelix.app.p2p.activity.login;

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
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.find_password_phone_layout_thrid)
public class FindPasswordPhoneLayoutThirdActivity extends BaseActivity
		implements View.OnClickListener {
	@InjectView(R.id.new_password)
	EditText passwordEdit;
	@InjectView(R.id.repeat_password)
	EditText confirmPasswordEdit;
	@InjectView(R.id.find_password_submit_button)
	Button submitButton;

	private Handler handler = new FindPhoneThirdHandler(this);

	private void resetPassword() {
		try {
			String newPassword = passwordEdit.getText().toString();
			String repeatPassword = confirmPasswordEdit.getText().toString();

			// Checks run in order and stop at the first failure: empty password, empty repeat, the
			// SLUtils.isPasswd rule, then a mismatch. For example, a password that breaks the rule
			// and also differs from its repeat gets the rule message, not the mismatch one.
			if ("".equals(newPassword)) {
				messageDialog.show("请输入密码");
				return;
			} else if ("".equals(repeatPassword)) {
				messageDialog.show("请输入确认密码");
				return;
			} else if (!SLUtils.isPasswd(newPassword)) {
				messageDialog.show(getString(R.string.message_password_rule));
				return;
			} else if (!newPassword.equals(repeatPassword)) {
				messageDialog.show("两次密码输入不一致");
				return;
			}

			// The mobile and verification code both come from the application's pending customer
			// info, so both must be set before this screen submits; only the MD5 digest of the
			// password goes into this map.
			HashMap<String, String> postBodyMap = new HashMap<String, String>();
			postBodyMap.put("targetAddress", MyApplication.getInstance()
					.getPendingCustInfo().getMobile());
			postBodyMap.put("loginPassword",
					CorytTool.encryptMD5(newPassword));
			postBodyMap.put("verificationCode", MyApplication.getInstance()
					.getPendingCustInfo().getVerificationCode());

			// The send time is taken when the request is built, and the message type text is the
			// same one the phone recovery page uses when it requests a code.
			HashMap<String, String> attachParams = new HashMap<String, String>();
			attachParams.put("messageType", "手机找回密码");
			attachParams.put("sendTime", DateUtilSL.getStringDate());
			sendRequest(ApiEndpoint.RESETLOGINPASSWORD.getUrl(), attachParams,
					postBodyMap, "RESETLOGINPASSWORD", handler, true, "正在处理....");
		} catch (Exception e) {
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_find_password));
		submitButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.find_password_submit_button:
			resetPassword();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		backView.setOnClickListener(this);
	}
}
