/*
 * Handles the reply to a bank-card request on its handler thread. It dismisses the activity's
 * loading dialog, then shows the server's message, reloads the card list, or shows the default
 * error text.
 */
package com.symelix.app.p2p.adpter;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;
import com.symelix.app.p2p.util.SlAlterDialogUtil;

import java.lang.ref.WeakReference;

class BankCardRequestHandler extends Handler {

	final BankCardAdapter owner;

	WeakReference<BankCardManageActivity> activityRef;

	String title;

	String pendingMessage;

	String cardId;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The activity is held only weakly; once it has been collected the reply is dropped
		// without touching any dialog.
		if (activityRef.get() != null) {
			if (owner.activity.loadingDialog != null)
				owner.activity.loadingDialog.dismiss();
			if (msg.what == 546) {
				ResultVo rs = GJsonUtil.toObject(msg.obj.toString(),
						ResultVo.class);

				// A missing success value means failure and the message value is shown; any
				// non-null success value reloads the cards. Any what other than 546 falls through
				// to the default error.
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

	public BankCardRequestHandler(BankCardAdapter owner,
			BankCardManageActivity activity, String cardId, String pendingMessage) {
		this.owner = owner;
		activityRef = new WeakReference<BankCardManageActivity>(activity);
		this.pendingMessage = pendingMessage;
		this.cardId = cardId;
	}

}
