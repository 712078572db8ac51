/*
 * Keeps at most two digits after the first decimal point by deleting anything past them after each
 * edit. Example: "12.3456" has its dot at 2, length 7 gives 5 > 3, so characters 5 to 7 are
 * deleted, leaving "12.34". The delete fires this watcher again; then 5 - 2 = 3, so nothing more
 * is removed.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额、利率输入框，最多保留两位小数
 */
class AmountInputWatcher implements TextWatcher {

    final AutoTenderChangeActivity activity;

    AmountInputWatcher(AutoTenderChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf(".");
        // Text without a dot, or with two or fewer digits after it, is left alone.
        if (dot >= 0 && s.length() - dot > 3) {
            s.delete(dot + 3, s.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
