/*
 * Drives the entry animation of a screen: an image view and three buttons are held, and a Handler
 * is built around this instance. startAnim runs an AnimFrameThread on this instance. The first two
 * button animations attach SecondAnimListener and ThirdAnimListener, which receive this instance.
 * The third animation attaches no listener.
 */
package com.symelix.app.p2p.util;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class MainAnimShow  {
    int frame = 5;
    ImageView imageView;
    Button btnShow1, btnShow2, btnShow3;
    Handler handler = new AnimFrameHandler(this);

    public MainAnimShow(ImageView imageView, Button btnShow1,
            Button btnShow2, Button btnShow3) {
        this.imageView = imageView;
        this.btnShow1 = btnShow1;
        this.btnShow2 = btnShow2;
        this.btnShow3 = btnShow3;

    }

    /**
     * @param maiShowCount
     * @return 背景图资源，当前总是 0
     */
    final int getImageBg(int maiShowCount) {
        return 0;
    }

    /**
     * @category 按钮向左进入
     */
    final void showStartAnmin1() {
        // Starts one full button width to the left of its place and slides to its place, with no
        // vertical movement. It runs for 1000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new SecondAnimListener(
                this));
        btnShow1.startAnimation(translateAnimation);
    }

    /**
     * @category 按钮向右进入
     */
    public void showStartAnmin2() {
        // Mirror of the first animation: it starts one button width to the right and slides in
        // over 1000 ms.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

        translateAnimation2.setDuration(1000);

        translateAnimation2.setAnimationListener(new ThirdAnimListener(
                this));
        btnShow2.startAnimation(translateAnimation2);
    }

    /**
     * @category 按钮渐显进入
     */
    public void showStartAnmin3() {
        // Fades btnShow3 from fully transparent to fully opaque over 1000 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        btnShow3.startAnimation(alphaAnimation);
    }

    /**
     * @category 启动动画线程
     */
    public void startAnim() {
        // Each call starts a separate thread, so repeated calls run several at once.
        new AnimFrameThread(this).start();
    }

}
