/*
 * Recomputes the expected income each time the join amount text changes, by multiplying the typed
 * amount by the plan's year rate and writing the formatted result to the tip text.
 */
package com.symelix.app.p2p.activity.investment;

import android.text.Editable;
import android.text.TextWatcher;

import com.symelix.app.p2p.util.SLUtils;

import java.math.BigDecimal;

/**
 * 加入金额输入框，实时显示预期收益
 */
class InvestmentPlanAmountWatcher implements TextWatcher {

    final InvestmentPlanJoinActivity activity;

    InvestmentPlanAmountWatcher(InvestmentPlanJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // 计算预期年化收益
            BigDecimal amount;
            try {
                // Partial input such as "." or "-" fails to parse, so the tip shows 0元 instead of
                // the watcher throwing.
                amount = new BigDecimal(s.toString());
            } catch (NumberFormatException e) {
                activity.tipText.setText("0元");
                return;
            }
            BigDecimal rate = new BigDecimal(activity.planInfo.getYearRate());
            // The rate is applied as it is, with no term factor: amount 1000 and rate 0.08 give
            // 80.00 before thousands formatting.
            BigDecimal expectedIncome = amount.multiply(rate);
            activity.tipText.setText(SLUtils.fmtMicrometer(expectedIncome.toString()) + "元");
        } else {
            activity.tipText.setText("0元");
        }
    }

}
