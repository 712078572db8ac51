/*
 * Handles the reply to a submitted bid. On code 546 it maps the JSON to a ResultVo. With no
 * success entry it shows the reply's message; otherwise it shows a success notice, sets result
 * code 291 for the caller and finishes the activity. Any other code shows a connection-failure
 * message.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 对象结果处理器，异步事件线程未返回时，调起loading事件，并在数据返回时消除在loading事件
 * 异步事件返回后，解析JASON将string转换为目标对象
 */
class BidResultHandler extends Handler {

	WeakReference<BidActivity> activityRef;

	public BidResultHandler(BidActivity activity) {
		activityRef = new WeakReference<BidActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) { // 当前Activity存在时
			if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();// 消除loading事件
            }// 如果有loading事件，进行消除
			if (msg.what == 546) { // 异步返回码为成功时
				ResultVo result = GJsonUtil.toObject(msg.obj.toString(),
						ResultVo.class);// 将获得的String强制转换为有数据的对象

				// Only the presence of success is tested, not its value.
				if (result.getValue("success") == null) { // 如果返回值中没有success参数，则认为失败
					activityRef.get().messageDialog.showMessage(
							(String) result.getValue("message"));// 调起失败提示
				} else {
					activityRef.get().messageDialog.showMessage("投标成功!");// 调起成功提示
                    activityRef.get().setResult(291);// 设置Activity回调值
					activityRef.get().finish();// 关闭当前Activity
				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");// 调起失败提示
			}
		}
	}
}
