/*
 * Change-login-password screen: it checks the three inputs, hashes both passwords with
 * CorytTool.encryptMD5 and sends them to the update-login-password endpoint, with
 * ResetPassordHandler taking the reply. The hashed new password is kept in a field because the
 * handler saves it once the server accepts the change.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 修改登录密码页面
 */
@ContentView(R.layout.resetpassword_activity)
public class ResetPassordActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.old_password)
	EditText oldPasswordEdit;
	@InjectView(R.id.new_password)
	EditText passwordEdit;
	@InjectView(R.id.repeat_password)
	EditText confirmPasswordEdit;
	@InjectView(R.id.submit_button)
	Button submitButton;
	// 新密码（MD5）
	String newPassword = "";

	private ResetPassordHandler handler = new ResetPassordHandler(this);

	@Override
	public void onClick(View v) {
		// All inputs are trimmed, so leading and trailing spaces are not part of the password.
		String oldPassword = oldPasswordEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String confirmPassword = confirmPasswordEdit.getText().toString().trim();
		// Checks run in order and only the first failure is shown; the format rule applies only to
		// the new password, and the match check comes after it.
		if ("".equals(oldPassword)) {
			messageDialog.show("请输入原密码");
		} else if ("".equals(password)) {
			messageDialog.show("请输入新密码");
		} else if ("".equals(confirmPassword)) {
			messageDialog.show("请输入确认密码");
		} else if (!SLUtils.isPasswd(password)) {
			messageDialog.show(getString(R.string.login_password_eroor));
		} else if (!password.equals(confirmPassword)) {
			messageDialog.show("两次密码输入不一致");
		} else {
			// Set only here, just before the request, so it stays empty until a valid submit.
			newPassword = CorytTool.encryptMD5(password);
			HashMap<String, String> params = new HashMap<String, String>();
			// The customer id goes in the first map and the passwords in the second, the same
			// split the other account requests use.
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			HashMap<String, String> passwordParams = new HashMap<String, String>();
			passwordParams.put("oldPassword", CorytTool.encryptMD5(oldPassword));
			passwordParams.put("loginPassword", newPassword);
			sendRequest(ApiEndpoint.UPDATELOGINPASSWORD.getUrl(), params, passwordParams, "UPDATELOGINPASSWORD", handler,
					true, "正在处理....");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		rightView.setText("修改登录密码");
		submitButton.setOnClickListener(this);
	}
}
