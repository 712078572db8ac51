/*
 * Click handler for a bank card row. It looks up the card at the stored position in the owning
 * adapter's list and opens the update screen with that card as a serializable extra.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.symelix.app.p2p.activity.account.bank.UpdateBankActivity;

class BankClickListener implements View.OnClickListener{
	final int position;
	final BankCardAdapter owner;

	BankClickListener(BankCardAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putSerializable("bankInfo",owner.cards.get(position));
		Intent intent = new Intent(owner.context,UpdateBankActivity.class).putExtras(extras);
		owner.context.startActivity(intent);
	}

}
