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
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.bankInput.setText((CharSequence) activity.bankNames.get(arg2));
        //获取当前所选银行code
        activity.bankCode = Constant.BANK_CODE[arg2];
        activity.popWindow.closePopWindow();
    }
}
