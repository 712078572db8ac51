/*
 * Applies one page of transfer record JSON to ClaimTransferRecordFramgent. Both the refresh and
 * load-more indicators are stopped first on every reply, whatever the outcome and even when the
 * activity is gone. The fragment is held strongly and the activity weakly; once the activity has
 * been collected, nothing else happens.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.ClaimTransferableAdapter;
import com.symelix.app.p2p.model.ClaimTransferableRecordInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class ClaimTransferRecordHandler extends Handler {
    WeakReference<ClaimTransferActivity> activityRef;
    ClaimTransferRecordFramgent recordFragment;

    public ClaimTransferRecordHandler(ClaimTransferActivity activity,
                                      ClaimTransferRecordFramgent fragment) {
        activityRef = new WeakReference<ClaimTransferActivity>(activity);
        recordFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        recordFragment.refreshView.stopLoadMore();
        recordFragment.refreshView.stopRefresh();
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                String jsonStr = msg.obj.toString();
                ArrayList<ClaimTransferableRecordInfo> transferableRecordInfos = ProjectJsonChage
                        .claimTransferableRecordInfos(jsonStr);

                // An empty page shows the no-more-data message and leaves the current records and
                // adapter as they are.
                if (transferableRecordInfos.size() < 1) {
                    activityRef.get().messageDialog.showMessage("没有更多数据了");
                } else {
                    // Page index 0 means a fresh load, so the list and adapter are replaced. Later
                    // pages are appended to the same list, and the existing adapter is notified.
                    if (recordFragment.pageIndex == 0) {
                        recordFragment.records = transferableRecordInfos;
                        recordFragment.adapter = new ClaimTransferableAdapter(activityRef.get(), recordFragment.records);
                        recordFragment.listView.setAdapter(recordFragment.adapter);
                    } else {
                        recordFragment.records.addAll(transferableRecordInfos);
                        recordFragment.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                activityRef.get().messageDialog.showMessage("没有更多数据了");
            }
        }
    }
}
