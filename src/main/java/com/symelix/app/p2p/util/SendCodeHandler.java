package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;

//处理发送验证码的结果
class SendCodeHandler extends Handler {

    final ButtonVerificationUtil verification;

    SendCodeHandler(ButtonVerificationUtil buttonCodeUtil) {
        this.verification = buttonCodeUtil;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (verification.context.loadingDialog != null) {
            verification.context.loadingDialog.dismiss();
        }

        if (msg.what == 546) {
            ResultVo vo = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
            if (vo.getValue("success") == null) {
                verification.context.messageDialog.showMessage((String) vo.getValue("message"));
            } else {
                //发送成功，执行倒计时功能
                new CodeCountdownThread(verification).start();
                verification.context.messageDialog.showMessage("验证码发送成功");
            }
        } else {
            verification.context.messageDialog.showMessage(verification.context.getString(R.string.network_error));
        }


    }
}
