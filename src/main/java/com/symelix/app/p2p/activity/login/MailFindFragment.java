/*
 * Mail page of password recovery. It takes a mobile number and an email, validates both, and asks
 * the server to send a recovery mail; a MailFindHandler given the host activity and this fragment
 * handles the reply. The host must be a BaseActivity, because its message dialog and sendRequest
 * are used.
 */
package com.symelix.app.p2p.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

/**
 * 找回登录密码邮箱
 * 
 */
public class MailFindFragment extends FindPwdBaseFragment implements
		View.OnClickListener {

	private BaseActivity activity;
	EditText emailEdit;
	private EditText mailMobileEdit;

	public void submitMailFind() {
		// Both fields are looked up through the host activity on each submit, not taken from the
		// bound views.
		emailEdit = (EditText) getActivity().findViewById(R.id.mail);
		mailMobileEdit = (EditText) getActivity().findViewById(R.id.mail_find_mobile);
		String mobile = mailMobileEdit.getText().toString();
		if ("".equals(mobile)) {
			activity.messageDialog.show("请输入手机号码");
		} else if (!SLUtils.isMobileNO(mobile)) {
			activity.messageDialog.show("手机格式错误");
		} else {
			String email = emailEdit.getText().toString()
					.trim();
			// The email is checked after the mobile, and an empty email goes straight to this
			// format check with no separate empty-field message.
			if (!SLUtils.isEmail(email)) {
				activity.messageDialog.show("请输入正确邮箱");
				return;
			}
			HashMap<String, String> attachParams = new HashMap<String, String>();
			attachParams.put("email", email);
			attachParams.put("mobile", mobile);
			activity.sendRequest(ApiEndpoint.SENDMAILFORFINDPASSWORD.getUrl(), null,
					attachParams, "SENDMAILFORFINDPASSWORD", new MailFindHandler(
							activity, this), true, "正在处理....");
		}
	}

	private View rootView = null;

	/**
	 * rootView is set in onCreateView, which runs before this method, so the next button can be
	 * bound here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		bindViews(rootView);
		super.onActivityCreated(savedInstanceState);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (BaseActivity) activity;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_button:
			submitMailFind();
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.find_password_mail_layout, null);
		return rootView;
	}
}
