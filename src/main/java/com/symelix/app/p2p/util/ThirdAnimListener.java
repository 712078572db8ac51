package com.symelix.app.p2p.util;

import android.view.View;
import android.view.animation.Animation;

class ThirdAnimListener implements Animation.AnimationListener {

    final MainAnimShow animation;
    ThirdAnimListener(MainAnimShow animation){
        this.animation = animation;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {

        this.animation.btnShow3.setVisibility(View.VISIBLE);
        this.animation.showStartAnmin3();
    }

    public void onAnimationRepeat(Animation animation) {

    }

}
