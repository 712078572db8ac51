/*
 * Receives the reply to a payment-detail page request, stops both refresh indicators, closes the
 * activity's loading dialog and merges the parsed rows into the fragment. The activity is held
 * weakly, so a late reply does not keep it alive; the fragment is held strongly. A reply for page
 * 0 replaces the list and builds a new adapter, while a later page is appended. An empty page or a
 * failure shows a message and rolls pageIndex back one.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.PaymentDetailsAdapter;
import com.symelix.app.p2p.model.PaymentDetails;
import com.symelix.app.p2p.model.PaymentDetailsInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class PaymentDetailsHandler extends Handler {
	WeakReference<TradeRecordActivity> activityRef;
	PaymentDetailsFragment fragment;
	public PaymentDetailsHandler(TradeRecordActivity activity,PaymentDetailsFragment fragment) {
		activityRef = new WeakReference<TradeRecordActivity>(activity);
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// These run before the activity check, so the indicators stop even after the activity is
		// gone.
		fragment.refreshView.onHeaderRefreshComplete();
		fragment.refreshView.onFooterRefreshComplete();
		if (activityRef.get()==null) {
			return;
		}
		if (null != activityRef.get().loadingDialog) {
			activityRef.get().loadingDialog.dismiss();
		}
		// 546 marks a successful response; anything else is a failed request
		if (msg.what == 546) {
			PaymentDetailsInfo detailsInfo = GJsonUtil.toObject(msg.obj.toString(), PaymentDetailsInfo.class);
			ArrayList<PaymentDetails> tempList = detailsInfo.getData();
			if (tempList.size()<=0) {
				activityRef.get().messageDialog.showMessage("没有更多数据了");
				// Rolling back means the next footer pull asks for the same page again. For
				// example, an empty page 3 sets pageIndex to 2, and the next pull requests page 3
				// (start 45) once more.
				if (fragment.pageIndex > 0) {
					fragment.pageIndex--;
				}
			}else {
				if (fragment.pageIndex ==0) {
					// The injected list is replaced by the parsed one, so a new adapter has to be
					// built around it.
					fragment.paymentDetails = tempList;
				    fragment.adapter = new PaymentDetailsAdapter(activityRef.get(), fragment.paymentDetails);
				   fragment.listView.setAdapter(fragment.adapter);
				}else {
					// This relies on the adapter built when page 0 came back.
					fragment.paymentDetails.addAll(tempList);
					fragment.adapter.notifyDataSetChanged();
				}
			}
		} else {
			activityRef.get().messageDialog.showMessage("连接失败");
			if (fragment.pageIndex > 0) {
				fragment.pageIndex--;
			}
		}
	}

}
