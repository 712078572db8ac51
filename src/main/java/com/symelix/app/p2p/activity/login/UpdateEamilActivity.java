/*
 * Change-email screen: the trimmed address must be non-empty and pass SLUtils.isEmail, then it is
 * sent with the customer id to the update-email endpoint, and UpdateEmailHandler handles the
 * reply.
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
 * 修改邮箱页面
 */
@ContentView(R.layout.update_eamil_activity)
public class UpdateEamilActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.email)
	EditText newEmailInput;
	@InjectView(R.id.submit_button)
	Button submitButton;

	private UpdateEmailHandler handler = new UpdateEmailHandler(this);

	/**
	 * Exposes the input so code outside this class can read the entered address.
	 */
	public EditText getNewEmailInput() {
		return newEmailInput;
	}

	@Override
	public void onClick(View v) {
		String email = newEmailInput.getText().toString().trim();
		if ("".equals(email)) {
			messageDialog.show("新邮箱不能为空!");
		} else if (!SLUtils.isEmail(email)) {
			messageDialog.show("请输入正确邮箱");
		} else {
			// Customer id in the first map, email in the second; the tag string equals the
			// endpoint constant's name, as in ButtonVerificationUtil.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			HashMap<String, String> emailParams = new HashMap<String, String>();
			emailParams.put("email", email);
			sendRequest(ApiEndpoint.UPDATEEMAIL.getUrl(), params, emailParams, "UPDATEEMAIL", handler, true, "正在处理....");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		rightView.setText("修改邮箱");
		submitButton.setOnClickListener(this);
	}
}
