/*
 * Runs requestJson on a worker thread and posts 273 on a null result, or 546 with the body in obj.
 */
package com.symelix.app.p2p.network;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class JsonPostTask implements Runnable {
	final String url;
	final HashMap params;
	final Handler handler;

	/**
	 * The params map is stored as given and only read later, when run executes on the executor.
	 */
	JsonPostTask(String url, HashMap params, Handler handler) {
		this.url = url;
		this.params = params;
		this.handler = handler;
	}

    @Override
    public void run() {
		final Message message = new Message();
		final String response = HttpClientUtil.requestJson(
				url, params);

		if (response == null) {
			message.what = 273;
			handler.sendMessage(message);
		} else {
			message.what = 546;
			message.obj = response;
			handler.sendMessage(message);
		}
	}
}
