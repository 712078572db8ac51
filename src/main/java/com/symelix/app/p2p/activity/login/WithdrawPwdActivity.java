/*
 * Sets or changes the transaction password. onCreate stores the RESET_PASSORD extra in a static
 * field before calling initViews, which uses it as the title and hides the old-password input when
 * it equals "设置交易密码". Submitting hashes the passwords and sends them to the set-withdraw-password
 * endpoint.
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

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 设置/修改交易密码，类型由 RESET_PASSORD 传入
 */
@ContentView(R.layout.withdrawpwd_activity)
public class WithdrawPwdActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so every instance shares it; each onCreate overwrites it before initViews reads it.
	 */
	static String resetType = "";

	@InjectView(R.id.old_password)
	EditText oldPasswordEdit;
	@InjectView(R.id.new_password)
	EditText passwordEdit;
	@InjectView(R.id.repeat_password)
	EditText confirmPasswordEdit;
	@InjectView(R.id.submit_button)
	Button submitButton;

	private WithdrawPwdHandler handler = new WithdrawPwdHandler(this);

	private void submitPassword() {
		String oldPassword = oldPasswordEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String confirmPassword = confirmPasswordEdit.getText().toString().trim();
		// The old-password field's visibility is the only mode switch: hidden means setting a new
		// password, shown means changing one.
		boolean modify = oldPasswordEdit.getVisibility() == View.VISIBLE;
		// No format rule is checked here, unlike the login password; empty fields and a mismatch
		// are the only rejections.
		if (modify && "".equals(oldPassword)) {
			messageDialog.show("请输入原交易密码");
		} else if ("".equals(password)) {
			messageDialog.show("请输入交易密码");
		} else if ("".equals(confirmPassword)) {
			messageDialog.show("请输入确认密码");
		} else if (!password.equals(confirmPassword)) {
			messageDialog.show("两次密码输入不一致");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			HashMap<String, String> passwordParams = new HashMap<String, String>();
			passwordParams.put("withdrawalPassword", CorytTool.encryptMD5(password));
			// For "设置交易密码" the old field is GONE, modify is false and only withdrawalPassword is
			// sent; for any other type, including a missing extra, both hashes are sent.
			if (modify) {
				passwordParams.put("oldWithdrawalPassword", CorytTool.encryptMD5(oldPassword));
			}
			sendRequest(ApiEndpoint.SETWITHDRAWPASSWORD.getUrl(), params, passwordParams, "SETWITHDRAWPASSWORD", handler,
					true, "正在处理....");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(resetType);
		if ("设置交易密码".equals(resetType)) {
			oldPasswordEdit.setVisibility(View.GONE);
		}
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		submitPassword();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetType = getIntent().getStringExtra("RESET_PASSORD");
		initViews();
	}
}
