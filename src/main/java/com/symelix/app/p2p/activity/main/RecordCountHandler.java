/*
 * Handles the reply to an unread in-site message count request. After dismissing the loading
 * dialog, it reads "iTotalRecords" from the JSON reply and shows or hides MyBankFragment's message
 * badge. Other what values show the activity's default error message.
 */
package com.symelix.app.p2p.activity.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 处理未读站内信总条数 异步处理信息
 * 
 */
class RecordCountHandler extends Handler {

	WeakReference<MainActivity> activityRef;
	MyBankFragment fragment;

	public RecordCountHandler(MainActivity activity, MyBankFragment fragment) {
		activityRef = new WeakReference<MainActivity>(activity);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			MainActivity activity = activityRef.get();
			if (msg.what == 546) {
				String result = msg.obj.toString();
				String recordCount;
				try {
					JSONObject json = new JSONObject(result);
					recordCount = json.getString("iTotalRecords");
					// Any count other than "0" or an empty string shows the badge; e.g. "3" shows
					// a badge reading 3, while "0" hides it. A JSON error, including a missing
					// key, leaves the badge unchanged.
					if(!"0".equals(recordCount) && !"".equals(recordCount)) {
						fragment.messageBadge.setVisibility(View.VISIBLE);
					} else {
						fragment.messageBadge.setVisibility(View.GONE);
					}
					fragment.messageBadge.setText(recordCount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				activity.messageDialog.showMessage(activityRef.get().defaultErrorMessage);
			}
		}

	}
}
