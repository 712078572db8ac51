/*
 * Offers an app update and downloads it. showDailog joins the change notes one per line and hands
 * the URL to DownloadClickListener. updateVersion streams the file to update.apk under
 * CorytTool.COMM_PATH, overwriting it, and reports each stage to the handler it is given.
 */
package com.symelix.app.p2p.util;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 版本检测：提示新版本，确认后下载安装包并显示进度
 */
public class CheckVersion {

	/** 安装包大小（字节） */
	static int maxSize;

	final BaseActivity context;
	/** 已是最新版本时是否提示 */
	final boolean isShowTip;
	ProgressDialog progressBar;
	final Handler progressHandler = new DownloadProgressHandler(this);

	public CheckVersion(BaseActivity context, boolean isShowTip) {
		this.context = context;
		this.isShowTip = isShowTip;
	}

	/**
	 * 提示有新版本及更新内容，确认后开始下载
	 */
	void showDailog(List<String> content, String apkUrl) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setTitle("发现新版本");
		dialog.setMessage(TextUtils.join("\n", content));
		dialog.setNegativeText("以后再说");
		dialog.setPositiveListener(new DownloadClickListener(this, apkUrl));
		dialog.create().show();
	}

	/**
	 * 下载安装包：先报大小（3），再报已下载字节数（0），完成时报 1，失败时报 2
	 */
	void updateVersion(Handler handler, String apkUrl) {
		// Blocking network and file I/O, so this must run off the main thread.
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
			// getContentLength is -1 when the server sends no length; the size is stored before
			// message 3, so the receiver can read it.
			maxSize = connection.getContentLength();
			handler.sendEmptyMessage(3);
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(new File(CorytTool.COMM_PATH, "update.apk"));
			byte[] buffer = new byte[4096];
			int total = 0;
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
				total += length;
				// Each message carries the running total as a string, e.g. 4096, 8192, then 10000
				// for a 10000-byte file when reads fill the buffer; the loop ends at end of
				// stream.
				handler.obtainMessage(0, String.valueOf(total)).sendToTarget();
			}
			out.close();
			in.close();
			handler.sendEmptyMessage(1);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
	}
}
