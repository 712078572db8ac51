/*
 * Handles the response to an account-information request for the plan-join screen. A message whose
 * what is 546 carries JSON text in obj, which is parsed into AccountInfo, stored on the
 * application singleton and shown as the available balance. Any other message shows the
 * load-failure dialog.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.AccountInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;

/**
 * 财富计划账户信息
 */
class InvestmentPlanAccountHandler extends DismissHandler {

    final InvestmentPlanJoinActivity activity;

    InvestmentPlanAccountHandler(InvestmentPlanJoinActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            String result = msg.obj.toString();
            AccountInfo accountInfo = GJsonUtil.toObject(result,
                    AccountInfo.class);
            // The balance shown below is read back from the application singleton after storing,
            // so other screens see the same cached object.
            MyApplication.getInstance().setAccountInfo(accountInfo);
            // 显示可用余额
            activity.availableText
                    .setText(SLUtils.fmtMicrometer(MyApplication.getInstance()
                            .getAccountInfo().getAccountAvailable()) + "元");

        } else {
            activity.messageDialog.show(activity.getString(R.string.load_fail));
        }
    }
}
