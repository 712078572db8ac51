/*
 * Handles the re-login reply for AccountActivity. When the activity is alive and what is 546, it
 * reads the "result" object from msg.obj. If that object has a "success" key, it rebuilds CustInfo
 * from the "message" JSON text, sets the head image from "photoUrl" and the login password from
 * the old cached CustInfo. It then replaces the cache and shows the email.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户页面：重新登录返回处理，刷新客户信息并显示邮箱
 */
class UserInfoHandler extends Handler {
	WeakReference<AccountActivity> activityRef;

	public UserInfoHandler(AccountActivity activity) {
		activityRef = new WeakReference<AccountActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AccountActivity activity = activityRef.get();
		// Any other what value is ignored here. No loading dialog is dismissed and no error
		// message is shown.
		if (activity != null && msg.what == 546) {
			try {
				JSONObject result = new JSONObject(msg.obj.toString()).getJSONObject("result");
				// Only the presence of the key is tested, not its value.
				if (result.has("success")) {
					CustInfo custInfo = GJsonUtil.toObject(result.getString("message"), CustInfo.class);
					custInfo.setHeadImage(result.getString("photoUrl"));
					// Copied from the cached object before the cache is replaced, so the stored
					// login password is kept.
					custInfo.setLoginPassword(MyApplication.getInstance().getCustInfo().getLoginPassword());
					MyApplication.getInstance().setCustInfo(custInfo);
					activity.emailText.setText(custInfo.getEmail());
				}
			} catch (JSONException e) {
				// A missing key or bad JSON is only printed; the cached customer and the email
				// text stay unchanged.
				e.printStackTrace();
			}
		}
	}
}
