/*
 * Handles a tap on a bank in the popup list. It puts the bank name in the name field, records that
 * card as the selected bank and closes the popup.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

class BankNameItemClickListener implements AdapterView.OnItemClickListener {

	final UpdateBankActivity updateBankActivity;

	BankNameItemClickListener(UpdateBankActivity updateBankActivity) {
		super();
		this.updateBankActivity = updateBankActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		updateBankActivity.bankNameEdit.setText(updateBankActivity.bankCards.get(position)
				.getBankName());
		// The card taken by position becomes the activity's selectedBank, which later update steps
		// read.
		updateBankActivity.selectedBank = updateBankActivity.bankCards.get(position);
		updateBankActivity.popWindow.closePopWindow();
	}
}
