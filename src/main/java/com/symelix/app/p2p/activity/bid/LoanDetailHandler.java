/*
 * Fills the loan detail screen from one JSON reply that holds three maps and two arrays. On code
 * 546, resLoanTitleMap supplies the amount, rate, term, title, type, remaining principal, status,
 * progress and description. resLoanDetailMap supplies the credit limit, nickname and purpose, and
 * resCustInfoMap supplies personal details plus work details for 工薪贷 loans. mapCreditList and
 * auditList back two adapter lists, and other codes show the default error message.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.AuthRecordAdapter;
import com.symelix.app.p2p.adpter.LoanRecordAdapter;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.DayNumberCountdown;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对象结果处理器，异步事件线程未返回时，调起loading事件，并在数据返回时消除在loading事件
 * 异步事件返回后，解析JASON将string转换为目标对象
 */
class LoanDetailHandler extends Handler {

	/**
	 * The reference is weak, so a late reply that arrives after the screen is gone is dropped
	 * instead of touching its views.
	 */
	WeakReference<BidDetailActivity> activityRef;

	public LoanDetailHandler(BidDetailActivity activity) {
		activityRef = new WeakReference<BidDetailActivity>(activity);// 将对应的Activity封装成弱引用
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();// 消除loading事件
            }
			if (msg.what == 546) { // 异步结果，判断状态是否为“成功”
				BidDetailActivity activity = activityRef.get();
                String jsonString = msg.obj.toString();
                // The content and bid button become visible before parsing, so they stay visible
                // even if the JSON fails. The bid button may be hidden again below.
                activity.contentScrollView.setVisibility(android.view.View.VISIBLE);
                activity.bidButton.setVisibility(android.view.View.VISIBLE);
				try {
					DecimalFormat df = new DecimalFormat("0.00");
					DecimalFormat df2 = new DecimalFormat("#");
					JSONObject json = new JSONObject(jsonString);
					JSONObject loanTitleInfo = json// 解析loanTitle的值
							.getJSONObject("resLoanTitleMap");
                    // The amount is first formatted to two decimals, for example "100000" becomes
                    // "100000.00", and is then passed to fmtMicrometer.
                    activity.approveAmountText.setText(// 设置借款金额
							SLUtils.fmtMicrometer(
									df.format(new BigDecimal(loanTitleInfo
											.getString("approveAmount")))));// 获取借款金额
                    activity.yearRateText.setText(// 获取年利率
							df.format(loanTitleInfo.getDouble("yearRate") * 100));
                    activity.termText.setText(// 获取借款期限
							loanTitleInfo.getString("approveTerm"));
                    activity.loanTitleText.setText(// 获取借款名称
							loanTitleInfo.getString("loanTitle"));
					// Only the first character decides the label: 实 shows 实, any other non-empty
					// type shows 信, and an empty type hides the label.
					String bidType = loanTitleInfo.getString("bidType");// 获取实/信标识
					if (bidType != null && !"".equals(bidType)) {
						if (bidType.substring(0, 1).equals("实")) {
                            activity.bidTypeText.setText("实");
                        } else {
                            activity.bidTypeText.setText("信");
                        }
					} else {
                        activity.bidTypeText.setVisibility(android.view.View.GONE);
                    }
                    activity.loanTypeText.setText(// 借款类型
							loanTitleInfo.getString("loanType"));
                    activity.bidStatusText.setText("");
					BigDecimal approveAmount = new BigDecimal(loanTitleInfo
							.getString("approveAmount"));
					BigDecimal remainderPrincipal = new BigDecimal(loanTitleInfo
							.getString("remainderPrincipal"));
                    activity.bidLimitText.setText(SLUtils.fmtMicrometer(df// 获取待投金额
							.format(remainderPrincipal)));
					// Status priority: no remaining principal (zero or negative) hides the bid
					// button and shows 招标已截止. Otherwise a 流标 status hides it and shows 流标. Only an
					// open loan gets a countdown.
					if (remainderPrincipal.compareTo(new BigDecimal(0)) <= 0) {// 待投金额小于等于0
                        activity.bidButton.setVisibility(android.view.View.GONE);// 隐藏投标
                        activity.bidStatusText.setText("招标已截止");
					} else if (loanTitleInfo.getString("loanStatus").equals(
							"流标")) {// 已流标
                        activity.bidButton.setVisibility(android.view.View.GONE);// 隐藏投标
                        activity.bidStatusText.setText("流标");
					} else {// 正常情况下
						long[] times = DateUtilSL.getTimeDayMin(DateUtilSL// 获取剩余天
								.getDateByLong(Long.valueOf(loanTitleInfo
										.getString("latestFullDate"))));
						// Any earlier countdown is stopped before it is replaced, so a reload does
						// not leave the old timer running.
						if (activity.countdownTimer != null) {
                            activity.countdownTimer.stopTime();// 倒计时停止，关闭剩余时间
						}
						activity.countdownTimer = new DayNumberCountdown(
								activity, times[0], times[1], times[2],
								times[3], activity.bidStatusText);// 倒计时开启
                        activity.countdownTimer.startTime();
					}
                    activity.creditLevelText.setText(loanTitleInfo// 获取信用等级
							.getString("creditLevel"));
					double alreadyTenderScale = loanTitleInfo// 获取已投的百分比
							.getDouble("alreadyTenderScale");
                    // Example: 0.999 shows "99%" and a bar value of 99. The text floors and the
                    // bar truncates, and the two agree for non-negative values.
                    activity.progressText
							.setText(((int) Math.floor(100
									* alreadyTenderScale) + "%"));// 设置已投百分比
                    activity.progressBar.setProgress((int) (100 * alreadyTenderScale));// 设置转圈进度条
                    activity.bidderCountText.setText(loanTitleInfo// 获取投标人数
							.getString("alreadyTenderPeoples")
							+ "人");
                    activity.genderText.setText(loanTitleInfo// 获取借款用途
							.getString("purpose"));
                    activity.ageText.setText(SLUtils.fmtMicrometer(// 借款金额
							loanTitleInfo.getString("approveAmount")) + "元");
                    activity.creditRatingText.setText(SLUtils.fmtMicrometer(// 借款金额
							loanTitleInfo.getString("approveAmount")) + "元");
                    activity.purposeText.setText(loanTitleInfo// 借款描述
							.getString("descr"));

					JSONObject loanDetail = json// 获取借款人信息，用来拼装借款信息详情画面
							.getJSONObject("resLoanDetailMap");
                    activity.applyTimeText.setText(SLUtils.fmtMicrometer(// 借款限额
							loanDetail.getString("creditLimit")) + "元");
                    activity.borrowerText.setText(loanDetail// 借款人昵称
							.getString("nickName"));
                    // This purpose replaces the one written from resLoanTitleMap above; the later
                    // key wins.
                    activity.genderText.setText(loanDetail// 借款用途
							.getString("purpose"));

					JSONObject resCustInfo = json// 获取学历，年收入等信息，用来拼装个人信息
							.getJSONObject("resCustInfoMap");
					// View names do not match their content here: incomeText shows age,
					// repaymentText shows gender, marriageText shows the school and industryText
					// shows the marriage state.
					int age = resCustInfo.getInt("age");// 年龄
                    activity.incomeText.setText(age + "");// 设置年龄显示
                    activity.repaymentText.setText(// 性别
							resCustInfo.getString("gender"));
                    // The mobile number is kept on the activity and is not shown.
                    activity.ownerMobile = resCustInfo
							.getString("mobile");// 手机号码
                    activity.educationText.setText(resCustInfo// 学历
							.getString("hightEducation"));
                    activity.marriageText.setText(// 毕业院校
							resCustInfo.getString("gradeateSchool"));
                    activity.industryText.setText(// 婚姻状况
							resCustInfo.getString("marriageState"));

					// Salary loans (工薪贷) fill the work views from resCustInfoMap here. Any other
					// type skips them and calls the activity's loadLoanInfo; CompanyInfoHandler
					// writes company data into these same views.
					if ("工薪贷".equals(loanTitleInfo.getString("loanType"))) {// 如果是工薪贷
                        age = resCustInfo.getInt("age");// 获取年龄
                        activity.incomeText.setText(age + "");// 设置年龄显示
                        activity.companyText.setText(resCustInfo// 工作单位
								.getString("companyIndustry"));
                        activity.workYearText.setText(resCustInfo// 公司规模
								.getString("companySize"));
                        activity.cityText.setText(resCustInfo// 工作职位
								.getString("workPosition"));
                        activity.guaranteeText.setText(// 工作省市
								resCustInfo.getString("workProv") + "-"
										+ resCustInfo.getString("workCity"));
                        activity.overdueText.setText(// 工作任职时间
								resCustInfo.getString("currWorkYear"));
                        activity.annualRateText.setText(// 工作月收入
								resCustInfo.getString("monthIncome"));
					} else {
                        activity.loadLoanInfo();
					}

					// Both arrays are required. A missing one throws, which skips the list setup
					// and the scroll reset below.
					JSONArray mapCreditList = json.getJSONArray("mapCreditList");
                    activity.creditListView// 为view设置动态adapter
							.setAdapter(new LoanRecordAdapter(activity,
									mapCreditList));
					JSONArray auditList = json.getJSONArray("auditList");
                    activity.auditListView// 为view设置动态adapter
							.setAdapter(new AuthRecordAdapter(activity,
									auditList));

                    // Heights are set after the adapters are bound, so each list view is sized
                    // from its children. The scroll view is then returned to the top.
                    Util.setListViewHeightBasedOnChildren(activity.creditListView);
                    Util.setListViewHeightBasedOnChildren(activity.auditListView);
                    activity.contentScrollView.scrollTo(0, 0);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);// 调起提示框
			}
		}
	}
}
