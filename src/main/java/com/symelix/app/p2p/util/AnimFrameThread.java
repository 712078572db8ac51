package com.symelix.app.p2p.util;

class AnimFrameThread extends Thread {

    final MainAnimShow animation;
    AnimFrameThread(MainAnimShow animation){
        this.animation = animation;
    }

    @Override
    public void run() {
        super.run();

        try {
            while (this.animation.frame < 39) {
                Thread.sleep(100);
                this.animation.handler.sendEmptyMessage(291);

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
