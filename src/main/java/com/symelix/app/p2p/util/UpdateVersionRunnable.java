package com.symelix.app.p2p.util;

//下载并更新版本
class UpdateVersionRunnable implements Runnable {

    final DownloadClickListener listener;
    UpdateVersionRunnable(DownloadClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.version.updateVersion(listener.version.progressHandler , listener.apkUrl);
    }
}
