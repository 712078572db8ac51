/*
 * Shows the first page of join records on the plan details screen. A what 546 message is parsed
 * into InvestmentPlanRecordInfo, its records are appended to the activity's list, the total-people
 * count is shown, and the list view is resized to fit its rows.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo.InvestmentPlanRecord;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.Util;

import java.util.ArrayList;

/**
 * 加入记录
 */
class InvestmentPlanRecordHandler extends DismissHandler {

    final InvestmentPlanDetailsActivity activity;

    InvestmentPlanRecordHandler(InvestmentPlanDetailsActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            String result = msg.obj.toString();
            InvestmentPlanRecordInfo recordInfo = GJsonUtil.toObject(result,
                    InvestmentPlanRecordInfo.class);
            ArrayList<InvestmentPlanRecord> list = recordInfo.getData();
            if (list.size() < 1) {
                // An empty page returns quietly, leaving the people count, link and list
                // unchanged.
                return;
            }
            activity.records.addAll(list);
            // The link to the full record list appears only when more people joined than one page
            // holds: 25 joined with a page size of 10 shows it.
            if (Integer.parseInt(recordInfo.getJoinTotalPeople()) > activity.pageSize) {
                activity.joinRecordLink.setVisibility(View.VISIBLE);
            }
            activity.peopleText.setText(recordInfo.getJoinTotalPeople());
            activity.recordAdapter.notifyDataSetChanged();
            Util.setListViewHeightBasedOnChildren(activity.recordList);
        } else {
            activity.messageDialog.show(activityRef.get().defaultErrorMessage);
        }
    }

}
