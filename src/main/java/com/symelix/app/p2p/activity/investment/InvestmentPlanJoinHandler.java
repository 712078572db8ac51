/*
 * Processes the result of a join-plan request. On what 546 it parses the JSON into BaseResultInfo;
 * if the result reports success, it deducts the entered amount from the cached available balance,
 * shows a success dialog and closes the join screen. An unsuccessful result shows the server's
 * message, and any other what shows the load-failure text.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.BaseResultInfo;
import com.symelix.app.p2p.model.BaseResultInfo.BaseResult;
import com.symelix.app.p2p.util.GJsonUtil;

import java.math.BigDecimal;

/**
 * 加入财富计划
 */
class InvestmentPlanJoinHandler extends DismissHandler {

    final InvestmentPlanJoinActivity activity;

    InvestmentPlanJoinHandler(InvestmentPlanJoinActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            String result = msg.obj.toString();
            BaseResultInfo resultInfo = GJsonUtil.toObject(result,
                    BaseResultInfo.class);
            BaseResult baseResult = resultInfo.getResult();
            if (baseResult.getSuccess()) {
                // 加入金额
                BigDecimal join = new BigDecimal(activity.amountEdit.getText()
                        .toString());
                // 从可用余额中扣除加入金额
                BigDecimal available = new BigDecimal(MyApplication
                        .getInstance().getAccountInfo().getAccountAvailable());
                // The cached balance is updated locally instead of being fetched again: available
                // 5000.00 minus entered 1000 stores "4000.00".
                String amount = available.subtract(join).toString();
                MyApplication.getInstance().getAccountInfo()
                        .setAccountAvailable(amount);
                activity.messageDialog
                        .show(activity.getString(R.string.join_successfully));
                activity.finish();
            } else {
                activity.messageDialog.show(baseResult.getMessage());
            }
        } else {
            activity.messageDialog.show(activity.getString(R.string.load_fail));
        }
    }
}
