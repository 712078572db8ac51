/*
 * On confirmation of the success dialog, sets result code 291 with the trimmed mobile number added
 * to the activity's own intent, then finishes so the caller receives it.
 */
package com.symelix.app.p2p.activity.register;

import android.content.DialogInterface;

class RegisterSuccessListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	
	RegisterSuccessListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(291,
                activity.getIntent().putExtra("mobile", activity.mobileInput.getText().toString().trim()));
        activity.finish();
	}
}
