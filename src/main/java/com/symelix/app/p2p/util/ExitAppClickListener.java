package com.symelix.app.p2p.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class ExitAppClickListener implements DialogInterface.OnClickListener {

     final Context context;

     ExitAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) context).finish();
        System.exit(0);
    }

}
