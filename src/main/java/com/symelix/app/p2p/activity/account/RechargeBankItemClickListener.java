/*
 * When a bank is picked from the recharge popup, this writes its name into the bank field, records
 * the matching code from Constant.BANK_CODE, and closes the popup.
 */
package com.symelix.app.p2p.activity.account;

import android.view.View;
import android.widget.AdapterView;

import com.symelix.app.p2p.util.Constant;

class RechargeBankItemClickListener implements AdapterView.OnItemClickListener {
    final RechargeActivity activity;

    RechargeBankItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bankInput.setText(activity.bankNames.get(position));
        //获取当前所选银行code
        activity.bankCode = Constant.BANK_CODE[position];
        activity.popWindow.closePopWindow();
    }
}
