/*
 * Closes the activity's popup on any key event on the view it is attached to.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
	final UpdateBankActivity updateBankActivity;
	PopupKeyListener(UpdateBankActivity updateBankActivity) {
		super();
		this.updateBankActivity = updateBankActivity;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		updateBankActivity.popWindow.closePopWindow();
		// Returning false leaves the key event unconsumed, so other handlers still receive it.
		return false;
	}
}
