/*
 * Click listener for MainActivity's back view; it keeps the activity reference and does nothing on
 * click.
 */
package com.symelix.app.p2p.activity.main;

import android.view.View;

/**
 * 返回按钮点击监听，空实现
 */
class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
