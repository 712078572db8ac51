/*
 * Shows MyInvestmentActivity's investment totals. For what 546 it reads six amount fields from the
 * JSON object in msg.obj and sets each label to the SLUtils.fmtMicrometer text plus "元". Bad JSON
 * or a missing key shows the default error message, as does any other what value.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.util.SLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的投资统计
 */
class MyInvestmentSummaryHandler extends DismissHandler {

	final MyInvestmentActivity activity;

	/**
	 * The same activity is both the target and the one passed to DismissHandler.
	 */
	MyInvestmentSummaryHandler(MyInvestmentActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 546) {
			try {
				// Labels are set one by one, so if a later key is missing, the earlier labels
				// already show new values when the error appears.
				JSONObject count = new JSONObject(msg.obj.toString());
				activity.accountTotalText.setText(SLUtils.fmtMicrometer(count.getString("accountTotalAmount")) + "元"); // 账户总额
				activity.availableText.setText(SLUtils.fmtMicrometer(count.getString("accountAvailable")) + "元"); // 可用余额
				activity.frozenText.setText(SLUtils.fmtMicrometer(count.getString("accountFreezeAmount")) + "元"); // 冻结金额
				activity.incomeText.setText(SLUtils.fmtMicrometer(count.getString("receiveIncome")) + "元"); // 已获收益
				activity.profitText.setText(SLUtils.fmtMicrometer(count.getString("predictTotalIncome")) + "元"); // 预期收益
				activity.interestText.setText(SLUtils.fmtMicrometer(count.getString("waitIncome")) + "元"); // 待收收益
			} catch (JSONException e) {
				activity.messageDialog.showMessage(activity.defaultErrorMessage);
			}
		} else {
			activity.messageDialog.showMessage(activity.defaultErrorMessage);
		}
	}
}
