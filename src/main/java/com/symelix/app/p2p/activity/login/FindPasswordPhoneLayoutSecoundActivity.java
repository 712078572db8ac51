/*
 * Second step of phone-based password recovery. It checks a real name and an ID card number, then
 * sends them with the pending customer's mobile for verification, and FindPhoneSecondHandler
 * handles the reply. Back closes the screen, and a 291 result from a screen it started is passed
 * up before it closes.
 */
package com.symelix.app.p2p.activity.login;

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
import com.symelix.app.p2p.util.Identity;

import java.util.HashMap;
import java.util.Locale;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.find_password_phone_layout_secound)
public class FindPasswordPhoneLayoutSecoundActivity extends BaseActivity
		implements View.OnClickListener {

	@InjectView(R.id.name)
	EditText nameEdit;
	@InjectView(R.id.id_card)
	EditText idCardEdit;
	@InjectView(R.id.find_password_submit_button)
	Button nextButton;

	private Handler handler = new FindPhoneSecondHandler(this);

	private void checkIdentity() {
		try {
			String name = nameEdit.getText().toString();
			// The ID is lower-cased with the Chinese locale, so an ID ending in X is validated and
			// sent as x.
			String id = idCardEdit.getText().toString()
					.toLowerCase(Locale.CHINA);

			if ("".equals(name)) {
				messageDialog.show("请输入真实姓名");
				return;
			}

			if ("".equals(id)) {
				messageDialog.show("请输入证件号码");
				return;
			}

			// An empty string from the validator means the number is valid; any other text is
			// treated as a format error.
			String credentialsCode = Identity.IDCardValidate(id);
			if (!"".equals(credentialsCode)) {
				messageDialog.show("身份证格式错误");
				return;
			}

			HashMap<String, String> postBodyMap = new HashMap<String, String>();
			// This is read from the application's pending customer info, so that record must hold
			// the mobile number before this step submits.
			postBodyMap.put("mobile", MyApplication.getInstance().getPendingCustInfo()
					.getMobile());
			postBodyMap.put("credentialsCode", id);
			HashMap<String, String> attachParams = new HashMap<String, String>();
			attachParams.put("custName", name);

			// The map holding the name is passed before the map holding the mobile and ID number,
			// and the request is tagged CUSTOMERINFOCHECK.
			sendRequest(ApiEndpoint.CUSTOMERINFOCHECK.getUrl(), attachParams,
					postBodyMap, "CUSTOMERINFOCHECK", handler, true, "正在处理....");
		} catch (Exception ex) {
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_find_password));
		nextButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 291
				&& resultCode == 291) {
			setResult(291);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.find_password_submit_button:
			checkIdentity();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
}
