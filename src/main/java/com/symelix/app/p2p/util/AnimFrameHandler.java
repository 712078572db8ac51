package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AnimFrameHandler extends Handler {
    final MainAnimShow animation;

    AnimFrameHandler(MainAnimShow animation) {
        this.animation = animation;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (animation.frame == 38) {
            animation.btnShow1.setVisibility(View.VISIBLE);
            animation.showStartAnmin1();
        }

        animation.imageView.setImageResource(animation.getImageBg(animation.frame));
        animation.frame++;
    }

}
