package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.model.ClaimTransferingInfo;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;
import java.util.Date;

public class ClaimTransferAdapter extends BaseAdapter {
    Activity activity;
    ClaimTransferViewHolder holder;
    ArrayList<ClaimTransferingInfo> transfers;

    public ClaimTransferAdapter(Activity activity, ArrayList<ClaimTransferingInfo> transferList) {
        this.activity = activity;
        this.transfers = transferList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.transfers.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        this.holder = null;
        if (view == null) {
            this.holder = new ClaimTransferViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(2130903062, (ViewGroup) null);
            this.holder.layout = (LinearLayout) view.findViewById(2131165467);
            this.holder.titleView = (TextView) view.findViewById(2131165469);
            this.holder.primaryText = (TextView) view.findViewById(2131165378);
            this.holder.secondaryText = (TextView) view.findViewById(2131165379);
            this.holder.principalView = (TextView) view.findViewById(2131165471);
            this.holder.principalLabel = (TextView) view.findViewById(2131165470);
            this.holder.amountView = (TextView) view.findViewById(2131165473);
            this.holder.priceLabel = (TextView) view.findViewById(2131165472);
            this.holder.amountLabel = (TextView) view.findViewById(2131165474);
            this.holder.dateView = (TextView) view.findViewById(2131165475);
            this.holder.extraLayout = (LinearLayout) view.findViewById(2131165476);
            this.holder.extraTextA = (TextView) view.findViewById(2131165477);
            this.holder.extraTextB = (TextView) view.findViewById(2131165479);
            this.holder.actionButton = (Button) view.findViewById(2131165480);
            view.setTag(this.holder);
        } else {
            this.holder = (ClaimTransferViewHolder) view.getTag();
        }
        this.holder.actionButton.setVisibility(8);
        if (i % 2 == 0) {
            this.holder.layout.setBackgroundResource(2130837527);
        } else {
            this.holder.layout.setBackgroundResource(2130837528);
        }
        this.holder.layout.setOnClickListener(new ClaimTransferClickListener(this, i));
        this.holder.titleView.setText(this.transfers.get(i).getLoanTitle());
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getRemainderPrincipal()) + "元");
        this.holder.principalLabel.setText("剩余本金");
        this.holder.priceLabel.setText("转让价格");
        this.holder.principalView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getRemainderPrincipal()) + "元");
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getTradeAmount()) + "元");
        this.holder.amountLabel.setText("挂牌终止日期");
        Date dateByLong = DateUtilSL.getDateByLong(Long.valueOf(this.transfers.get(i).getLatestTradeDate()));
        this.holder.dateView.setText(DateUtilSL.dateToStr(dateByLong));
        return view;
    }
}
