package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;

//获取验证码倒计时
class CodeCountdownHandler extends Handler {


    final ButtonVerificationUtil verification;
    CodeCountdownHandler(ButtonVerificationUtil buttonCodeUtil) {
        this.verification = buttonCodeUtil;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (verification.seconds > 0)

        {
            verification.btnCode.setEnabled( false);
            verification.btnCode.setText(verification.seconds + "秒");

        } else

        {
            verification.btnCode.setEnabled(true);
            verification.btnCode.setText("获取验证码");

        }
        verification.seconds--;

    }
}
