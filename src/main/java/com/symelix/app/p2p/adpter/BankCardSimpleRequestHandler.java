/*
 * Handles a bank-card request reply like the card-id variant, but is built from a title alone. It
 * dismisses the loading dialog, then shows the server message, reloads the cards, or shows the
 * default error.
 */
package com.symelix.app.p2p.adpter;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

class BankCardSimpleRequestHandler extends Handler {

	final BankCardAdapter owner;

	WeakReference<BankCardManageActivity> activityRef;

	String title;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Nothing is done, not even dismissing the loading dialog, once the weakly held activity
		// is gone.
		if (activityRef.get() != null) {
			if (owner.activity.loadingDialog != null)
				owner.activity.loadingDialog.dismiss();
			if (msg.what == 546) {
				ResultVo rs = GJsonUtil.toObject(msg.obj.toString(),
						ResultVo.class);

				// Only code 546 parses the payload; a null success value shows the message value,
				// and anything else reloads.
				if (rs.getValue("success") == null) {
					SlAlterDialogUtil.ShowDialog(activityRef.get(),
							(String) rs.getValue("message"));
				} else {
					owner.activity.loadBankCards();
				}
			} else {
				owner.activity.messageDialog
						.showMessage(owner.activity.defaultErrorMessage);
			}
		}
	}

	public BankCardSimpleRequestHandler(BankCardAdapter owner,
			BankCardManageActivity activity, String title) {
		this.owner = owner;
		activityRef = new WeakReference<BankCardManageActivity>(activity);
		this.title = title;
	}

}
