package com.symelix.app.p2p.util;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.symelix.app.p2p.R;

public class InvestmentCondtionUtil {
    public static void intView(String txt_type, String identityStatus,String cycle, String yearRate,String yearRateBegin,String category,View view, CompoundButton.OnCheckedChangeListener listener) {


        final RadioButton rb_all = (RadioButton) view.findViewById(R.id.disperose_kind_all);
        final RadioButton rb_badStage = (RadioButton) view.findViewById(R.id.disperose_kind_certify);
        final RadioButton rb_personalBusiness = (RadioButton) view.findViewById(R.id.disperose_kind_field);

        final RadioButton rb_jub = (RadioButton) view.findViewById(R.id.term_all);
        final RadioButton rb_press_thre = (RadioButton) view
                .findViewById(R.id.term_3);
        final RadioButton rb_press_six = (RadioButton) view
                .findViewById(R.id.term_6);
        final RadioButton rb_press_year = (RadioButton) view
                .findViewById(R.id.term_12);
        final RadioButton rb_press_all = (RadioButton) view
                .findViewById(R.id.term_upper_12);
        final RadioButton rb_press_all_all = (RadioButton) view
                .findViewById(R.id.rate_all);

        final RadioButton rb_rate_all = (RadioButton) view
                .findViewById(R.id.rate_10);
        final RadioButton rb_rate_five = (RadioButton) view
                .findViewById(R.id.rate_12);
        final RadioButton rb_rate_six = (RadioButton) view
                .findViewById(R.id.rate_15);
        final RadioButton rb_rate_nine = (RadioButton) view
                .findViewById(R.id.rate_18);
        final RadioButton rb_rate_all_all = (RadioButton) view
                .findViewById(R.id.credit_all);

        final RadioButton rb_category_all = (RadioButton) view
                .findViewById(R.id.credit_aa);
        final RadioButton rb_category_AA=(RadioButton) view
                .findViewById(R.id.credit_a);
        final RadioButton rb_category_A=(RadioButton) view
                .findViewById(R.id.credit_b);
        final RadioButton rb_category_B=(RadioButton) view
                .findViewById(R.id.credit_c);
        final RadioButton rb_category_C=(RadioButton) view
                .findViewById(R.id.credit_d);
        final RadioButton rb_category_D=(RadioButton) view
                .findViewById(R.id.credit_e);
        final RadioButton rb_category_non=(RadioButton) view
                .findViewById(R.id.credit_xx);

        if ("".equals(txt_type)) {
            rb_all.setChecked(true);
        } else if ("信用认证标".equals(txt_type)) {
            rb_badStage.setChecked(true);
        } else {
            rb_personalBusiness.setChecked(true);
        }

        if ("".equals(cycle) && "".equals(identityStatus)) {
            rb_jub.setChecked(true);
        } else if ("3".equals(cycle)) {
            rb_press_thre.setChecked(true);
        } else if ("6".equals(cycle)) {
            rb_press_six.setChecked(true);
        } else if ("12".equals(cycle)) {
            rb_press_year.setChecked(true);
        } else {
            rb_press_all.setChecked(true);
        }

        if ("".equals(yearRateBegin)&&"".equals(yearRate)) {
            rb_press_all_all.setChecked(true);
        } else if ("0.12".equals(yearRateBegin)) {
            rb_rate_all.setChecked(true);
        } else if ("0.15".equals(yearRateBegin)) {
            rb_rate_five.setChecked(true);
        } else if ("0.18".equals(yearRateBegin)) {
            rb_rate_six.setChecked(true);
        } else {
            rb_rate_nine.setChecked(true);
        }

        if ("".equals(category)) {
            rb_rate_all_all.setChecked(true);
        }else if ("AA".equals(category)){
            rb_category_all.setChecked(true);
        } else if ("A".equals(category)) {
            rb_category_AA.setChecked(true);
        } else if ("B".equals(category)) {
            rb_category_A.setChecked(true);
        } else if ("C".equals(category)) {
            rb_category_B.setChecked(true);
        } else if ("D".equals(category)) {
            rb_category_C.setChecked(true);
        } else if ("E".equals(category)) {
            rb_category_D.setChecked(true);
        } else {
            rb_category_non.setChecked(true);
        }

        rb_all.setOnCheckedChangeListener(listener);
        rb_badStage.setOnCheckedChangeListener(listener);
        rb_personalBusiness.setOnCheckedChangeListener(listener);

        rb_jub.setOnCheckedChangeListener(listener);
        rb_press_all_all.setOnCheckedChangeListener(listener);
        rb_press_thre.setOnCheckedChangeListener(listener);
        rb_press_six.setOnCheckedChangeListener(listener);
        rb_press_year.setOnCheckedChangeListener(listener);
        rb_press_all.setOnCheckedChangeListener(listener);

        rb_rate_all_all.setOnCheckedChangeListener(listener);
        rb_rate_all.setOnCheckedChangeListener(listener);
        rb_rate_five.setOnCheckedChangeListener(listener);
        rb_rate_six.setOnCheckedChangeListener(listener);
        rb_rate_nine.setOnCheckedChangeListener(listener);

        rb_category_all.setOnCheckedChangeListener(listener);
        rb_category_A.setOnCheckedChangeListener(listener);
        rb_category_B.setOnCheckedChangeListener(listener);
        rb_category_C.setOnCheckedChangeListener(listener);
        rb_category_D.setOnCheckedChangeListener(listener);
        rb_category_non.setOnCheckedChangeListener(listener);
        rb_category_AA.setOnCheckedChangeListener(listener);



    }
}
