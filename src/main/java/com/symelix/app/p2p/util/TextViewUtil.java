/*
 * Masks phone and bank card numbers for display. It also restyles a row of TextView tabs so that
 * the one whose id matches the selection stands out.
 */
package com.symelix.app.p2p.util;

import android.content.Context;
import android.widget.TextView;

import com.symelix.app.p2p.R;

/**
 * TextView 工具类
 */
public class TextViewUtil {

    /**
     * 手机号段位隐藏
     */
    public static String getPhoneSlFormt(String phone) {
        // Only an eleven-character string is masked, so "13812345678" becomes "138****5678". Null
        // or any other length returns an empty string.
        if (phone != null && phone.length() == 11) {
            String phoneTop = phone.substring(0, 3);
            String phoneEnd = phone.substring(phone.length() - 4, phone.length());
            phone = phoneTop + "****" + phoneEnd;
        } else {
            return "";
        }
        return phone;
    }

    public static void setTextMoneyTow(TextView money, String text) {
    }

    /**
     * 银行卡隐藏
     */
    public static String getBankSlFormt(String bankno) {
        // Null becomes empty and fewer than four characters pass through unchanged. Otherwise the
        // first and last four are kept around ****, so "6222021234567890" gives "6222****7890".
        // Short inputs overlap: "12345" gives "1234****2345".
        if (bankno == null) {
            bankno = "";
        } else if (bankno.length() >= 4) {
            String bankTop = bankno.substring(0, 4);
            String bankEnd = bankno.substring(bankno.length() - 4, bankno.length());
            bankno = bankTop + "****" + bankEnd;
        }
        return bankno;
    }

    /**
     * TabHost切换
     *
     * @param context
     * @param intId     选中项的id
     * @param textViews
     */
    public static void changeBg(Context context, int intId, TextView[] textViews) {
        // Every tab is restyled on each call, so the previously selected tab returns to moneybg2
        // without being tracked.
        for (TextView tv : textViews) {
            if (tv.getId() == intId) {
                tv.setBackgroundResource(R.drawable.moneybg);
                tv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.moneybg2);
                tv.setTextColor(context.getResources().getColor(R.color.text_4a2f3a));
            }
        }
    }
}
