/*
 * Handles the bank card list response on the main thread. It holds the activity through a weak
 * reference and closes the loading dialog. On code 546 it parses the body into cards, sorts
 * default cards first with BankCardDefaultComparator and binds them to the list view. Any other
 * code, or an empty body, shows a connection failure message. Any exception is caught and printed
 * so the handler never crashes the app.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.BankCardAdapter;
import com.symelix.app.p2p.model.BankCardInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

class BankCardManageHandler extends Handler
{
	/**
	 * A weak reference, so a pending message does not keep a closed activity in memory.
	 */
	WeakReference<BankCardManageActivity> activityRef;

	public BankCardManageHandler(BankCardManageActivity client)
	{
		activityRef = new WeakReference<BankCardManageActivity>(client);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		try {
			super.handleMessage(msg);
			// If the activity is already gone, the message is dropped without any UI work.
			if (activityRef.get() != null) {
				if (activityRef.get().loadingDialog != null) {
					if (activityRef.get().loadingDialog.isShowing()) {
						activityRef.get().loadingDialog.dismiss();
					}
				}
				// 546: 请求成功
				if (msg.what==546) {
					String content = msg.obj.toString();
					// An empty body counts as a failed request even though the code was 546.
					if("".equals(content)){
						activityRef.get().messageDialog.showMessage("连接失败");
					}else{
						ArrayList<BankCardInfo> bankCards = activityRef.get().parseBankCards(content);
						
						// The cards are sorted before the adapter is built, so the list shows them
						// in default-first order.
						Collections.sort(bankCards, new BankCardDefaultComparator(BankCardManageHandler.this));
						BankCardAdapter bankCardAdapter = new BankCardAdapter(activityRef.get(), bankCards);
						activityRef.get().bankListView.setAdapter(bankCardAdapter);
					}
				}else {
					activityRef.get().messageDialog.showMessage("连接失败");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("==============="+e.getMessage());
		}
	}
}
