/*
 * Fills the list of recycling claims for MyClaimActivity. The activity is held weakly. The list
 * view and fragment are held strongly. On a reply it dismisses the loading dialog. For what 546 it
 * rebuilds the fragment's projects from the JSON array in msg.obj and gives the list view a new
 * ProjectAdapter. Other what values show the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.symelix.app.p2p.adpter.ProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的债权中回款中列表处理器
 */
class MyClaimRecyclingHandler extends Handler {
    WeakReference<MyClaimActivity> activityRef;
    ListView listView;
    /**
     * Its projects field is replaced on each reply, so the fragment and the adapter share one
     * list.
     */
    MyClaimRecyclingFragment recyclingFragment;

    public MyClaimRecyclingHandler(MyClaimActivity myClaimActivity,
                          ListView listView, MyClaimRecyclingFragment recyclingFragment) {
        activityRef = new WeakReference<MyClaimActivity>(myClaimActivity);
        this.listView = listView;
        this.recyclingFragment = recyclingFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                // Replaced before parsing, so each reply replaces the list instead of adding to
                // it.
                recyclingFragment.projects = new ArrayList<ProjectInfo>();
                try {
                    JSONArray jsonArray = new JSONArray(msg.obj.toString());
                    // An empty array returns before setAdapter. The list view keeps its old
                    // adapter while projects is already the new empty list.
                    if (jsonArray.length() < 1) {
                        activityRef.get().messageDialog.showMessage("没有更多的数据了");
                        return;
                    }
                    // Each field is read with getString, which throws if a key is missing. The
                    // loop then stops at that item, but the items parsed before it are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.getJSONObject(i);
                        ProjectInfo info = new ProjectInfo();
                        info.setId(js.getString("loanApplyId"));
                        info.setLoanTitle(js.getString("loanTitle"));
                        info.setCreditLevel(js.getString("creditLevel"));
                        info.setYearRate(js.getString("yearRate"));
                        info.setRecoverAmount(js.getString("recoverAmount"));
                        // The server's tenderAmount is stored as the apply amount.
                        info.setApplyAmount(js.getString("tenderAmount"));
                        info.setLoanStatus(js.getString("loanStatus"));
                        info.setRatio(js.getString("alreadyTenderScale"));
                        info.setBidType(js.getString("bidType"));
                        recyclingFragment.projects.add(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after a parse error too, so a partial list is still shown.
                listView.setAdapter(new ProjectAdapter(activityRef.get(), recyclingFragment.projects));
            } else {
                activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
            }
        }
    }
}
