/*
 * Handles the reply to a bank card update. On code 546 it reads a ResultVo from the JSON body. If
 * "success" is present, it changes the selected card's branch and area, puts the card in the app's
 * cached card list in place of the old entry, and closes the screen. Otherwise it shows the
 * server's message, or a connection failure for any other code.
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

class UpdateBankHandler extends Handler {
	WeakReference<UpdateBankActivity> activityRef;

	public UpdateBankHandler(UpdateBankActivity activity) {
		activityRef = new WeakReference<UpdateBankActivity>(activity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			// 546: 请求成功
			if (msg.what==546) {
				String content = msg.obj.toString();
				ResultVo vo = GJsonUtil.toObject(content,
						ResultVo.class);
				// Only the presence of "success" matters here; its value is not examined.
				if (null != vo.getValue("success")) {
					//更新本地缓存的数据
					activityRef.get().selectedBank.setSubBranchName(activityRef.get().branchName);
					// The area is stored as "provinceValue,cityValue", for example province "A"
					// and city "B" give "A,B".
					activityRef.get().selectedBank.setOpenAccountArea(activityRef.get().selectedProvince.getValue()+","+activityRef.get().selectedCity.getValue());
					
					List<BankCardInfo> bankInfos = MyApplication.getInstance().getCustInfo().getBankCardList();
					// Only the first entry with a matching id is removed, and the edited card is
					// then appended, so it moves to the end of the cached list.
					for (int i = 0; i < bankInfos.size(); i++) {
						if (activityRef.get().selectedBank.getId().equals(bankInfos.get(i).getId())) {
							bankInfos.remove(i);
							break;
						}
					}
					bankInfos.add(activityRef.get().selectedBank);
					
					MyApplication.getInstance().getCustInfo().setBankCardList(bankInfos);
					
					// The message is shown after finish(), on the dialog the closing activity
					// holds.
					activityRef.get().finish();
					activityRef.get().messageDialog.showMessage("银行卡修改成功");
				} else {
					activityRef.get().messageDialog
							.showMessage((String) vo.getValue("message"));
				}
			}else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
