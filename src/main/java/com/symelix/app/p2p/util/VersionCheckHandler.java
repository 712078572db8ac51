package com.symelix.app.p2p.util;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.VersionInfo;

//版本检测结果处理
class VersionCheckHandler extends Handler {

    final CheckVersion checkVersion;
    VersionCheckHandler(CheckVersion checkVersion) {
        this.checkVersion = checkVersion;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (checkVersion.context.loadingDialog != null) {
            checkVersion.context.loadingDialog.dismiss();
        }

        if (msg.what == 546) {

            String result = msg.obj.toString();
            if(!"".equals(result)){
                VersionInfo version=GJsonUtil.toObject(result, VersionInfo.class);
                if(version!=null){
                    if("1".equals(version.getCode())){
                        checkVersion.showDailog(version.getContent(), version.getUrl());
                    }else{
                        if(checkVersion.isShowTip)
                        checkVersion.context.messageDialog.showMessage("您的已经是最新版本！");
                    }
                }
            }
        } else {
            checkVersion.context.messageDialog.showMessage(checkVersion.context.getString(R.string.network_error));
        }
    }

}
