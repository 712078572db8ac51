/*
 * Opens the set-default or cancel-default confirmation for the card at the position captured at
 * construction.
 */
package com.symelix.app.p2p.adpter;

import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.BankCardInfo;

class DefaultBankCardClickListener implements View.OnClickListener {

	final BankCardAdapter owner;

	final int position;

	DefaultBankCardClickListener(BankCardAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		TextView defaultTextView = (TextView) v;
		BankCardInfo card = owner.cards.get(position);
		// The clicked label picks the action: text equal to the set-default string gives code 0,
		// and any other text gives code 1, which the dialog listener pairs with the cancel
		// message.
		if (defaultTextView
				.getText()
				.toString()
				.equals(owner.context.getResources()
						.getString(R.string.gointosetdefault))) {
			owner.showConfirmDialog("设置默认银行卡", "您确定将该银行卡设置为默认银行卡吗?", 0,
					card.getId());
		} else {
			owner.showConfirmDialog("取消默认银行卡", "您确定将该银行卡取消默认?", 1, card.getId());
		}
	}

}
