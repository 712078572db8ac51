/*
 * Validates an email typed by the signed-in customer and posts a bind request for it; a tap on the
 * bind button starts the flow, and the server's reply goes to a BindEmailHandler built with this
 * activity.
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
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 
 * 绑定邮箱页面
 *
 */
@ContentView(R.layout.bindemail_activity)
public class BindEamilActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.email)
	EditText emailEdit;
	@InjectView(R.id.bind_email_button)
	Button submitButton;
	private BindEmailHandler presenter = new BindEmailHandler(this);

	private void submitBindEmail() {
		String email = emailEdit.getText().toString().trim();
		// The input is trimmed, so whitespace-only text counts as empty and is stopped before the
		// format check.
		if ("".equals(email)) {
			messageDialog.show("绑定邮箱不能为空!");
		} else if (!SLUtils.isEmail(email)) {
			messageDialog.show("请输入正确邮箱");
		} else {
			// The customer id is read from the logged-in customer info, so this screen needs a
			// signed-in session; the email goes in the attached parameters rather than the body
			// map, and the request is tagged UPDATEEMAIL.
			HashMap<String, String> postBodyMap = new HashMap<String, String>();
			postBodyMap.put("custId", MyApplication.getInstance().getCustInfo().getId());
			HashMap<String, String> attachParams = new HashMap<String, String>();
			attachParams.put("email", email);
			sendRequest(ApiEndpoint.SEND_MAILFORBINDEMAIL.getUrl(), postBodyMap,
					attachParams, "UPDATEEMAIL", presenter, true, "正在绑定...");
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText("绑定邮箱");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_email_button:
			submitBindEmail();
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {						
		super.onCreate(savedInstanceState);
		initViews();
		submitButton.setOnClickListener(this);
	}
}
