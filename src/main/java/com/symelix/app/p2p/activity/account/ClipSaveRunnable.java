/*
 * Runs on a background thread. It takes the clipped bitmap, saves it as a PNG under
 * PhotoPathProvider.getPath(), dismisses the loading dialog, and finishes ClipActivity with
 * RESULT_OK and the file path in the "path" extra.
 */
package com.symelix.app.p2p.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.symelix.app.p2p.network.helper.PhotoPathProvider;
import com.symelix.app.p2p.util.ImageTools;

class ClipSaveRunnable implements Runnable {
    final ClipConfirmListener listener;

    ClipSaveRunnable(ClipConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = listener.activity.clipImageLayout.getClippedBitmap();

        // The file is named by the current time in milliseconds; for example, a base path P and a
        // time of 1234567890123 give P + "1234567890123.png".
        String fileName = PhotoPathProvider.getPath() + System.currentTimeMillis() + ".png";
        ImageTools.savePhotoToSDCard(bitmap, fileName);

        listener.activity.loadingDialog.dismiss();

        Intent data = new Intent();
        data.putExtra("path", fileName);

        // The result must be set before finish() so that the caller receives it together with the
        // saved path.
        listener.activity.setResult(Activity.RESULT_OK, data);

        listener.activity.finish();
    }
}
