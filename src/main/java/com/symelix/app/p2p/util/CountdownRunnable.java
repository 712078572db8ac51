package com.symelix.app.p2p.util;

class CountdownRunnable implements Runnable {

    final DayNumberCountdown countdown;

    CountdownRunnable(DayNumberCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        while (!countdown.isClean) {
            try {
                if (countdown.day >= 0 & countdown.hour >= 0 & countdown.min >= 0 & countdown.second >= 0) {

                    countdown.time = countdown.day + "天" + countdown.hour + "时" + countdown.min + "分" + countdown.second + "秒";

                    countdown.second--;
                    if (countdown.second < 0) {
                        countdown.second = 59;
                        countdown.min--;
                        if (countdown.min < 0) {
                            countdown.min = 59;
                            countdown.hour--;
                            if (countdown.hour < 0) {
                                countdown.hour = 23;
                                countdown.day--;
                            }
                        }
                    }
                    countdown.mHandler.sendEmptyMessage(0);

                    Thread.sleep(1000);
                } else {
                    countdown.time = "招标已截止";
                    countdown.mHandler.sendEmptyMessage(0);
                    countdown.isClean = true;
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
