/*
 * Binds messages to rows, replacing an empty, null or administrator sender with a fixed platform
 * name and writing that name back into the message. The date is formatted from epoch milliseconds
 * when present, and four text views change color according to the read flag. Each row gets a
 * MessageClickListener that marks the message read and refreshes this adapter, so the next bind
 * shows the read color.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.Messages;
import com.symelix.app.p2p.util.DateUtilSL;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends BaseAdapter{
	/**
	 * Holder shared across getView calls; it is reset and reassigned on each bind.
	 */
	MessageHolder holder;
	Context context;
	ArrayList<Messages> messages;
	public MessageAdapter(Context context,ArrayList<Messages> messages){
		this.context = context;
		this.messages = messages;
	}
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if(convertView == null){
			holder = new MessageHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.mgs_container);
			holder.senderView= (TextView) convertView.findViewById(R.id.tv_sender);
			holder.dateView= (TextView) convertView.findViewById(R.id.tv_date);
			holder.titleView= (TextView) convertView.findViewById(R.id.tv_title);
			holder.contentView= (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}else{
			holder = (MessageHolder) convertView.getTag();
		}
		String sender = messages.get(position).getSendNickName();

		// Empty and the administrator value are replaced. The literal-first equals calls tolerate
		// null, so the null check is reached and null is replaced too.
		if("".equals(sender) || sender == null || "系统管理员".equals(sender) ){
			sender = "示例平台";
		}
		holder.senderView.setText(sender);
		// Because the substituted sender is written back, the detail screen receives the displayed
		// name rather than the raw value.
		messages.get(position).setSendNickName(sender);
		// A missing or empty send date shows empty text, which also clears the old date on a
		// recycled row.
		if(messages.get(position).getSendDate() != null && !"".equals(messages.get(position).getSendDate())){
			Date date = DateUtilSL.getDateByLong(Long.valueOf(messages.get(position).getSendDate()));
			holder.dateView.setText(DateUtilSL.dateToStrLong(date));
		}else{
			holder.dateView.setText("");
		}
		holder.titleView.setText(messages.get(position).getSendTitle());
		// Only the exact unread value gets font_subtitle; any other value, including null, gets
		// hint_num.
		if("未读".equals(messages.get(position).getIsRead())){
			holder.titleView.setTextColor(context.getResources().getColor(R.color.font_subtitle));
			holder.dateView.setTextColor(context.getResources().getColor(R.color.font_subtitle));
			holder.senderView.setTextColor(context.getResources().getColor(R.color.font_subtitle));
			holder.contentView.setTextColor(context.getResources().getColor(R.color.font_subtitle));
		}else{
			holder.titleView.setTextColor(context.getResources().getColor(R.color.hint_num));
			holder.dateView.setTextColor(context.getResources().getColor(R.color.hint_num));
			holder.senderView.setTextColor(context.getResources().getColor(R.color.hint_num));
			holder.contentView.setTextColor(context.getResources().getColor(R.color.hint_num));
		}
		holder.container.setOnClickListener(new MessageClickListener(this,position));
		return convertView;
	}

}
