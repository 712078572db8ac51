/*
 * Asks for confirmation before deleting the card at the captured position; code 2 makes the dialog
 * listener call deleteCard with the card's id.
 */
package com.symelix.app.p2p.adpter;

import android.view.View;

import com.symelix.app.p2p.model.BankCardInfo;

class DeleteBankCardClickListener implements View.OnClickListener {

	final BankCardAdapter owner;

	final int position;

	DeleteBankCardClickListener(BankCardAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		BankCardInfo card = owner.cards.get(position);
		owner.showConfirmDialog("删除银行卡", "您确定删除该银行卡", 2, card.getId());
	}

}
