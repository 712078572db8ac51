/*
 * Fills the withdrawal screen's bank card dropdown with one row per card. Each row shows the bank
 * name and, in parentheses, the card number as formatted by TextViewUtil.getBankSlFormt. The bank
 * name comes from Constant.BANK_NAME at the index that Util.getBankIndex returns for the card's
 * bank name. Each row is inflated from R.layout.dropdown_item once and then reused through the
 * BankCardViewHolder stored in its tag.
 */
package com.symelix.app.p2p.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.BankListInfo;
import com.symelix.app.p2p.util.Constant;
import com.symelix.app.p2p.util.TextViewUtil;
import com.symelix.app.p2p.util.Util;

import java.util.ArrayList;

/**
 * 绑定银行卡适配器
 *
 */
class BankCardAdapter extends BaseAdapter {
    final WithdrawActivity activity;

    /**
     * The list is kept as passed in, so changes the caller makes to it appear on the next getView.
     * getCount reads its size, so it must not be null.
     */
    private ArrayList<BankListInfo.BankWithdraw> bankList;

    /**
     * 构造方法
     *
     * @param activity： 上下文对象
     * @param bankList:  数据
     */
    public BankCardAdapter(WithdrawActivity activity,
                           ArrayList bankList) {
        super();
        this.activity=activity;
        this.bankList = bankList;
    }

    @Override
    public int getCount() {
        return bankList.size();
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
        BankCardViewHolder holder;
        System.out.println(position);
        // A new row gets a fresh holder stored as its tag, and a recycled row returns its stored
        // holder. Because of this, every row's tag must be a BankCardViewHolder.
        if (convertView == null) {
            holder = new BankCardViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.dropdown_item, null);

            holder.bankNameView = (TextView) convertView
                    .findViewById(R.id.bank_name_view);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }

        // For example, a bank name mapped to index 3 and a formatted card number F give the text
        // BANK_NAME[3] + "(" + F + ")".
        holder.bankNameView.setText(Constant.BANK_NAME[Util
                .getBankIndex(bankList.get(position).getBankName())]
                + "("
                + TextViewUtil.getBankSlFormt(bankList
                .get(position).getCardNo()) + ")");

        return convertView;
    }
}
