/*
 * Shows payment records in a list. Each row gets the trade type as its title with a matching icon,
 * the formatted trade time, the memo, and a signed amount coloured by the flow direction.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.PaymentDetails;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;
import java.util.Date;

public class PaymentDetailsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PaymentDetails> payments;

	public PaymentDetailsAdapter(Context context, ArrayList<PaymentDetails> payments) {
		this.context = context;
		this.payments = payments;
	}

	@Override
	public int getCount() {
		return payments.size();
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
		PaymentDetailsHolder holder;
		// A new row is inflated and its five views are cached in a holder on the tag; recycled
		// rows reuse it, and every view is reset below.
		if (convertView == null) {
			holder = new PaymentDetailsHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.payment_details_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.payment_details_operation);
			holder.memoView = (TextView) convertView.findViewById(R.id.payment_details_msg);
			holder.dateView = (TextView) convertView.findViewById(R.id.payment_details_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.payment_details_amount);
			holder.iconView = (ImageView) convertView.findViewById(R.id.payment_details_image);
			convertView.setTag(holder);
		} else {
			holder = (PaymentDetailsHolder) convertView.getTag();
		}
		
		String tradeType=payments.get(position).getTradeType();
		holder.titleView.setText(tradeType);
		
		// The default icon covers any trade type not matched below, including null, since each
		// comparison is called on the literal.
		int imageId=R.drawable.payment_details_default;
		if ("充值".equals(tradeType)) {
			imageId=R.drawable.payment_details_recharge;
		} else if ("解冻".equals(tradeType)) {
			imageId=R.drawable.payment_details_risk;
		} else if ("冻结".equals(tradeType)) {
			imageId=R.drawable.payment_details_freeze;
		} else if ("转账".equals(tradeType)) {
			imageId=R.drawable.payment_details_transfer;
		}
		holder.iconView.setImageResource(imageId);
		
		// The trade date is converted with Long.valueOf and turned into a Date by DateUtilSL,
		// which dateToStrLong then formats.
		Date date=DateUtilSL.getDateByLong(Long.valueOf(payments.get(position).getTradeDate()));
		holder.dateView.setText(DateUtilSL.dateToStrLong(date));
		
		holder.memoView.setText(payments.get(position).getMemo());
		
		String operation=payments.get(position).getBankrollFlowDirection();
		String sign;
		int colorId;
		// Direction picks sign and colour: 支出 gives a minus in red, 收入 gives a plus in green, and
		// anything else, null included, gets no sign and the third colour. For example, an
		// outgoing row shows - followed by the formatted amount and 元.
		if ("支出".equals(operation)) {
			sign="-";
			colorId=R.color.red_FE1C39;
		} else if ("收入".equals(operation)) {
			sign="+";
			colorId=R.color.green_49B39C;
		} else {
			sign="";
			colorId=R.color.text_color_DEB887;
		}
		
		holder.amountView.setText(sign+SLUtils.fmtMicrometer(payments.get(position).getTradeAmount())+"元");
		// The colour resource id is resolved through the context's resources before it is applied.
		holder.amountView.setTextColor(context.getResources().getColor(colorId));
		
		return convertView;
	}
}
