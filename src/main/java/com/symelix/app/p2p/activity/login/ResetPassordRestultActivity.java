/*
 * Confirmation screen shown after a successful login-password change; it only sets up the base
 * views and its title.
 */
package com.symelix.app.p2p.activity.login;

import android.os.Bundle;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;

import roboguice.inject.ContentView;

/**
 * 密码修改成功页面
 */
@ContentView(R.layout.reset_passord_pestult_activity)
public class ResetPassordRestultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		rightView.setText("密码修改成功");
	}
}
