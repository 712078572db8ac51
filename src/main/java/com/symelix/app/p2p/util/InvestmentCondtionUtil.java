/*
 * Restores a saved investment filter into a filter view. Each of four groups of radio buttons
 * (type, term, rate, credit category) is checked to match the stored strings, and then one shared
 * listener is attached to all 21 buttons. The buttons are checked before the listener is attached,
 * so restoring them does not notify that listener. Each choice goes through an if/else chain whose
 * final branch catches every unmatched value. That includes null, because "".equals(null) is
 * false.
 */
package com.symelix.app.p2p.util;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.symelix.app.p2p.R;

public class InvestmentCondtionUtil {
    public static void intView(String txt_type, String minTerm,String maxTerm, String minRate,String maxRate,String category,View view, CompoundButton.OnCheckedChangeListener listener) {


        final RadioButton rb_all = (RadioButton) view.findViewById(R.id.disperose_kind_all);
        final RadioButton rb_certify = (RadioButton) view.findViewById(R.id.disperose_kind_certify);
        final RadioButton rb_field = (RadioButton) view.findViewById(R.id.disperose_kind_field);

        final RadioButton rb_term_all = (RadioButton) view.findViewById(R.id.term_all);
        final RadioButton rb_term_3 = (RadioButton) view
                .findViewById(R.id.term_3);
        final RadioButton rb_term_6 = (RadioButton) view
                .findViewById(R.id.term_6);
        final RadioButton rb_term_12 = (RadioButton) view
                .findViewById(R.id.term_12);
        final RadioButton rb_term_more = (RadioButton) view
                .findViewById(R.id.term_upper_12);
        final RadioButton rb_rate_all = (RadioButton) view
                .findViewById(R.id.rate_all);

        final RadioButton rb_rate_10 = (RadioButton) view
                .findViewById(R.id.rate_10);
        final RadioButton rb_rate_12 = (RadioButton) view
                .findViewById(R.id.rate_12);
        final RadioButton rb_rate_15 = (RadioButton) view
                .findViewById(R.id.rate_15);
        final RadioButton rb_rate_18 = (RadioButton) view
                .findViewById(R.id.rate_18);
        final RadioButton rb_category_all = (RadioButton) view
                .findViewById(R.id.credit_all);

        final RadioButton rb_category_AA = (RadioButton) view
                .findViewById(R.id.credit_aa);
        final RadioButton rb_category_A=(RadioButton) view
                .findViewById(R.id.credit_a);
        final RadioButton rb_category_B=(RadioButton) view
                .findViewById(R.id.credit_b);
        final RadioButton rb_category_C=(RadioButton) view
                .findViewById(R.id.credit_c);
        final RadioButton rb_category_D=(RadioButton) view
                .findViewById(R.id.credit_d);
        final RadioButton rb_category_E=(RadioButton) view
                .findViewById(R.id.credit_e);
        final RadioButton rb_category_non=(RadioButton) view
                .findViewById(R.id.credit_xx);

        // Only the empty string selects "all", and only the exact type label selects the certify
        // button. Any other text, including null, selects the field button.
        if ("".equals(txt_type)) {
            rb_all.setChecked(true);
        } else if ("信用认证标".equals(txt_type)) {
            rb_certify.setChecked(true);
        } else {
            rb_field.setChecked(true);
        }

        // "All" needs both ends of the term to be empty. Otherwise only maxTerm is checked.
        // Example: minTerm "12" with maxTerm "" matches none of 3, 6 or 12 and falls to the
        // over-12 button.
        if ("".equals(maxTerm) && "".equals(minTerm)) {
            rb_term_all.setChecked(true);
        } else if ("3".equals(maxTerm)) {
            rb_term_3.setChecked(true);
        } else if ("6".equals(maxTerm)) {
            rb_term_6.setChecked(true);
        } else if ("12".equals(maxTerm)) {
            rb_term_12.setChecked(true);
        } else {
            rb_term_more.setChecked(true);
        }

        // The button is chosen from maxRate, and each one is checked by the next threshold up.
        // Example: maxRate "0.15" checks rb_rate_12. A minRate of "0.18" with an empty maxRate
        // falls through to rb_rate_18. The match is on exact text, so "0.150" also falls to
        // rb_rate_18.
        if ("".equals(maxRate)&&"".equals(minRate)) {
            rb_rate_all.setChecked(true);
        } else if ("0.12".equals(maxRate)) {
            rb_rate_10.setChecked(true);
        } else if ("0.15".equals(maxRate)) {
            rb_rate_12.setChecked(true);
        } else if ("0.18".equals(maxRate)) {
            rb_rate_15.setChecked(true);
        } else {
            rb_rate_18.setChecked(true);
        }

        // Category codes are compared exactly and are case-sensitive. Example: "aa" or "F" does
        // not match and checks the credit_xx button.
        if ("".equals(category)) {
            rb_category_all.setChecked(true);
        }else if ("AA".equals(category)){
            rb_category_AA.setChecked(true);
        } else if ("A".equals(category)) {
            rb_category_A.setChecked(true);
        } else if ("B".equals(category)) {
            rb_category_B.setChecked(true);
        } else if ("C".equals(category)) {
            rb_category_C.setChecked(true);
        } else if ("D".equals(category)) {
            rb_category_D.setChecked(true);
        } else if ("E".equals(category)) {
            rb_category_E.setChecked(true);
        } else {
            rb_category_non.setChecked(true);
        }

        // One listener serves every group, so it has to tell them apart by the CompoundButton
        // passed to it.
        rb_all.setOnCheckedChangeListener(listener);
        rb_certify.setOnCheckedChangeListener(listener);
        rb_field.setOnCheckedChangeListener(listener);

        rb_term_all.setOnCheckedChangeListener(listener);
        rb_rate_all.setOnCheckedChangeListener(listener);
        rb_term_3.setOnCheckedChangeListener(listener);
        rb_term_6.setOnCheckedChangeListener(listener);
        rb_term_12.setOnCheckedChangeListener(listener);
        rb_term_more.setOnCheckedChangeListener(listener);

        rb_category_all.setOnCheckedChangeListener(listener);
        rb_rate_10.setOnCheckedChangeListener(listener);
        rb_rate_12.setOnCheckedChangeListener(listener);
        rb_rate_15.setOnCheckedChangeListener(listener);
        rb_rate_18.setOnCheckedChangeListener(listener);

        rb_category_AA.setOnCheckedChangeListener(listener);
        rb_category_B.setOnCheckedChangeListener(listener);
        rb_category_C.setOnCheckedChangeListener(listener);
        rb_category_D.setOnCheckedChangeListener(listener);
        rb_category_E.setOnCheckedChangeListener(listener);
        rb_category_non.setOnCheckedChangeListener(listener);
        rb_category_A.setOnCheckedChangeListener(listener);



    }
}
