/*
 * Shows the bids already placed on a loan in BidDetailActivity. On code 546 it parses the data
 * array, scrolls the content to the top and sets the record count. For a non-empty list it also
 * binds a TenderRecordAdapter and resizes the list view from its children. Other codes show the
 * default error message.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.TenderRecordAdapter;
import com.symelix.app.p2p.util.Util;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对象结果处理器，异步事件线程未返回时，调起loading事件，并在数据返回时消除在loading事件
 * 异步事件返回后，解析JASON将string转换为目标对象
 */
class BidRecordListHandler extends Handler {

	WeakReference<BidDetailActivity> activityRef;

	public BidRecordListHandler(BidDetailActivity activity) {
		activityRef = new WeakReference<BidDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();// 取消loading事件
            }
			if (msg.what == 546) { // 异步结果，并检验状态
				BidDetailActivity activity = activityRef.get();
                String jsonString = msg.obj.toString();
				try {
					JSONObject json = new JSONObject(jsonString);// 将返回的结果String转成JSON对象
					JSONArray tenderAmountArray = json.getJSONArray("data");// 获取数组中的所有值
					activityRef.get().contentScrollView.scrollTo(0, 0);
                    // The count is reset to 0 first, so an empty array shows 0; a parse failure
                    // also sets 0 in the catch.
                    activity.recordCountText.setText("0");
					if (tenderAmountArray.length() >= 1) {
                        activity.recordCountText.setText(tenderAmountArray.length() + "");

						activity.recordListView// 为view设置动态adapter
								.setAdapter(new TenderRecordAdapter(activity,
										tenderAmountArray));
						Util.setListViewHeightBasedOnChildren(activity.recordListView);
					}
				} catch (Exception e) {
                    activity.recordCountText.setText("0");
				}
			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);// 调起提示框
			}
		}
	}
}
