package com.symelix.app.p2p.util;

import android.view.MotionEvent;
import android.view.View;

class PopWindowTouchListener implements View.OnTouchListener {

    final MyPopWindow popWindow;
    PopWindowTouchListener(MyPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popWindow.popupWindow != null) {
            popWindow.popupWindow.setFocusable(false);
            popWindow.closePopWindow();
        }
        return true;
    }
}
