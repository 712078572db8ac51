/*
 * Handles the server reply to AddBankActivity's add-card request. It holds the activity only
 * through a weak reference and ignores the message once the activity has been collected. It
 * dismisses the loading dialog first. Only message code 546 is read as a reply, and its "success"
 * entry decides between saving the card and showing the server's message.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;
import java.util.List;

class ResultHandler extends Handler {
	WeakReference<AddBankActivity> activityRef;

	public ResultHandler(AddBankActivity activity) {
		activityRef = new WeakReference<AddBankActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef != null && activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ResultVo resultVo = GJsonUtil.toObject(msg.obj.toString(),
						ResultVo.class);
				// Any non-null "success" value counts as success. The selected bank entry then
				// gets the card number, branch and "province,city" area, and is appended to the
				// cached customer card list before the screen closes.
				if (resultVo.getValue("success") != null) {
					AddBankActivity activity = activityRef.get();
					activity.selectedBank.setCardNo(activity.cardNo);
					activity.selectedBank.setSubBranchName(activity.branchName);
					activity.selectedBank.setOpenAccountArea(activity.selectedProvince
							.getValue()
							+ "," + activity.selectedCity.getValue());
					List<BankCardInfo> cards = MyApplication.getInstance().getCustInfo().getBankCardList();
					cards.add(activity.selectedBank);
					MyApplication.getInstance().getCustInfo().setBankCardList(cards);
					activityRef.get().finish();
					activityRef.get().messageDialog.showMsg("银行卡添加成功");
				} else {
					activityRef.get().messageDialog.showMsg(
							(String) resultVo.getValue("message"));
				}
			} else {
				// Every other message code is shown as a connection failure.
				activityRef.get().messageDialog.showMsg("连接失败");
			}
		}
	}
}
