/*
 * Carries out a confirmed bank-card dialog choice: the action code and card id fixed at
 * construction decide whether a default-card request is sent or the card is deleted.
 */
package com.symelix.app.p2p.adpter;

import android.content.DialogInterface;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.network.ApiEndpoint;

class BankCardDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	final BankCardAdapter owner;

	final int action;

	final String cardId;

	BankCardDialogClickListener(BankCardAdapter owner, int action,
			String cardId) {
		this.owner = owner;
		this.action = action;
		this.cardId = cardId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Codes 0 and 1 hit the same endpoint with the same key and differ only in the message
		// text passed on; any code other than 0, 1 or 2 does nothing.
		switch (action) {
		case 0:
			BankCardAdapter.requestCard(owner, cardId, ApiEndpoint.SETCUSTDEFAULTBANK.getUrl(),
					"SETCUSTDEFAULTBANK", owner.context.getResources()
							.getString(R.string.gointosetdefault));
			break;
		case 1:
			BankCardAdapter.requestCard(owner, cardId, ApiEndpoint.SETCUSTDEFAULTBANK.getUrl(),
					"SETCUSTDEFAULTBANK", owner.context.getResources()
							.getString(R.string.gointosetdefault_cancel));
			break;
		case 2:
			owner.deleteCard(cardId);
			break;
		}
	}

}
