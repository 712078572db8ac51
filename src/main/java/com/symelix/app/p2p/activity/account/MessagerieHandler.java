/*
 * Merges one page of the message list into MessagerieActivity's paging state. A reply for
 * pageIndex 0 replaces the list and creates a new MessageAdapter. Later pages are appended to
 * activity.messages and the existing adapter is notified, so both must already exist whenever
 * pageIndex is above 0. An empty page or a failed request steps pageIndex back by one, never below
 * 0.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.MessageAdapter;
import com.symelix.app.p2p.model.MessagerieInfo;
import com.symelix.app.p2p.model.Messages;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class MessagerieHandler extends Handler {
    WeakReference<MessagerieActivity> activityRef;

    public MessagerieHandler(MessagerieActivity activity) {
        this.activityRef = new WeakReference<MessagerieActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }

            MessagerieActivity activity = activityRef.get();
            //刷新加载动画消失
            activity.refreshView.onHeaderRefreshComplete();
            activity.refreshView.onFooterRefreshComplete();

            if (msg.what == 546) {
                MessagerieInfo info = GJsonUtil.toObject(msg.obj.toString(), MessagerieInfo.class);
                // getData() must return a non-null list, because its size is read right away.
                ArrayList<Messages> target = info.getData();
                if (target.size() < 1) {
                    //数据列表不够一条，提示没有更多消息
                    activityRef.get().messageDialog.showMessage("没有更多数据了");
                    // For example, pageIndex 3 with an empty reply becomes 2, while pageIndex 0
                    // stays 0.
                    if (activity.pageIndex > 0) {
                        activity.pageIndex--;
                    }
                } else {
                    if (activity.pageIndex == 0) {
                        //首次加载显示
                        activity.messages = target;
                        // The adapter wraps the same list object as activity.messages, which is
                        // why appending to that list later is enough.
                        activity.adapter = new MessageAdapter(activity,
                                activity.messages);
                        //绑定数据到页面
                        activity.messageList.setAdapter(activity.adapter);
                    } else {
                        //上拉数据和加载原数据
                        activity.messages.addAll(target);
                        // addAll changed the list the adapter already holds, so
                        // notifyDataSetChanged redraws the rows without building a new adapter.
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                activity.messageDialog.showMessage(
                        activityRef.get().defaultErrorMessage);
                if (activity.pageIndex > 0) {
                    activity.pageIndex--;
                }
            }
        }
    }
}
