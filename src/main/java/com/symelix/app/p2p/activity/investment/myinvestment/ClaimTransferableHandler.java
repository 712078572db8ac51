/*
 * Applies one page of transferable claim JSON, parsed by ProjectJsonChage.projectInfos, to
 * ClaimTransferableFramgent, using the same paging rules as the other claim transfer list
 * handlers. Refresh and load-more indicators are stopped before the activity check, so they end
 * even when the activity has been collected.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.ClaimTransferableInfoAdapter;
import com.symelix.app.p2p.model.ClaimTransferableInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class ClaimTransferableHandler extends Handler {
    WeakReference<ClaimTransferActivity> activityRef;
    ClaimTransferableFramgent claimableFragment;

    public ClaimTransferableHandler(ClaimTransferActivity activity,
                                    ClaimTransferableFramgent fragment) {
        activityRef = new WeakReference<ClaimTransferActivity>(activity);
        claimableFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        claimableFragment.refreshView.stopLoadMore();
        claimableFragment.refreshView.stopRefresh();
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                String jsonStr = msg.obj.toString();
                ArrayList<ClaimTransferableInfo> transferableInfos = ProjectJsonChage
                        .projectInfos(jsonStr);

                // An empty result, or a what other than 546, shows the no-more-data message and
                // leaves the records, adapter and page index untouched.
                if (transferableInfos.size() < 1) {
                    activityRef.get().messageDialog.showMessage("没有更多数据了");
                } else {
                    // On page 0 the parsed list becomes records and a new adapter is bound. On
                    // later pages the items are added to that same list, so the adapter created at
                    // page 0 must still exist.
                    if (claimableFragment.pageIndex == 0) {
                        claimableFragment.records = transferableInfos;
                        claimableFragment.adapter = new ClaimTransferableInfoAdapter(activityRef.get(),
                                claimableFragment.records);
                        claimableFragment.listView.setAdapter(claimableFragment.adapter);
                    } else {
                        claimableFragment.records.addAll(transferableInfos);
                        claimableFragment.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                activityRef.get().messageDialog.showMessage("没有更多数据了");
            }
        }
    }
}
