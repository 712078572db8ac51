/*
 * Dialog button listener for MoreFragment whose onClick does nothing, so a click triggers no extra
 * work.
 */
package com.symelix.app.p2p.activity.main;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final MoreFragment fragment;

	DismissDialogListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
