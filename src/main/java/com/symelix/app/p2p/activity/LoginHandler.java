/*
 * Processes the login response for a BaseActivity. On success it parses the customer and photo
 * URL, rejects a customer whose status is not 正常, and stores the CustInfo in MyApplication. It
 * also saves the phone and password, opens gesture setup when no password was stored, and chains
 * queryCustInfoExist. Only when the current activity is LoginActivity does it report success and
 * finish with result 291. A non-546 message logs out and shows the default error.
 */
package com.symelix.app.p2p.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.view.gesture.CreateGesturePasswordActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler{
     WeakReference<BaseActivity> activityRef;
	public LoginHandler(BaseActivity activity){
		activityRef=new WeakReference<BaseActivity>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get()!=null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			BaseActivity activity=activityRef.get();
			String currentActivityName=activityRef.get().getClass().getName();
			String loginActivityName=LoginActivity.class.getName();
			if (msg.what == 546) {
				String result = msg.obj.toString();
				ResultVo resultVo = GJsonUtil.toObject(result, ResultVo.class);
				// A missing success key counts as failure; clearing USER_PWD stops onCreate from
				// retrying the same credentials.
				if (resultVo.getValue("success") == null) {
					CommonMethod.cleanStringValue(activity, "USER_PWD");
					activity.messageDialog.showMessage(resultVo.getValue("message").toString());
				} else {
					try {
						JSONObject jsonobj = new JSONObject(result);
						
						// Both keys sit under result, and message is itself a JSON string; a
						// missing key throws JSONException, handled below.
						String photoUrl=jsonobj.getJSONObject("result").getString("photoUrl");
						
						String message = jsonobj.getJSONObject("result").getString("message");
						CustInfo custinfo = GJsonUtil.toObject(message, CustInfo.class);
						// Returns before anything is stored, so a rejected customer never becomes
						// the session customer.
						if (!"正常".equals(custinfo.getEnableStatus())) {
							activityRef.get().messageDialog.showMessage("该用户已被冻结,请联系客服");
							CommonMethod.cleanStringValue(activityRef.get(), "USER_PWD");
							return;
						}
						
						
						// Checked before USER_PWD is saved below, so gesture setup opens only when
						// no password was stored, for example after logout cleared it.
						if ("".equals(CommonMethod.getStringValue(activityRef.get(), "USER_PWD"))) {
							activity.startActivity(new Intent(activityRef.get(), CreateGesturePasswordActivity.class));
						}
						
						if(currentActivityName.equals(loginActivityName)){
							activityRef.get().messageDialog.showMessage("登录成功");
						}
						
						custinfo.setHeadImage(photoUrl);
						// The password comes from BaseActivity.login, not from the server
						// response.
						custinfo.setLoginPassword(activityRef.get().password);
						MyApplication.getInstance().setCustInfo(custinfo);
						CommonMethod.saveStringValue(activity, "USER_PHONE", MyApplication.getInstance().getCustInfo().getMobile());
						CommonMethod.saveStringValue(activity, "USER_PWD", MyApplication.getInstance().getCustInfo().getLoginPassword());						
						
						if (MyApplication.getInstance().getCustInfoExistInfo() == null && MyApplication.getInstance().hasCustInfo()) {
							activityRef.get().queryCustInfoExist();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						activity.messageDialog.showMessage(activity.defaultErrorMessage);
						return;
					}
					// Other activities that logged in silently stay open; only LoginActivity is
					// closed.
					if(currentActivityName.equals(loginActivityName)){
						activity.setResult(291);
						activity.finish();
					}
				}
			} else {
				activityRef.get().logout();
				activity.messageDialog.showMessage(activityRef.get().defaultErrorMessage);
				
			}
			
		}
	}

}
