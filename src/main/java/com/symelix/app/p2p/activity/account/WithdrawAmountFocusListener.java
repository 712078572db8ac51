package com.symelix.app.p2p.activity.account;

import android.view.View;
import android.widget.EditText;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.SLUtils;

import java.math.BigDecimal;

class WithdrawAmountFocusListener implements View.OnFocusChangeListener {
    final WithdrawActivity activity;

    WithdrawAmountFocusListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.withdraw_amount:
                if (!hasFocus) {
                    EditText amountEdit = (EditText) v;
                    //获取提现金额
                    String withdrawFee = amountEdit.getText().toString();
                    if (SLUtils.isAmount(withdrawFee)) {
                        BigDecimal amount = new BigDecimal(withdrawFee);
                        //加上两元
                        BigDecimal deduct = amount.add(new BigDecimal(2));
                        //失去焦点时显示计算后的金额
                        activity.noticeText.setText(SLUtils.fmtMicrometer(deduct.toString()) + "元");
                    }
                }
                break;
        }
    }
}
