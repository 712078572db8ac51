package com.symelix.app.p2p.util;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class InvestmentCondtionUtil {
    public static void intView(String txt_type, String identityStatus,String cycle, String yearRate,String yearRateBegin,String category,View view, CompoundButton.OnCheckedChangeListener listener) {


        final RadioButton rb_all = (RadioButton) view.findViewById(2131165795);
        final RadioButton rb_badStage = (RadioButton) view.findViewById(2131165796);
        final RadioButton rb_personalBusiness = (RadioButton) view.findViewById(2131165797);

        final RadioButton rb_jub = (RadioButton) view.findViewById(2131165800);
        final RadioButton rb_press_thre = (RadioButton) view
                .findViewById(2131165801);
        final RadioButton rb_press_six = (RadioButton) view
                .findViewById(2131165802);
        final RadioButton rb_press_year = (RadioButton) view
                .findViewById(2131165803);
        final RadioButton rb_press_all = (RadioButton) view
                .findViewById(2131165804);
        final RadioButton rb_press_all_all = (RadioButton) view
                .findViewById(2131165807);

        final RadioButton rb_rate_all = (RadioButton) view
                .findViewById(2131165808);
        final RadioButton rb_rate_five = (RadioButton) view
                .findViewById(2131165809);
        final RadioButton rb_rate_six = (RadioButton) view
                .findViewById(2131165810);
        final RadioButton rb_rate_nine = (RadioButton) view
                .findViewById(2131165811);
        final RadioButton rb_rate_all_all = (RadioButton) view
                .findViewById(2131165814);

        final RadioButton rb_category_all = (RadioButton) view
                .findViewById(2131165815);
        final RadioButton rb_category_AA=(RadioButton) view
                .findViewById(2131165816);
        final RadioButton rb_category_A=(RadioButton) view
                .findViewById(2131165817);
        final RadioButton rb_category_B=(RadioButton) view
                .findViewById(2131165818);
        final RadioButton rb_category_C=(RadioButton) view
                .findViewById(2131165819);
        final RadioButton rb_category_D=(RadioButton) view
                .findViewById(2131165820);
        final RadioButton rb_category_non=(RadioButton) view
                .findViewById(2131165821);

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
