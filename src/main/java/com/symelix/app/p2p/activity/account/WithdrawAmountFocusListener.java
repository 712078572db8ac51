/*
 * When the withdraw amount field loses focus, this shows the entered amount plus 2 yuan in
 * deductText, formatted by SLUtils.fmtMicrometer.
 */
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
        // Only R.id.withdraw_amount is handled; focus changes on other views do nothing.
        switch (v.getId()) {
            case R.id.withdraw_amount:
                if (!hasFocus) {
                    EditText amountEdit = (EditText) v;
                    //获取提现金额
                    String amountText = amountEdit.getText().toString();
                    // Text that SLUtils.isAmount rejects leaves deductText as it was.
                    if (SLUtils.isAmount(amountText)) {
                        // BigDecimal keeps the typed decimal exact. For example, "100.50" plus 2
                        // gives "102.50", which is then formatted and shown with 元.
                        BigDecimal amount = new BigDecimal(amountText);
                        //加上两元
                        BigDecimal deduct = amount.add(new BigDecimal(2));
                        //失去焦点时显示计算后的金额
                        activity.deductText.setText(SLUtils.fmtMicrometer(deduct.toString()) + "元");
                    }
                }
                break;
        }
    }
}
