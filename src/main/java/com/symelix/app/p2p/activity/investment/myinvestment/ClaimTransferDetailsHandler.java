/*
 * Fills the claim transfer details screen from the JSON reply to the details request, then starts
 * the discount scale request, whose reply DiscountScaleRequestHandler handles. The activity is
 * held through a weak reference, so a message that arrives after the activity has been collected
 * is dropped. The loading dialog is dismissed for every reply. Only what 546 is parsed; any other
 * value shows the default error message.
 */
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
                // The year rate is multiplied by 100 and shown with two decimals, so 0.125 becomes
                // 12.50.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                ClaimTransferDetailsActivity detailsActivity = activityRef.get();
                detailsActivity.loanTitleText.setText(findMakeOverInfo
                        .getLoanTitle());
                detailsActivity.approveAmountText.setText(SLUtils
                        .fmtMicrometer(findMakeOverInfo.getApproveAmount()));
                detailsActivity.creditLevelText.setText(findMakeOverInfo
                        .getCreditLevel());
                detailsActivity.yearRateText.setText(decimalFormat
                        .format(new BigDecimal(findMakeOverInfo.getYearRate() * 100)));
                detailsActivity.approveTermText.setText(findMakeOverInfo
                        .getApproveTerm());
                detailsActivity.remainderTermsText.setText(findMakeOverInfo
                        .getRemainderTerms() + "个月");
                // The transfer amount is current value times tender scale, built from their string
                // forms, so values printing as 1000 and 0.5 give "500.0". The string is kept on
                // the activity as well as displayed.
                detailsActivity.transferAmountInput = new BigDecimal(String.valueOf(findMakeOverInfo.getCurrentValue())).multiply(new BigDecimal(String.valueOf(findMakeOverInfo.getTenderScale())))+"";
                detailsActivity.transferAmountValueText
                        .setText(SLUtils.fmtMicrometer(detailsActivity.transferAmountInput) + "元");
                detailsActivity.repaymentMethodText.setText(findMakeOverInfo
                        .getRepaymentMethod());
                detailsActivity.paidInterestText.setText(SLUtils
                        .fmtMicrometer(findMakeOverInfo
                                .getPaidInterest()) + "元");
                // Remaining interest and principal are each truncated to two decimals before being
                // added; for example, 12.349 and 100.005 become 12.34 and 100.00, which sum to
                // 112.34.
                BigDecimal redeemInterest = new BigDecimal(findMakeOverInfo
                        .getRemainderInterest()).setScale(2, BigDecimal.ROUND_DOWN);
                BigDecimal redeemPrincipal = new BigDecimal(findMakeOverInfo
                        .getRemainderPrincipal()).setScale(2, BigDecimal.ROUND_DOWN);
                detailsActivity.remainderAmountText.setText(SLUtils
                        .fmtMicrometer(redeemInterest.add(redeemPrincipal)
                                .toString()) + "元");

                String bidType = findMakeOverInfo.getBidType();
                // A null or empty bid type hides the badge. Otherwise only the first character is
                // checked: 实 is shown when it matches, and 信 for anything else.
                if (null == bidType || "".equals(bidType)) {
                    detailsActivity.bidTypeText.setVisibility(View.GONE);
                } else {
                    if (bidType.substring(0, 1).equals("实")) {
                        detailsActivity.bidTypeText.setText("实");
                    } else {
                        detailsActivity.bidTypeText.setText("信");
                    }
                }

                // Called only after every field, including transferAmountInput, has been filled
                // from this reply.
                detailsActivity.requestDiscountScales();
            } else {
                activityRef.get().messageDialog
                        .showMessage(activityRef.get().getString(R.string.default_error_msg));
            }
        }
    }
}
