package com.symelix.app.p2p.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class BankCardTextWatcher implements TextWatcher {

    private Boolean selfChange; //控制是程序自己改变还是用户改变
    private String digits;     //字符串缓存
    private int cursor;        //光标位置
    private String previousText = "";

    final EditText editText;

    BankCardTextWatcher(EditText editCredit) {
        this.editText = editCredit;
        selfChange = true;
        digits = "";
        cursor = 0;
    }

    public void afterTextChanged(Editable s) {
        if (!s.toString().replace(" ", "").equals(digits)) {
            digits = s.toString().replace(" ", "");                             //去除空白字符串
            int length = digits.toString().split("").length;                   //分割字符串的长度
            int splitTime = 4;
            StringBuffer reslut = new StringBuffer();
            String[] strs = digits.toString().split("");                       //数字字符创的数组
            for (int i = 0; i < length; i++) {
                if (!strs[i].equals("")) {
                    reslut.append(strs[i]);
                    if (reslut.length() % splitTime == 0) {
                        reslut.append(" ");
                        splitTime += 5;
                    }
                }
            }
            selfChange = false;
            editText.setText(reslut);                   //添加分隔字符之后的字符串
            if (cursor >= editText.length()) {   //如果之前的光标覆盖了新的字符串则光标就改为最后
                cursor = editText.length();
            }
            editText.setSelection(cursor);                    //设置光标位置

        } else {
            selfChange = true;                              //字符串无变化
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousText = s.toString();
        EditWatcher.len = s.length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (before + 2 > EditWatcher.len) {

            editText.selectAll();
        }
        if (selfChange) {
            if (s.toString().length() < previousText.length()) {
                cursor = start - 1;
                if (cursor < 0) {
                    cursor = 0;
                }
            } else {
                if ((cursor + 1) % 5 == 0) {        //字符间 的空白以及删除情况分别处理
                    cursor += 1;
                }
            }
            if (cursor + 1 == s.length()) {
                cursor = editText.length();
            } else {
                if ((cursor + 1) <= editText.length()) {
                    cursor += 1;
                }
            }
        }

    }

}
