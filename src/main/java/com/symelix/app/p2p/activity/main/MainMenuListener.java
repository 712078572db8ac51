package com.symelix.app.p2p.activity.main;

import com.jeremyfeinstein.slidingmenu.lib.n;

/**
 * 侧滑菜单监听，空实现
 */
class MainMenuListener implements n {

    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
