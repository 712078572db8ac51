/*
 * Shows claim transfer listings as rows, one row per ClaimTransferingInfo. getView reuses rows
 * through a ClaimTransferViewHolder kept in the view tag. It fills in the title, remaining
 * principal, amounts and listing end date, and attaches a ClaimTransferClickListener that holds
 * the row position. The holder field is rebound on every getView call, so it only refers to the
 * row being drawn.
 */
package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.ClaimTransferingInfo;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;
import java.util.Date;

public class ClaimTransferAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Scratch reference to the holder of the row currently being bound, cleared at the start of
     * each getView.
     */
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

    /**
     * A recycled row reuses the holder from its tag. A new row inflates claim_transfer_list_item
     * and looks up all fourteen child views once.
     */
    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        this.holder = null;
        if (view == null) {
            this.holder = new ClaimTransferViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(R.layout.claim_transfer_list_item, null);
            this.holder.layout = (LinearLayout) view.findViewById(R.id.claim_item_layout);
            this.holder.titleView = (TextView) view.findViewById(R.id.claim_item_title);
            this.holder.primaryText = (TextView) view.findViewById(R.id.item_primary_text);
            this.holder.secondaryText = (TextView) view.findViewById(R.id.item_secondary_text);
            this.holder.principalView = (TextView) view.findViewById(R.id.claim_item_principal);
            this.holder.principalLabel = (TextView) view.findViewById(R.id.claim_item_principal_label);
            this.holder.amountView = (TextView) view.findViewById(R.id.claim_item_amount);
            this.holder.priceLabel = (TextView) view.findViewById(R.id.claim_item_price_label);
            this.holder.amountLabel = (TextView) view.findViewById(R.id.claim_item_amount_label);
            this.holder.dateView = (TextView) view.findViewById(R.id.item_date_text);
            this.holder.extraLayout = (LinearLayout) view.findViewById(R.id.claim_item_extra_layout);
            this.holder.extraTextA = (TextView) view.findViewById(R.id.claim_item_extra_a);
            this.holder.extraTextB = (TextView) view.findViewById(R.id.claim_item_extra_b);
            this.holder.actionButton = (Button) view.findViewById(R.id.claim_item_action);
            view.setTag(this.holder);
        } else {
            this.holder = (ClaimTransferViewHolder) view.getTag();
        }
        // The action button is hidden on every row, including recycled ones.
        this.holder.actionButton.setVisibility(View.GONE);
        // Even positions use btn_chage_bg and odd ones use btn_chage_bg_gray, so rows 0 and 2 look
        // alike and row 1 differs.
        if (i % 2 == 0) {
            this.holder.layout.setBackgroundResource(R.drawable.btn_chage_bg);
        } else {
            this.holder.layout.setBackgroundResource(R.drawable.btn_chage_bg_gray);
        }
        this.holder.layout.setOnClickListener(new ClaimTransferClickListener(this, i));
        this.holder.titleView.setText(this.transfers.get(i).getLoanTitle());
        // Amounts go through SLUtils.fmtMicrometer and get 元 (yuan) appended.
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getRemainderPrincipal()) + "元");
        // The fixed labels read "remaining principal", "transfer price" and "listing end date".
        this.holder.principalLabel.setText("剩余本金");
        this.holder.priceLabel.setText("转让价格");
        this.holder.principalView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getRemainderPrincipal()) + "元");
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.transfers.get(i).getTradeAmount()) + "元");
        this.holder.amountLabel.setText("挂牌终止日期");
        // latestTradeDate must be a numeric string, because Long.valueOf throws
        // NumberFormatException when it is empty or not a number. getDateByLong turns the number
        // into a Date, and dateToStr turns that Date into the shown text.
        Date dateByLong = DateUtilSL.getDateByLong(Long.valueOf(this.transfers.get(i).getLatestTradeDate()));
        this.holder.dateView.setText(DateUtilSL.dateToStr(dateByLong));
        return view;
    }
}
