/*
 * Fills the bid screen from the loan-summary JSON carried in a Handler message. On code 546 it
 * sets the title, amounts, rate, term, progress, bidder count, balance and credit fields, and
 * starts a day countdown to latestFullDate. It also stores bidLimit, pendingItems and
 * remainingAmount on the activity, and BidAutoAmountHandler later reads them. Any other code shows
 * the activity's default error message.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.DayNumberCountdown;
import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 对象结果处理器，异步事件线程未返回时，调起loading事件，并在数据返回时消除在loading事件
 * 异步事件返回后，解析JASON将string转换为目标对象
 */
class BidInfoHandler extends Handler {

	WeakReference<BidActivity> activityRef;

	public BidInfoHandler(BidActivity activity) {
		activityRef = new WeakReference<BidActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) { // 判断主Activity不为空
			if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();// 消除loading事件
            }// 如果有loading事件，进行消除
			if (msg.what == 546) { // 判断请求是否成功
				BidActivity activity = activityRef.get();// 获得主Activity

				String jsonString = msg.obj.toString();// 获得返回的JSON字符串
				try {
					JSONObject json = new JSONObject(jsonString);// 转换成JSON对象
					activity.loanTitleText.setText(json.getString("loanTitle"));// 设置借款标题
					activity.scrollView.setVisibility(View.VISIBLE);// 设置主容器可见
					DecimalFormat df = new DecimalFormat("0.00");
					activity.approveAmountText.setText(// 设置借款金额
							SLUtils.fmtMicrometer(json
									.getString("approveAmount")));
					// yearRate arrives as a fraction, so 0.125 is shown as "12.50".
					activity.yearRateText
							.setText(df.format(json.getDouble("yearRate") * 100));// 设置年利率
					BigDecimal alreadyTenderAmount = new BigDecimal(
							json.getString("alreadyTenderAmount"));// 已投金额
					// Example: approved 100000 with 40000 already tendered leaves a bidLimit of
					// 60000. BidAutoAmountHandler caps its suggestion by this value.
					activity.bidLimit = new BigDecimal(
							json.getString("approveAmount"))
							.subtract(alreadyTenderAmount);// 待投金额
					activity.bidLimitText.setText(// 设置待投金额显示
							SLUtils.fmtMicrometer(String
									.valueOf(activity.bidLimit)));
					activity.termText.setText(// 设置借款期限
							json.getString("approveTerm"));
					double alreadyTenderScale = json
							.getDouble("alreadyTenderScale");
					activity.bidStatusText.setText("");
					// latestFullDate arrives as a numeric string and is turned into a Date. The
					// four values returned drive the countdown that writes into bidStatusText,
					// which was cleared just before.
					long[] times = DateUtilSL.getTimeDayMin(DateUtilSL
							.getDateByLong(Long.valueOf(json
									.getString("latestFullDate"))));
					activity.countdownTimer = new DayNumberCountdown(activity,
							times[0], times[1], times[2], times[3],
							activity.bidStatusText);
					activity.countdownTimer.startTime();
					// The text floors and the bar truncates, so for 0.456 both give 45.
					activity.progressText
							.setText(((int) Math.floor(100 * alreadyTenderScale) + "%"));// 设置借款进度显示
					activity.progressBar
							.setProgress((int) (100 * alreadyTenderScale));// 设置进度条
					activity.bidderCountText
							.setText(json.getString("alreadyTenderPeoples")
									+ "人");// 设置投标人数显示
					activity.infoText.setText(SLUtils.fmtMicrometer(json
							.getString("accountAvailable")) + "元");// 设置可用余额显示
					activity.availableBalanceText.setText(json
							.getString("accountAvailable"));// 设置可用余额
					activity.creditLevelText.setText(json.getString("creditLevel"));// 设置信用等级
					String bidType = json.getString("bidType");// 设置实/信标志
					// Only the first character decides the label: a type starting with 实 shows 实,
					// any other non-empty type shows 信, and an empty type hides the label.
					if (bidType != null && !"".equals(bidType)) {
						if (bidType.substring(0, 1).equals("实")) {
                            activity.bidTypeText.setText("实");
                        } else {
                            activity.bidTypeText.setText("信");
                        }
					} else {
                        activity.bidTypeText.setVisibility(View.GONE);
                    }

					// Order matters: BidAutoAmountHandler reads index 0 as a Double progress,
					// index 1 as the approved amount string and index 2 as the available balance
					// string.
					activity.pendingItems = new Object[] { alreadyTenderScale,// 设置选中待投标的进度信息
							json.getString("approveAmount"),
							json.getString("accountAvailable") };
					activity.remainingAmount = json.getString("accountAvailable");// 可用余额

				} catch (Exception e) {
				}
			} else {
				activityRef.get().messageDialog
						.showMessage(activityRef.get().defaultErrorMessage);// 调起提示框
			}
		}
	}
}
