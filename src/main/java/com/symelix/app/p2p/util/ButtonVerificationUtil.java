/*
 * Sends SMS-code requests for a button and drives its countdown. The three public methods all go
 * through send and differ only in endpoint. Each reply goes to a new SendCodeHandler.
 */
package com.symelix.app.p2p.util;

import android.os.Handler;
import android.widget.Button;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.HashMap;

/**
 * 获取短信验证码按钮：发送验证码并倒计时
 */
public class ButtonVerificationUtil {

	BaseActivity context;
	Button btnCode;
	// 倒计时秒数
	int seconds = 60;
	Handler myCodeHandler = new CodeCountdownHandler(this);

	public ButtonVerificationUtil(BaseActivity ctx, Button btn) {
		this.context = ctx;
		this.btnCode = btn;
	}

	/**
	 * 发送验证码（手机号须未注册）
	 */
	public void resquestCode(HashMap<String, String> params) {
		send(ApiEndpoint.SENDREGISTERCODE, params);
	}

	/**
	 * 发送验证码（手机号须已注册）
	 */
	public void resquestNoPhoneCode(HashMap<String, String> params) {
		send(ApiEndpoint.SENDMESSAGECODE, params);
	}

	/**
	 * 发送验证码（已登录用户）
	 */
	public void resquest(HashMap<String, String> params) {
		send(ApiEndpoint.SENDMESSAGECODE, params);
	}

	// 手机号加密发送，其余明文
	private void send(ApiEndpoint endpoint, HashMap<String, String> params) {
		HashMap<String, String> mobileParams = new HashMap<String, String>();
		// remove takes the mobile out of the caller's map, so that map loses the key; a missing
		// mobile puts null here.
		mobileParams.put("mobile", params.remove("mobile"));
		// The endpoint constant's name serves as the request tag.
		context.sendRequest(endpoint.getUrl(), params, mobileParams, endpoint.name(), new SendCodeHandler(this), true,
				"正在发送...");
	}
}
