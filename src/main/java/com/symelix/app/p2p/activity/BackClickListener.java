/*
 * Closes the given activity when the view it is attached to is clicked.
 */
package com.symelix.app.p2p.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final BaseActivity activity;
	BackClickListener(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
}
