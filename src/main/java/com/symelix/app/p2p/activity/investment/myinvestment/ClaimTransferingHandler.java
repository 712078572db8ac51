/*
 * Applies one page of in-transfer claim JSON to ClaimTransferingFramgent: it stops the refresh
 * view, dismisses the loading dialog, then either replaces or extends the list. The activity is
 * held weakly and used only while it is still present; the fragment reference is strong.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.ClaimTransferAdapter;
import com.symelix.app.p2p.model.ClaimTransferingInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class ClaimTransferingHandler extends Handler {
    WeakReference<ClaimTransferActivity> activityRef;
    ClaimTransferingFramgent transferingFragment;

    public ClaimTransferingHandler(ClaimTransferActivity activity,
                                   ClaimTransferingFramgent fragment) {
        activityRef = new WeakReference<ClaimTransferActivity>(activity);
        transferingFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        transferingFragment.refreshView.stopLoadMore();
        transferingFragment.refreshView.stopRefresh();
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                String jsonStr = msg.obj.toString();
                ArrayList<ClaimTransferingInfo> claimTransferingInfos = ProjectJsonChage
                        .claimTransferingInfos(jsonStr);

                // An empty page is reported with the no-more-data message and changes nothing;
                // this also holds for an empty first load.
                if (claimTransferingInfos.size() < 1) {
                    activityRef.get().messageDialog.showMessage("没有更多数据了");
                } else {
                    // pageIndex 0 replaces records with the new list and binds a fresh
                    // ClaimTransferAdapter; any other index appends. For example, a second page of
                    // 10 after a first page of 10 leaves 20 rows under the same adapter.
                    if (transferingFragment.pageIndex == 0) {
                        transferingFragment.records = claimTransferingInfos;
                        transferingFragment.adapter = new ClaimTransferAdapter(activityRef.get(),
                                transferingFragment.records);
                        transferingFragment.listView.setAdapter(transferingFragment.adapter);
                    } else {
                        transferingFragment.records.addAll(claimTransferingInfos);
                        transferingFragment.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                activityRef.get().messageDialog.showMessage("没有更多数据了");
            }
        }
    }
}
