/*
 * Handles an async reply as an Android Handler and fills the bid activity's amount field with a
 * suggested bid. On code 546 it reads tenderScale from the JSON reply and combines it with the
 * pendingItems array that BidInfoHandler stores. It rounds the result down to a multiple of 50 and
 * caps it by bidLimit. Any other code, or any exception, shows an error message instead.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 已废弃：根据投标比例计算自动投标金额
 */
@Deprecated
class BidAutoAmountHandler extends Handler {

	WeakReference<BidActivity> activityRef;

	public BidAutoAmountHandler(BidActivity activity) {
		activityRef = new WeakReference<BidActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				try {
					String jsonString = msg.obj.toString();
					String tenderScale = "0";
					if (!"".equals(jsonString.trim()) && jsonString.length() > 2) {
						JSONObject json = new JSONObject(jsonString);
						tenderScale = json.getString("tenderScale");
					}
					Object[] pendingItems = activityRef.get().pendingItems;
					if (pendingItems != null && !"".equals(tenderScale) && tenderScale != null) {
						BigDecimal alreadyTenderScale = new BigDecimal(
								"0.2").subtract(new BigDecimal(tenderScale));
						// Appending "00" guarantees two digits after the dot before the cut: 0.456
						// becomes "0.45600" and then "0.45", and 1.0 becomes "1.00". The scale is
						// truncated, not rounded.
						String tempScale = ((Double) pendingItems[0])
								.toString() + "00";
						tempScale = tempScale.substring(0, tempScale.indexOf(".") + 3);
						BigDecimal alreadyTenderScale_ = new BigDecimal(tempScale);
						BigDecimal accountScale = new BigDecimal("1.0").subtract(alreadyTenderScale_);
						if (alreadyTenderScale.compareTo(accountScale) > 0) {
							alreadyTenderScale = accountScale;
						}
						BigDecimal step = new BigDecimal("50");
						BigDecimal approveAmount = new BigDecimal(
								(String) pendingItems[1]);
						BigDecimal autoMountBigDecimal = alreadyTenderScale.multiply(approveAmount);
						BigDecimal max = new BigDecimal((String) pendingItems[2]);
						// Example: tenderScale 0.05 gives a share of 0.15, and 0.15 × approved
						// 100000 = 15000. That is at least the balance of 8000, so the balance is
						// rounded down by 50 to 8000. Below the balance, the product itself is
						// rounded down instead.
						if (autoMountBigDecimal.compareTo(max) >= 0) {
							autoMountBigDecimal = max.divideToIntegralValue(step).multiply(step);
						} else { 
							autoMountBigDecimal = alreadyTenderScale
									.multiply(approveAmount).divideToIntegralValue(step).multiply(step);
						}
						if ("0".equals(SLUtils.fmtMicrometerTwo(
								autoMountBigDecimal.toString()).split("\\.")[0])) {
							jsonString = "0";
						} else {
							jsonString = autoMountBigDecimal.toString()
									.split("\\.")[0];
						}
						autoMountBigDecimal = new BigDecimal(jsonString);
						// Last step: the text is capped by the amount still open for bidding,
						// which BidInfoHandler sets.
						if (activityRef.get().bidLimit.compareTo(autoMountBigDecimal) < 0) {
							jsonString = activityRef.get().bidLimit.toString();
						}
						activityRef.get().amountEdit
								.setText(jsonString);
					} else {
						activityRef.get().messageDialog.showMessage("系统异常请手动填写");
					}
				} catch (Exception e) {
					activityRef.get().messageDialog.showMessage("系统异常请手动填写");
				}
			} else {
				activityRef.get().messageDialog
						.showMessage(activityRef.get().defaultErrorMessage);
			}
		}
	}
}
