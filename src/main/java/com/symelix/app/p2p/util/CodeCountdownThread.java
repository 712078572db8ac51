package com.symelix.app.p2p.util;

//获取验证码倒计时
class CodeCountdownThread extends Thread {

    final ButtonVerificationUtil verification;
    CodeCountdownThread(ButtonVerificationUtil buttonCodeUtil) {
        this.verification = buttonCodeUtil;
    }
    @Override
    public void run() {
        super.run();
        try {


            while (verification.seconds > 0) {


                Thread.sleep(1000);

                verification.myCodeHandler.sendEmptyMessage(291);

            }


        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
