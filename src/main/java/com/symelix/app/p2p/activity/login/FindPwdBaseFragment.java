/*
 * Shared base for the password recovery fragments; it looks up the common mobile, code and button
 * views in a fragment's inflated view.
 */
package com.symelix.app.p2p.activity.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;

/**
 * 找回登录密码基类
 * 
 */
public class FindPwdBaseFragment extends Fragment {

	protected EditText mobileEdit;
	public EditText codeEdit; // 给子类广播使用
	protected Button sendCodeButton;
	protected Button submitButton;
	protected Button nextButton;

	protected String pageType = "1";

	/**
	 * Call this with the inflated root before using the fields; any id that is absent from that
	 * layout leaves its field null.
	 */
	protected void bindViews(View view) {
		mobileEdit = (EditText) view.findViewById(R.id.mobile);
		codeEdit = (EditText) view.findViewById(R.id.code);
		sendCodeButton = (Button) view.findViewById(R.id.send_code_button);
		submitButton = (Button) view.findViewById(R.id.submit_button);
		nextButton = (Button) view.findViewById(R.id.next_button);
	}
}
