package com.symelix.app.p2p.util;

import android.view.View;
import android.view.animation.Animation;

class SecondAnimListener implements Animation.AnimationListener {

    final MainAnimShow animation;
    SecondAnimListener(MainAnimShow animation){
        this.animation = animation;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {

        this.animation.btnShow2.setVisibility(View.VISIBLE);
        this.animation.showStartAnmin2();
    }

    public void onAnimationRepeat(Animation animation) {


    }

}
