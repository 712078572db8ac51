package com.symelix.app.p2p.util;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.symelix.app.p2p.network.ThreadPoolManager;

//确认下载新版本
class DownloadClickListener implements DialogInterface.OnClickListener {

    final CheckVersion version;
    final  String apkUrl;
    DownloadClickListener(CheckVersion version,String apkUrl) {
        this.version = version;
        this.apkUrl=apkUrl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        version.progressBar = new ProgressDialog(version.context);
        version.progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        version.progressBar.setCanceledOnTouchOutside(false);
        version.progressBar.show();
        ThreadPoolManager.getInstance().getExecutor().execute(new UpdateVersionRunnable(this));

    }
}
