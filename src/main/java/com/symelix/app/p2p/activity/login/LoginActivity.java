/*
 * Signs a customer in by phone number and password, and prefills the phone from stored preferences
 * under USER_PHONE. The title view opens registration with request code 291, and a returned mobile
 * replaces the phone text. The forgot link opens password recovery, and back sets result code
 * 4660. A password that passes SLUtils.isPasswd is MD5-hashed and handed to the inherited login
 * method.
 */
package com.symelix.app.p2p.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.register.RegisterActivity;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.SLUtils;

import roboguice.RoboGuice;
import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.login_activity)
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	static {
		// 不使用 RoboGuice 注解数据库
		RoboGuice.setUseAnnotationDatabases(false);
	}

	@InjectView(R.id.phone)
	EditText phoneEdit;
	@InjectView(R.id.password)
	EditText passwordEdit;
	@InjectView(R.id.login_button)
	Button loginButton;
	@InjectView(R.id.forget_password)
	TextView forgetPasswordView;

	private void attemptLogin() {
		String phone = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if ("".equals(phone)) {
			messageDialog.show(getString(R.string.message_input_phone));
		} else if ("".equals(password)) {
			messageDialog.show(getString(R.string.message_input_password));
		} else if (SLUtils.isPasswd(password)) {
			password = CorytTool.encryptMD5(password);
			login(phone, password, true);
		} else {
			messageDialog.show("用户名或者密码错误");
		}
	}

	/**
	 * Overridden with an empty body, so it does nothing on this screen.
	 */
	@Override
	protected void queryCustInfoExist() {
	};

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_login));
		titleView.setText(getString(R.string.title_register));
		phoneEdit.setText(CommonMethod.getStringValue(this,
				"USER_PHONE"));
		loginButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 291, the same request code used to start registration, and the
		// returned data is then read for the mobile extra.
		if (requestCode == 291
				&& resultCode == 291) {
			String mobile = data.getStringExtra("mobile");
			phoneEdit.setText(mobile);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			setResult(4660);
			finish();
			break;
		case R.id.login_button:
			attemptLogin();
			break;
		case R.id.forget_password:
			Intent intent = new Intent(this, FindPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_title:
			intent = new Intent(this, RegisterActivity.class);
			startActivityForResult(intent, 291);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();

	}
}
