/*
 * Attaches to an EditText a new BankCardTextWatcher built around that same field. Each call adds
 * one more listener.
 */
package com.symelix.app.p2p.util;

import android.content.Context;
import android.widget.EditText;

public class EditWatcher {
    static int len;

    public static void setEditTextWatcher(EditText et, Context context) {

        et.addTextChangedListener(new BankCardTextWatcher(et));
    }
}
