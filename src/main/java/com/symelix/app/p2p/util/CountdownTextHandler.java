package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;

class CountdownTextHandler extends Handler {

    final DayNumberCountdown countdown;

    CountdownTextHandler(DayNumberCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        countdown.txtShow.setText(countdown.time);  //显示时间

    }

}
