/*
 * Handles the avatar upload reply for AccountActivity. For what 546 the trimmed text of msg.obj is
 * saved as the cached customer's head image URL and a success message is shown. The image is then
 * downloaded on a ThreadPoolManager worker and posted back to this handler to set a rounded
 * drawable on avatarImage. Any other what value shows the failure message.
 */
package com.symelix.app.p2p.activity.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ThreadPoolManager;
import com.symelix.app.p2p.view.RoundedBitmapDrawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * 头像上传返回处理：保存头像地址，下载后以圆形显示
 */
class HeadImageHandler extends Handler {
	WeakReference<AccountActivity> activityRef;

	public HeadImageHandler(AccountActivity activity) {
		activityRef = new WeakReference<AccountActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		AccountActivity activity = activityRef.get();
		if (activity != null) {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				// Trimmed so whitespace around the response body does not become part of the URL
				// that is stored and opened.
				final String url = msg.obj.toString().trim();
				MyApplication.getInstance().getCustInfo().setHeadImage(url);
				activity.messageDialog.showMessage("头像上传成功");
				// The download does blocking network I/O through URL.openStream, so it runs on a
				// pool thread and not on the thread handling this message.
				ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
					@Override
					public void run() {
						showHeadImage(url);
					}
				});
			} else {
				activity.messageDialog.showMessage("头像上传失败");
			}
		}
	}

	/**
	 * 下载头像（后台线程），在界面上显示为圆形
	 */
	private void showHeadImage(String url) {
		try {
			InputStream in = new URL(url).openStream();
			final Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// post puts the view update back on this handler's Looper; the weak reference is
			// checked again because the activity may have closed during the download.
			post(new Runnable() {
				@Override
				public void run() {
					// BitmapFactory.decodeStream returns null for data it cannot decode, so in
					// that case the avatar is left as it was.
					if (activityRef.get() != null && bitmap != null) {
						activityRef.get().avatarImage.setImageDrawable(new RoundedBitmapDrawable(bitmap));
					}
				}
			});
		} catch (Exception e) {
			// A bad URL or an I/O error is only printed; the avatar stays unchanged.
			e.printStackTrace();
		}
	}
}
