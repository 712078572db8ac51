package com.symelix.app.p2p.activity.investment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo.InvestmentPlanRecord;
import com.symelix.app.p2p.util.GJsonUtil;

import java.util.ArrayList;

/**
 * 加入记录
 */
class InvestmentPlanJoinRecordHandler extends DismissHandler {

    final InvestmentPlanJoinRecordActivity activity;

    InvestmentPlanJoinRecordHandler(InvestmentPlanJoinRecordActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (msg.what == 546) {
            String result = msg.obj.toString();
            InvestmentPlanRecordInfo recordInfo = GJsonUtil.toObject(result,
                    InvestmentPlanRecordInfo.class);
            ArrayList<InvestmentPlanRecord> list = recordInfo.getData();
            if (list.size() < 1) {
                activity.messageDialog.show(activity
                        .getString(R.string.loading_has_all));
            } else {
                activity.records.addAll(list);
                activity.recordAdapter.notifyDataSetChanged();
            }
        } else {
            activity.messageDialog.show(activityRef.get().defaultErrorMessage);
        }
    }

}
