/*
 * Builds the bidding loans list of MyClaimActivity from a JSON array reply, mapping each object
 * into a ProjectInfo and binding a new BiddingProjectAdapter to the given list view. The activity
 * is held weakly, and nothing runs once it has been collected. Unlike the claim transfer handlers,
 * there is no paging: each parsed reply replaces the whole list.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.symelix.app.p2p.adpter.BiddingProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MyClaimBidingHandler extends Handler {
    WeakReference<MyClaimActivity> activityRef;
    ListView listView;
    MyClaimBidingFragment bidingFragment;

    public MyClaimBidingHandler(MyClaimActivity myClaimActivity,
                                MyClaimBidingFragment bidingFragment, ListView listView) {
        activityRef = new WeakReference<MyClaimActivity>(myClaimActivity);
        this.listView = listView;
        this.bidingFragment = bidingFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                String strJson = msg.obj.toString();
                // projects is replaced before parsing, so an early return below still leaves the
                // fragment with an empty list while the list view keeps its previous adapter.
                bidingFragment.projects = new ArrayList<ProjectInfo>();
                try {
                    JSONArray jsonArray = new JSONArray(strJson);

                    if (jsonArray == null || jsonArray.length() < 1) {
                        activityRef.get().messageDialog.showMessage("没有更多的数据了");
                        return;
                    }
                    // Each field is read with getString, so a missing key throws. The catch below
                    // then stops the loop, and the items parsed so far are still shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.getJSONObject(i);
                        ProjectInfo info = new ProjectInfo();
                        info.setId(js.getString("loanApplyId"));
                        info.setLoanTitle(js.getString("loanTitle"));
                        info.setCreditLevel(js.getString("creditLevel"));
                        info.setYearRate(js.getString("yearRate").toString());
                        info.setApplyTerms(js.getString("approveTerm")
                                .toString());
                        info.setApplyAmount(js.getString("tenderAmount")
                                .toString());
                        info.setLoanStatus(js.getString("loanStatus"));
                        // alreadyTenderScale is stored as the ratio, and tenderAmount as the apply
                        // amount.
                        info.setRatio(js.getString("alreadyTenderScale"));
                        info.setBidType(js.getString("bidType"));
                        bidingFragment.projects.add(info);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(e.getMessage());
                }
                BiddingProjectAdapter projectAdapter = new BiddingProjectAdapter(activityRef.get(),
                        bidingFragment.projects);
                listView.setAdapter(projectAdapter);
            } else {
                // Any what other than 546 shows a fixed failure message instead of the activity's
                // default one.
                activityRef.get().messageDialog.showMessage("连接失败");
            }
        }
    }
}
