/*
 * Handles a click in the bank popup: it shows the chosen bank's name, stores the entry at that
 * position of bankCards as the selection submitBank sends, and closes the popup.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

// 开户银行PopWindow点击
class BankItemClickListener implements AdapterView.OnItemClickListener {

	final AddBankActivity activity;

	BankItemClickListener(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.bankNameEdit
				.setText(activity.bankCards.get(position).getBankName());
		activity.selectedBank = activity.bankCards.get(position);
		activity.popWindow.closePopWindow();
	}

}
