package com.symelix.app.p2p.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class StartIntentClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final Intent intent;

    StartIntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(intent);
    }
}
