/*
 * Forwards every tap to the bind-mobile activity's submitBindMobile, holding that activity
 * strongly.
 */
package com.symelix.app.p2p.activity.login;

import android.view.View;

/**
 * 绑定手机：提交
 */
class BindMobileSubmitListener implements View.OnClickListener {
	final BindMobileActivity activity;

	BindMobileSubmitListener(BindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitBindMobile();
	}
}
