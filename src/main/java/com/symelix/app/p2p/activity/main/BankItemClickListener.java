/*
 * Dialog click listener that opens one of four account screens, chosen by the type fixed at
 * construction rather than by the clicked button index. Types 0 to 3 open bank card management,
 * escrow account, certification and withdraw-password setup; any other type does nothing.
 */
package com.symelix.app.p2p.activity.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.symelix.app.p2p.activity.account.CertificationActivity;
import com.symelix.app.p2p.activity.account.EscrowAccountActivity;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.activity.login.WithdrawPwdActivity;

class BankItemClickListener implements android.content.DialogInterface.OnClickListener {
	final MyBankFragment fragment;
	final int type;

	BankItemClickListener(MyBankFragment fragment, int type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (type) {
		case 0:
			Intent intent = new Intent(fragment.activity, BankCardManageActivity.class);
			fragment.activity.startActivity(intent);
			break;
		case 1:
			Intent escrowIntent = new Intent(fragment.activity, EscrowAccountActivity.class);
			fragment.activity.startActivity(escrowIntent);
			break;
		case 2:
			Intent certificationIntent = new Intent(fragment.activity, CertificationActivity.class);
			fragment.activity.startActivity(certificationIntent);
			break;
		// Unlike the other cases, this one launches through the fragment itself and adds a
		// "RESET_PASSORD" extra holding the set-transaction-password text.
		case 3:
			Intent withdrawPwdIntent = new Intent(fragment.activity, WithdrawPwdActivity.class);
			withdrawPwdIntent.putExtra("RESET_PASSORD", "设置交易密码");
			fragment.startActivity(withdrawPwdIntent);
		default:
			break;
		}
	}
}
