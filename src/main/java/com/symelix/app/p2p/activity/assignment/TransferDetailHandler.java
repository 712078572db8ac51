/*
 * Renders the makeover-detail reply on the transfer detail screen. On code 546 it reveals the
 * scroll view and transfer button, then reads four maps and three lists from the JSON. It writes
 * each value into a view whose name often differs from its content and stores the values that
 * onClick forwards. Trade status decides between hiding the button and counting down to
 * latestTradeDate; loan type decides between showing job data here and calling loadLoanDetail. Any
 * exception stops rendering at that point.
 */
package com.symelix.app.p2p.activity.assignment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.adpter.AuthRecordAdapter;
import com.symelix.app.p2p.adpter.LatestTradeAdapter;
import com.symelix.app.p2p.adpter.LoanRecordAdapter;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.DayNumberCountdown;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 转让详情
 */
class TransferDetailHandler extends Handler {
	WeakReference<FinancingClaimTransfersDetailActivity> activityRef;

	public TransferDetailHandler(FinancingClaimTransfersDetailActivity activity) {
		activityRef = new WeakReference<FinancingClaimTransfersDetailActivity>(
				activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {

			if (activityRef.get().loadingDialog != null) {
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				FinancingClaimTransfersDetailActivity activity = activityRef.get();
				activity.scrollView.setVisibility(View.VISIBLE);
				activity.transferButton.setVisibility(View.VISIBLE);
				String str = msg.obj.toString();
				try {
					JSONObject resData = new JSONObject(str);
					JSONObject map = resData.getJSONObject("resMakeOverInfoMap");

					// An intent extra, when present, overrides the status text; otherwise the
					// top-level transferAmount is shown.
					String trasmsg = activity.getIntent().getStringExtra(
							"CLANIMTANSFER_MONEY_TAG");

					activity.transferAmountValue = resData.getString("transferAmount");

					if (trasmsg == null) {
						activity.makeoverStatusView.setText(activity.transferAmountValue);
					} else {
						activity.makeoverStatusView.setText(trasmsg);
					}

					activity.makeoverDateView.setText(map.getString("makePrincipal"));

					activity.createUserId = map.getString("createUser");

					JSONObject titleObj = resData.getJSONObject("resLoanTitleMap");

					// For these three trade statuses the button is hidden and a fixed label is
					// shown in place of a countdown.
					if (map.getString("tradeStatus").equals("\u8f6c\u8ba9\u6210\u529f")
							|| map.getString("tradeStatus").equals("\u8f6c\u8ba9\u5931\u8d25") || map.getString("tradeStatus").equals("\u4ed8\u6b3e\u4e2d")) {
						activity.submitButton.setVisibility(View.GONE);
						activity.termLabelView.setText("\u62db\u6807\u5df2\u622a\u6b62");

					} else {
						activity.termLabelView.setText("");
						// latestTradeDate must be a digit string; Long.valueOf throws otherwise,
						// and the rest of the rendering is skipped.
						Date enddate = DateUtilSL.getDateByLong(Long.valueOf(map.getString("latestTradeDate")));
						activity.remainingValue = map.getString("latestTradeDate");
						long[] time = DateUtilSL.getTimeDayMin(enddate);
						// The previous countdown is stopped first, because onResume reloads and
						// each reply would otherwise leave another timer running.
						if (activity.countdown != null) {
							activity.countdown.stopTime();
						}
						activity.countdown = new DayNumberCountdown(activity, time[0], time[1], time[2], time[3],
								activity.termLabelView);
						activity.countdown.startTime();
						// If any part returned by getTimeDayMin is negative, the button is hidden,
						// although the countdown has already been started.
						if (time[0] < 0 || time[1] < 0 || time[2] < 0 || time[3] < 0) {
							activity.submitButton.setVisibility(View.GONE);
						}
					}

					String type;
					type = titleObj.getString("bidType");
					// Only the first character of bidType is compared, giving one of two labels.
					// An empty bidType leaves the view as it was, and shiGrade then copies
					// whatever text it already held.
					if (type != null && !"".equals(type)) {
						activity.expectedProfitView.setVisibility(View.VISIBLE);
						if (type.substring(0, 1).equals("\u5b9e")) {
							activity.expectedProfitView.setText("\u5b9e");
						} else {
							activity.expectedProfitView.setText("\u4fe1");
						}
					}

					activity.shiGrade = activity.expectedProfitView.getText().toString();
					activity.holdingValue.setText(titleObj.getString("approveTerm"));
					activity.pendingLabel.setText(SLUtils.fmtMicrometer(titleObj.getString("approveAmount")));
					// yearRate is a fraction, so 0.125 becomes 12.5 before formatTwo is applied.
					double rate = titleObj.getDouble("yearRate") * 100.0;
					activity.holdingLabel.setText(SLUtils.formatTwo(String.valueOf(rate)));
					activity.accountAvailableValue.setText(titleObj.getString("loanType"));
					activity.dueAmountView.setText(titleObj.getString("loanTitle"));
					activity.makePrincipalView.setText(titleObj.getString("creditLevel"));
					activity.hrGrade = titleObj.getString("creditLevel");
					activity.makeoverAmountView.setText(titleObj.getString("remainderTerms"));
					activity.claimTitle = titleObj.getString("loanTitle");
					activity.claimMonth = titleObj.getString("remainderTerms");
					JSONObject loanDetail = resData.getJSONObject("resLoanDetailMap");

					activity.termLabel.setText(loanDetail.getString("desc"));
					activity.interestLabel.setText(SLUtils.fmtMicrometer((loanDetail.getString("creditLimit"))) + "\u5143");
					activity.principalLabel.setText(SLUtils.fmtMicrometer((loanDetail.getString("approveAmount"))) + "\u5143");
					activity.accountBalanceView.setText(loanDetail.getString("nickName"));
					activity.balanceLabel.setText(loanDetail.getString("purpose"));
					String rateStr;

					JSONObject cust = resData.getJSONObject("resCustInfoMap");
					// getInt throws when age is missing or not numeric, which skips every view
					// after this point.
					int age = cust.getInt("age");
					rateStr = age + "";
					activity.gradeLabel.setText(rateStr);
					activity.claimAmountView.setText(cust.getString("hightEducation"));
					activity.remainingAmountView.setText(cust.getString("gradeateSchool"));
					activity.transferAmountView.setText(cust.getString("marriageState"));

					// For the matching loan type, the customer's job fields fill the company views
					// here; otherwise a second request fetches company data for CompanyInfoHandler
					// to write into the same views.
					if ("\u5de5\u85aa\u8d37".equals(titleObj.getString("loanType"))) {
						activity.enterpriseNameView.setText(cust.getString("companyIndustry"));
						activity.registerTypeView.setText(cust.getString("companySize"));
						activity.enterpriseTypeView.setText(cust.getString("workPosition"));
						activity.registerLocationView.setText(cust.getString("workProv") + "-"
								+ cust.getString("workCity"));
						activity.registerDateView.setText(cust.getString("currWorkYear"));
						activity.businessLocationView.setText(cust.getString("monthIncome"));
					} else {
						activity.loadLoanDetail();
					}

					activity.rateLabel.setText(cust.getString("gender"));

					JSONArray creditList = resData.getJSONArray("mapCreditList");
					LoanRecordAdapter creditLoadAdapter = new LoanRecordAdapter(
							activity, creditList);
					activity.claimHistoryList.setAdapter(creditLoadAdapter);

					JSONArray auditList = resData.getJSONArray("auditList");
					AuthRecordAdapter auditAdapter = new AuthRecordAdapter(activity,auditList);
					activity.transferRecordList.setAdapter(auditAdapter);

					// The single makeRecordInfoMap object is wrapped in a one-element array
					// because LatestTradeAdapter is built from a JSONArray.
					JSONArray transData = new JSONArray();
					transData.put(resData.getJSONObject("makeRecordInfoMap"));

					Util.setListViewHeightBasedOnChildren(activity.claimHistoryList);
					Util.setListViewHeightBasedOnChildren(activity.transferRecordList);

					LatestTradeAdapter holderAdapter = new LatestTradeAdapter(activity,transData);
					activity.holderList.setAdapter(holderAdapter);
					Util.setListViewHeightBasedOnChildren(activity.holderList);
					activity.tenderAmountView.setVisibility(View.VISIBLE);
					// Returns to the top once all content and list heights have been set.
					activity.scrollView.scrollTo(0, 0);
				} catch (Exception e) {
					// Views set before the failure keep their values, and no message is shown to
					// the user.
					e.printStackTrace();
				}

			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
			}
		}
	}
}
