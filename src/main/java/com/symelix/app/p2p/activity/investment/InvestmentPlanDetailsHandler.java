/*
 * Fills the plan details screen from a detail response. On what 546 it reveals the scroll view,
 * parses the JSON into InvestmentPlanDetailsInfo and stores it on the activity. It then derives
 * the remaining amount, progress percent and joined strings and writes them to the activity's text
 * views and progress bar. Any other message shows the default error message, taken through the
 * base handler's activity reference. The activity's views are used directly, so it must have
 * inflated them before a response arrives.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.InvestmentPlanDetailsInfo;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 计划详情
 */
class InvestmentPlanDetailsHandler extends DismissHandler {

    final InvestmentPlanDetailsActivity activity;

    InvestmentPlanDetailsHandler(final InvestmentPlanDetailsActivity activity,
            BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Base handling runs first for every message, whatever its what value.
        super.handleMessage(msg);
        if (msg.what == 546) {
            activity.scrollView.setVisibility(View.VISIBLE);
            String result = msg.obj.toString();
            // 1.解析服务器返回的字符串数据
            activity.planDetails = GJsonUtil.toObject(result,
                    InvestmentPlanDetailsInfo.class);
            BigDecimal planTotalAmount = new BigDecimal(
                    activity.planDetails.getPlanTotalAmount()); // 计划总额
            BigDecimal alreadyCollectAmount = new BigDecimal(
                    activity.planDetails.getAlreadyCollectAmount()); // 已加入金额
            BigDecimal remainder = planTotalAmount
                    .subtract(alreadyCollectAmount); // 剩余金额
            // The ratio keeps two decimals with half-even rounding before scaling, so the percent
            // is a whole number: 2500 of 10000 gives 0.25, then 25; 1 of 3 gives 0.33, then 33.
            int alreadyCollecPercent = alreadyCollectAmount
                    .divide(planTotalAmount, 2, BigDecimal.ROUND_HALF_EVEN)
                    .multiply(new BigDecimal(100)).intValue(); // 百分比
            String planName = activity.planDetails.getPlanTypeName() + "-"
                    + activity.planDetails.getPlanName();
            String guaranteePeople = ""; // 担保账户
            // Only the two known guarantee methods are kept, joined without a separator, so both
            // together give "本金利息" and any other value is dropped.
            for (String method : activity.planDetails.getGuaranteeMethod()) {
                if ("本金".equals(method)) {
                    guaranteePeople += "本金";
                } else if ("利息".equals(method)) {
                    guaranteePeople += "利息";
                }
            }
            // 只有当计划为“已发布”时才显示“加入”按钮
            if ("已发布".equals(activity.planDetails.getWealthPlanStatus())) {
                // The button is only ever made visible here; for other statuses it keeps whatever
                // visibility it already had.
                activity.joinButton.setVisibility(View.VISIBLE); // 显示“加入”按钮
            }
            // 计划加入区间
            String[] joinRange = activity.planDetails.getInvestRange();
            String range = "";
            // Range items are concatenated with no separator.
            for (String item : joinRange) {
                range += item;
            }
            // 多个费用拼接显示
            String[] costList = activity.planDetails.getCostList();
            String fee = "";
            // Costs are joined back to back and only the last one is followed by a newline: ["a",
            // "b"] becomes "ab\n", and an empty array leaves fee empty.
            for (int i = 0; i < costList.length; i++) {
                String cost = costList[i];
                if (i == costList.length - 1) {
                    fee += cost + "\n";
                } else {
                    fee += cost;
                }
            }
            String planTypeName = activity.planDetails.getPlanTypeName();
            activity.amountRangeText.setText(activity.getTermLabel(planTypeName));
            
            activity.planNameText.setText(planName); // 计划名称
            activity.progressBar.setProgress(alreadyCollecPercent); // 进度条
            DecimalFormat df = new DecimalFormat("0.00");
            
            activity.planAmountText.setText(SLUtils.fmtMicrometer(activity.planDetails.getPlanTotalAmount())); // 计划金额
            activity.yearRateText.setText(Util.forMatyearRateNounits(activity.planDetails.getYearRate())); // 年利率
            // The remainder is first formatted to two decimals by DecimalFormat, so 7500 reaches
            // the thousands formatter as "7500.00".
            activity.remainAmountText.setText(SLUtils.fmtMicrometer(df.format(remainder))); // 剩余
            activity.progressPercentText.setText(alreadyCollecPercent + "%"); // 百分比
            activity.repaymentText.setText(activity.planDetails.getLockTerm()); // 锁定期
            activity.lockTermText.setText(activity.planDetails.getLockTerm() + "月"); // 锁定期
            activity.termText.setText(Util.forDate(activity.planDetails.getPlanEndTime())); // 期限
            activity.joinedPeopleText.setText(activity.planDetails.getAlreadyCollectPeople()); // 累计加入
            
            String startJoinAmount = SLUtils.fmtMicrometer(activity.planDetails.getInvestMinAmount()); // 最小加入金额
            String amountGradient= SLUtils.fmtMicrometer(activity.planDetails.getIncreaseAmount());// 递增金额
            activity.minJoinAmountText.setText(SLUtils.fmtMicrometer(activity.planDetails.getInvestMinAmount()) + "元");
            // The rule sentence embeds the formatted minimum and increment amounts computed just
            // above.
            activity.joinRuleText.setText("加入计划金额为" + startJoinAmount + "元起，且以" + amountGradient + "元的整数倍金额");
            activity.maxAmountText.setText(SLUtils.fmtMicrometer(activity.planDetails.getInvestMaxAmount()) + "元");// 最大加入金额
            activity.availableText.setText(activity.planDetails.getPlanName());
            activity.noticeText.setText(Util.forMatyearRateNounits(activity.planDetails.getYearRate()));
            activity.awardRateText.setText(Util.forMatyearRateNounits(activity.planDetails.getAwardRate()));
            activity.postTimeText.setText(Util.forDate(activity.planDetails.getPostTime()));
            activity.endTimeText.setText(Util.forDate(activity.planDetails.getPlanEndTime()));
            activity.rateText.setText(SLUtils.fmtMicrometer(activity.planDetails.getInvestMaxAmount())+"元");
            activity.joinRangeText.setText(range);// 加入计划区间
            activity.incomeHandleText.setText(activity.planDetails.getIncomeHandleMethod());
            activity.guaranteeAccountText.setText(guaranteePeople);// 担保账户
            
        } else {
            // The error text comes from the activity held by the base handler, not from this
            // handler's own activity field.
            activity.messageDialog.show(activityRef.get().defaultErrorMessage);
        }
    }
}
