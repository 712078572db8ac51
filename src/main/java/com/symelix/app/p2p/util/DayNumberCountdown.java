/*
 * Holds a countdown split into days, hours, minutes and seconds, together with the TextView that
 * shows it. startTime runs a CountdownRunnable on a new thread and a CountdownTextHandler is kept
 * alongside it. Both are built around this instance. stopTime only sets the isClean flag and does
 * not interrupt the thread.
 */
package com.symelix.app.p2p.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

@SuppressLint("HandlerLeak")
public class DayNumberCountdown {
    long day = 0, hour = 0, min = 0, second = 0;
    String time = "";
    TextView txtShow;

    boolean isClean = false;

    Handler mHandler = new CountdownTextHandler(DayNumberCountdown.this);

    Runnable runnable = new CountdownRunnable(
            DayNumberCountdown.this);

    public DayNumberCountdown(Context context, long day, long hour, long min,
                              long second, TextView txtShow) {
        // Field initialisers run before this body, so time is still empty here and the view is
        // cleared.
        txtShow.setText(time);

        this.day = day;
        this.hour = hour;
        this.min = min;
        this.second = second;
        this.txtShow = txtShow;

    }

    public DayNumberCountdown(Context context, TextView txtShow) {
        this.txtShow = txtShow;
    }

    public void startTime() {
        // Each call starts one more thread, so calling it twice runs the runnable twice at once.
        new Thread(runnable).start();
    }

    public void stopTime() {
        this.isClean = true;
    }



}
