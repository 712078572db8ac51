/*
 * Feedback screen: submitSuggestion reads the text box and, unless it is blank after trimming,
 * posts the text with the customer id to the ADDSUGGESTFEEDBACK endpoint. SuggestionsHandler
 * receives the reply, closes the loading dialog and either reports the error or thanks the user
 * and closes the activity.
 */
package com.symelix.app.p2p.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_suggestions)
public class SuggestionsActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.content_input) EditText contentInput;
	@InjectView(R.id.submit_button) Button submitButton;
	/**
	 * Created with the activity itself; the handler holds it only weakly, so replies arriving
	 * after the activity is gone are dropped.
	 */
	private SuggestionsHandler handler = new SuggestionsHandler(this);
	
	/**
	 * 提交意见
	 */
	private void submitSuggestion() {
		String content = contentInput.getText().toString().trim();
		
		// Whitespace-only input counts as empty because of the trim above.
		if ("".equals(content)) {
			messageDialog.showMessage("请您输入您宝贵的意见!");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("suggestContent", content);
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			params.put("memo", "");
			
			// The reply is delivered to handler, which dismisses loadingDialog once it arrives.
			sendRequest(ApiEndpoint.ADDSUGGESTFEEDBACK.getUrl(), params, null, "ADDSUGGESTFEEDBACK", handler, true, "正在提交...");
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		rightView.setText(getString(R.string.suggestions));
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			this.submitSuggestion();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}
}
