/*
 * Handles the reply to a bank-card list request. After dismissing the loading dialog, it rebuilds
 * MyBankFragment.bankCards as a map from each card number to its id, read from the "bankList"
 * array of the JSON reply. A what value other than 546 shows a network failure message.
 */
package com.symelix.app.p2p.activity.main;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.SlLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class BankListHandler extends Handler {

	WeakReference<MainActivity> activityRef;
	MyBankFragment fragment;

	public BankListHandler(MainActivity activity, MyBankFragment fragment) {
		activityRef = new WeakReference<MainActivity>(activity);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MainActivity activity = activityRef.get();
		if (activityRef.get() != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				String response = msg.obj.toString();
				// The map is replaced before parsing, so a parse error partway leaves only the
				// cards read before it; a repeated cardNo keeps the last id.
				fragment.bankCards = new HashMap<String, Object>();

				try {
					JSONObject jsonObject = new JSONObject(response);
					JSONArray bankList = jsonObject.getJSONArray("bankList");
					for (int i = 0; i < bankList.length(); i++) {
						JSONObject json = bankList.getJSONObject(i);
						fragment.bankCards.put(json.getString("cardNo"),
								json.getString("id"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e.getMessage());
				}
				SlLog.e("result", response);
			} else {
				activity.messageDialog.showMessage("网络连接失败!");
			}
		}
	}
}
