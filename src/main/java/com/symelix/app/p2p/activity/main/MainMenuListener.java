package com.symelix.app.p2p.activity.main;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 侧滑菜单监听，空实现
 */
class MainMenuListener implements SlidingMenu.OnOpenedListener {

    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opening the sliding menu triggers no action.
     */
    @Override
    public void onOpened() {

    }
}
