/*
 * Dialog button listener for MyBankFragment whose onClick does nothing, so a click triggers no
 * extra work.
 */
package com.symelix.app.p2p.activity.main;

import android.content.DialogInterface;

class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {
	final MyBankFragment fragment;

	EmptyDialogListener(MyBankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
