package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.FindMakeOverInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

class ClaimTransferDetailsHandler extends Handler {
    WeakReference<ClaimTransferDetailsActivity> activityRef;

    public ClaimTransferDetailsHandler(
            ClaimTransferDetailsActivity detailsActivity) {
        activityRef = new WeakReference<ClaimTransferDetailsActivity>(
                detailsActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef.get() != null) {
            if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();
            }
            if (msg.what == 546) {
                // 获取请求的数据
                String strJson = msg.obj.toString();
                activityRef.get().contentScrollView.setVisibility(View.VISIBLE);
                FindMakeOverInfo findMakeOverInfo = GJsonUtil
                        .toObject(strJson, FindMakeOverInfo.class);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                ClaimTransferDetailsActivity detailsActivity = activityRef.get();
                detailsActivity.transferPriceText.setText(findMakeOverInfo
                        .getLoanTitle());
                detailsActivity.transferRateText.setText(SLUtils
                        .fmtMicrometer(findMakeOverInfo.getApproveAmount()));
                detailsActivity.discountScaleText.setText(findMakeOverInfo
                        .getCreditLevel());
                detailsActivity.transferDateText.setText(decimalFormat
                        .format(new BigDecimal(findMakeOverInfo.getYearRate() * 100)));
                detailsActivity.transferTermText.setText(findMakeOverInfo
                        .getApproveTerm());
                detailsActivity.transferAmountText.setText(findMakeOverInfo
                        .getRemainderTerms() + "个月");
                detailsActivity.transferAmountInput = new BigDecimal(String.valueOf(findMakeOverInfo.getCurrentValue())).multiply(new BigDecimal(String.valueOf(findMakeOverInfo.getTenderScale())))+"";
                detailsActivity.transferAmountValueText
                        .setText(SLUtils.fmtMicrometer(detailsActivity.transferAmountInput) + "元");
                detailsActivity.transferProfitText.setText(findMakeOverInfo
                        .getRepaymentMethod());
                detailsActivity.discountRateText.setText(SLUtils
                        .fmtMicrometer(findMakeOverInfo
                                .getPaidInterest()) + "元");
                BigDecimal redeemInterest = new BigDecimal(findMakeOverInfo
                        .getRemainderInterest()).setScale(2, BigDecimal.ROUND_DOWN);
                BigDecimal redeemPrincipal = new BigDecimal(findMakeOverInfo
                        .getRemainderPrincipal()).setScale(2, BigDecimal.ROUND_DOWN);
                detailsActivity.discountAmountText.setText(SLUtils
                        .fmtMicrometer(redeemInterest.add(redeemPrincipal)
                                .toString()) + "元");

                String creditLevelStr = findMakeOverInfo.getBidType();
                if (null == creditLevelStr || "".equals(creditLevelStr)) {
                    detailsActivity.beginCreditLevels.setVisibility(View.GONE);
                } else {
                    if (creditLevelStr.substring(0, 1).equals("实")) {
                        detailsActivity.beginCreditLevels.setText("实");
                    } else {
                        detailsActivity.beginCreditLevels.setText("信");
                    }
                }

                detailsActivity.requestDiscountScales();
            } else {
                activityRef.get().messageDialog
                        .showMessage(activityRef.get().getString(R.string.default_error_msg));
            }
        }
    }
}
