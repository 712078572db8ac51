/*
 * Collects a real name and an 18-digit ID card number and submits them for identity verification.
 * A submit tap first requests the customer's verification count, with the reply going to
 * authCountHandler, and disables the button; submitVerification validates the input and sends the
 * verification request, whose reply goes to verifyHandler.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.Identity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_personal_certification)
public class CertificationActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.real_name_edit_text) EditText nameEdit;				//真实姓名输入框
	@InjectView(R.id.id_card_edit_text) EditText idCardEdit;				//身份证号码输入框
	@InjectView(R.id.submit_button) Button submitButton;
	int authCount=0;

	private Handler verifyHandler = new CertificationResultHandler(this);
	private Handler authCountHandler = new CertificationHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
	
		this.rightView.setText(this.getString(R.string.account_setting_5));
		this.submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			this.loadAuthCount();
			// Disabled at once so repeat taps cannot queue more requests; nothing in this class
			// enables it again.
			this.submitButton.setClickable(false);
			this.submitButton.setBackgroundResource(R.drawable.button_login_unclickable);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 提交认证
	 */
	final void submitVerification(){
		try {
			// Lowercasing with Locale.CHINA changes only Latin letters in the name.
			String realName = this.nameEdit.getText().toString().trim().toLowerCase(Locale.CHINA);
			String idCard = this.idCardEdit.getText().toString().trim();
			// Computed before the empty and length checks, but its message, empty when the number
			// is valid, is shown only after they pass; for example a 17-character number stops at
			// the length check.
			String error = Identity.IDCardValidate(idCard);
			
			if("".equals(realName)){
				this.messageDialog.showMessage("请输入真实姓名");
			}else if("".equals(idCard)){
				this.messageDialog.showMessage("请输入身份证号码");
			}else if(idCard.length() != 18){
				this.messageDialog.showMessage("身份证号码必须18位");
			}else if(!"".equals(error)){
				this.messageDialog.showMessage(error);
			}else{
				HashMap<String,String> params = new HashMap<String,String>();
				params.put("credentialsCode",idCard);
				params.put("custId",MyApplication.getInstance().getCustInfo().getId());
				HashMap<String,String> postParams = new HashMap<String,String>();
				postParams.put("custName", realName);
				this.sendRequest(ApiEndpoint.VERYIFYIDENTIFICATION.getUrl(), postParams, params,"VERYIFYIDENTIFICATION",verifyHandler,true,"正在处理....");
			}
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
	}

	public void loadAuthCount(){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("custId",MyApplication.getInstance().getCustInfo().getId());
		this.sendRequest(ApiEndpoint.GETREALNAMEAUTHCOUNT.getUrl(), params, null,"GETREALNAMEAUTHCOUNT",authCountHandler,true,"正在处理....");
	}
	
}
