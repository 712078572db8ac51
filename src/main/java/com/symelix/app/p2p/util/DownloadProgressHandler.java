package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;

class DownloadProgressHandler extends Handler {

    final CheckVersion checkVersion;

    DownloadProgressHandler(CheckVersion checkVersion) {
        this.checkVersion = checkVersion;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            checkVersion.progressBar.setMax(CheckVersion.maxSize);
        }

        if (msg.what == 0) {
            checkVersion.progressBar.setProgress(Integer.parseInt(msg.obj.toString()));
        } else if (msg.what == 1) {
            checkVersion.progressBar.dismiss();
            checkVersion.context.finish();
            System.exit(0);
        } else if (msg.what == 2) {
            checkVersion.progressBar.dismiss();
            checkVersion.context.messageDialog.showMessage(checkVersion.context.getString(R.string.network_error));
        }
    }

}
