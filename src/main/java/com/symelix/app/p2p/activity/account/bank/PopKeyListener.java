/*
 * Closes the activity's popup on any key event that reaches the list, and returns false so the
 * event is still dispatched as usual.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.KeyEvent;
import android.view.View;

// PopWindow点击关闭
class PopKeyListener implements View.OnKeyListener {

	private final AddBankActivity activity;

	PopKeyListener(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int arg1, KeyEvent event) {
		activity.popWindow.closePopWindow();
		return false;
	}

}
