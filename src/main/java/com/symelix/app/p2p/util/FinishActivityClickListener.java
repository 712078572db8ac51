package com.symelix.app.p2p.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final boolean finishActivity;
    final Context context;
     FinishActivityClickListener(boolean finishActivity, Context cxt) {
        this.finishActivity = finishActivity;
        this.context = cxt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishActivity) {
            ((Activity) context).finish(); //Вернусь на предыдущий
        }
    }
}
