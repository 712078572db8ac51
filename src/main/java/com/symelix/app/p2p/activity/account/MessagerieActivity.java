/*
 * Lists the customer's site messages in a pull-to-refresh list, fetched in pages of 15. Pulling
 * the header reloads from page zero, pulling the footer asks for the next page, and each reply
 * goes to messageHandler.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.MessageAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.Messages;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_messagerie)
public class MessagerieActivity extends BaseActivity implements View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	@InjectView(R.id.refresh_pull_to_refresh) PullToRefreshView refreshView;
	@InjectView(R.id.message_list_view) ListView messageList;
	@Inject ArrayList<Messages> messages;
	MessageAdapter adapter;
    /**
     * Zero-based page number that loadMessages turns into an offset; page 2 gives start 30 with
     * length 15.
     */
    int pageIndex=0;
	private Handler messageHandler = new MessagerieHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        this.loadMessages();
    }

    private void loadMessages(){
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("custId", MyApplication.getInstance().getCustInfo().getId());
    	params.put("start", String.valueOf(pageIndex*15));
    	params.put("length", "15");
    	this.sendRequest(ApiEndpoint.FINDALLSITEMESSAGEBUCUSTID.getUrl(),params, null,"FINDALLSITEMESSAGEBUCUSTID", messageHandler,true, "正在加载...");
    }
    
    @Override
    protected void initViews(){
    	super.initViews();
    	this.rightView.setText(this.getString(R.string.title_messagerie_list));
    	this.refreshView.setOnFooterRefreshListener(this);
    	this.refreshView.setOnHeaderRefreshListener(this);
    	// The back view finishes the screen through onClick.
    	this.backView.setOnClickListener(this);
    }
    
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Advanced before the request is sent, so the next footer pull asks for the page after
		// this one whatever the reply.
		this.pageIndex++;
		this.loadMessages();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		this.pageIndex=0;
		this.loadMessages();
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
