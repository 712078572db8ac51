/*
 * Runs uploadFiles on a worker thread and reports through the Handler, using 273 when nothing came
 * back and 546 with the first response line in obj.
 */
package com.symelix.app.p2p.network;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.List;

final class UploadTask implements Runnable {
	final String url;
	final List files;
	final HashMap params;
	final Handler handler;

	UploadTask(String url, List files, HashMap params,
					  Handler handler) {
		this.url = url;
		this.files = files;
		this.params = params;
		this.handler = handler;
	}

    @Override
    public void run() {
		// A new Message is built for each run, because a Message must not be sent twice while
		// still queued.
		final Message message = new Message();
		final String uploadResponse = HttpClientUtil.uploadFiles(
				url, files, params);

		if (uploadResponse == null) {
			message.what = 273;
			handler.sendMessage(message);
		} else {
			message.what = 546;
			message.obj = uploadResponse;
			handler.sendMessage(message);
		}
	}
}
