/*
 * Validates the mobile number on the bind-mobile screen, then requests a code through
 * ButtonVerificationUtil.resquestCode, which uses the register-code endpoint.
 */
package com.symelix.app.p2p.activity.login;

import android.view.View;

import com.symelix.app.p2p.util.ButtonVerificationUtil;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

/**
 * 绑定手机：获取验证码
 */
class SendCodeClickListener implements View.OnClickListener {
	final BindMobileActivity activity;

	SendCodeClickListener(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = activity.mobileEdit.getText().toString().trim();
		if ("".equals(mobile)) {
			activity.messageDialog.show("请输入手机号码");
		} else if (!SLUtils.isMobileNO(mobile)) {
			activity.messageDialog.show("手机格式错误");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobile);
			params.put("messageType", "绑定手机");
			// The current time in yyyy-MM-dd HH:mm:ss form.
			params.put("sendTime", DateUtilSL.getStringDate());
			// A fresh helper is built for each valid tap.
			new ButtonVerificationUtil(activity, activity.sendCodeButton).resquestCode(params);
		}
	}
}
