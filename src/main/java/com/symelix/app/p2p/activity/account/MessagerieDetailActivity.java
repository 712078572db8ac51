/*
 * Shows one site message passed in through the intent and tells the server it has been read unless
 * it is already marked read.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.model.Messages;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.DateUtilSL;

import java.util.Date;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_messagerie_detail)
public class MessagerieDetailActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.message_title_text_view) TextView titleText;
	@InjectView(R.id.send_time_text_view) TextView sendTimeText;
	@InjectView(R.id.content_text_view) TextView contentText;
	@InjectView(R.id.send_user_text_view) TextView senderText;
	@InjectView(R.id.receiver_text_view) TextView receiverText;

	private Handler updateStatusHandler = new MessagerieDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

	private void markAsRead(Messages message){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id",message.getId());
		this.sendRequest(ApiEndpoint.UPDATESITEMESSAGESTATUS.getUrl(),params, null,"UPDATESITEMESSAGESTATUS",updateStatusHandler,false,"");
	}
    
    @Override
    protected void initViews(){
    	super.initViews();
    	this.rightView.setText(this.getString(R.string.title_messagerie_list));
    	
    	// The extra must be present, since every field read below dereferences it.
    	Messages message = (Messages)this.getIntent().getSerializableExtra("com.symelix.app.p2p.activity.account.TAGE_INFO");
    	this.titleText.setText(message.getSendTitle());
		// sendDate must be a decimal number string; Long.valueOf throws NumberFormatException on
		// anything else before DateUtilSL converts it.
		Date sendDate=DateUtilSL.getDateByLong(Long.valueOf(message.getSendDate()));
		this.sendTimeText.setText(DateUtilSL.dateToStrLong(sendDate));
    	// Content is parsed as HTML, so tags in it are rendered rather than shown as text.
    	this.contentText.setText(Html.fromHtml(message.getSendContent()));
    	this.senderText.setText(message.getSendNickName());
    	this.receiverText.setText(message.getReceiveNickName());
    	
    	this.backView.setOnClickListener(this);

		// Only messages whose status is not the read value "已读" are reported; the request passes
		// false and an empty message text.
		if(!"已读".equals(message.getIsRead())){
			this.markAsRead(message);
		}
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			this.finish();
			break;
		default:
			break;
		}
	}
}
