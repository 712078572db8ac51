/*
 * On confirm, shows the clip screen's loading dialog and starts a ClipSaveRunnable on a new
 * thread, so that cropping and the file write run off the UI thread.
 */
package com.symelix.app.p2p.activity.account;

import android.view.View;

class ClipConfirmListener implements View.OnClickListener {
    final ClipActivity activity;

    ClipConfirmListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.show();
        activity.loadingDialog.setMessage("请稍后...");

        Thread thread = new Thread(new ClipSaveRunnable(this));
        thread.start();
    }
}
