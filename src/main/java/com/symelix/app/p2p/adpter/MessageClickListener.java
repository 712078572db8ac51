/*
 * Opens the message detail screen with the message as an extra. It then marks that message read
 * and calls notifyDataSetChanged so MessageAdapter redraws the row in the read color.
 */
package com.symelix.app.p2p.adpter;

import android.content.Intent;
import android.view.View;

import com.symelix.app.p2p.activity.account.MessagerieDetailActivity;

class MessageClickListener implements View.OnClickListener{
	final int position;
	final MessageAdapter owner;

	MessageClickListener(MessageAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,MessagerieDetailActivity.class);
		intent.putExtra("com.symelix.app.p2p.activity.account.TAGE_INFO",owner.messages.get(position));
		owner.context.startActivity(intent);
		owner.messages.get(position).setIsRead("已读");
		owner.notifyDataSetChanged();
	}

}
