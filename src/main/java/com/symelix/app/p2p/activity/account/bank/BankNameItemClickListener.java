package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

import com.symelix.app.p2p.model.BankCardInfo;

class BankNameItemClickListener implements AdapterView.OnItemClickListener {

	final UpdateBankActivity updateBankActivity;

	BankNameItemClickListener(UpdateBankActivity updateBankActivity) {
		super();
		this.updateBankActivity = updateBankActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		updateBankActivity.bankNameEdit.setText(((BankCardInfo) updateBankActivity.bankCards.get(position))
				.getBankName());
		updateBankActivity.selectedBank = (BankCardInfo) updateBankActivity.bankCards.get(position);
		updateBankActivity.popWindow.closePopWindow();
	}
}
