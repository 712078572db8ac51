/*
 * Runs one request off the calling thread and posts the result to an Android Handler. Message what
 * 273 carries no body, and what 546 carries the response string in obj.
 */
package com.symelix.app.p2p.network;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.SlLog;

import java.util.HashMap;

final class HttpRequestTask implements Runnable {

	final int requestType;
	final String url;
	final String serviceName;
	final HashMap params;
	final HashMap extraParams;
	final Handler handler;

	HttpRequestTask(int requestType, String url, String serviceName,
			HashMap params, HashMap extraParams, Handler handler) {
		this.requestType = requestType;
		this.url = url;
		this.serviceName = serviceName;
		this.params = params;
		this.extraParams = extraParams;
		this.handler = handler;
	}

	@Override
	public void run() {
		final Message message = new Message();
		String response = null;

		// Type 1 is a GET with serviceName used as the query string. Type 2 is the signed POST.
		// Any other type leaves response null, so it is reported as a failure.
		switch (requestType) {
		case 1:
			response = HttpClientUtil.getWithParams(url,
					serviceName);
			break;
		case 2:
			response = HttpClientUtil.postEncrypted(url,
					params, extraParams, serviceName);
			SlLog.e("result", String.valueOf(response));
			break;
		default:
			break;
		}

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
