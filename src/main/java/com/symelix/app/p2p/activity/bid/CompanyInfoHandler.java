/*
 * Turns the borrower section of BidDetailActivity into a company profile. It first relabels the
 * shared caption views with company wording and makes hidden rows visible. Then, on code 546, it
 * fills the company name, registration type, enterprise type, registration date, legal person,
 * staff count, share ratio, registration place and business place from the JSON reply. Other codes
 * show the default error message.
 */
package com.symelix.app.p2p.activity.bid;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SlLog;
import com.symelix.app.p2p.util.Util;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 对象结果处理器，异步事件线程未返回时，调起loading事件，并在数据返回时消除在loading事件
 * 异步事件返回后，解析JASON将string转换为目标对象
 */
class CompanyInfoHandler extends Handler {

	WeakReference<BidDetailActivity> activityRef;

	public CompanyInfoHandler(BidDetailActivity activity) {
		activityRef = new WeakReference<BidDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) { // 主Activity不为空
			if (activityRef.get().loadingDialog != null) {
                activityRef.get().loadingDialog.dismiss();// 消除loading事件
            }
			if (msg.what == 546) { // 异步结果，判断成功
				BidDetailActivity activity = activityRef.get();
				String jsonString = msg.obj.toString();
                // Labels change before the try block, so they switch to company wording even when
                // parsing fails. The value views are the same ones LoanDetailHandler fills with
                // work details for salary loans.
                activity.positionText.setText("工作单位");
                activity.monthIncomeText.setText("注册类型");
                activity.schoolText.setText("企业类型");
                activity.dueDateText.setText("注册地址");
                activity.repayStatusText.setText("注册日期");
                activity.businessAddressText.setText("经营地址");

                activity.paidText.setVisibility(View.VISIBLE);
                activity.unpaidText.setVisibility(View.VISIBLE);
                activity.unpaidText.setText("职位级别");
                activity.principalText.setVisibility(View.VISIBLE);
                activity.interestText.setVisibility(View.VISIBLE);
                activity.interestText.setText("员工人数");
                activity.overdueRateText.setVisibility(View.VISIBLE);
                activity.lateFeeText.setText("占股比例");
                activity.lateFeeText.setVisibility(View.VISIBLE);
                // Logs the raw reply, using the reply itself as the tag.
                SlLog.e(jsonString, jsonString);
				try {
					JSONObject json = new JSONObject(jsonString);
                    activity.companyText.setText(Util.forMateCommpany(json.getString("enterpriseName")));
                    activity.workYearText.setText(json.getString("registerType"));
                    activity.cityText.setText(json.getString("enterpriseType"));
					// registerTime is a numeric string turned into a Date. It is shown in
					// overdueText, which sits under the 注册日期 label set above.
					Date date = DateUtilSL.getDateByLong(Long.valueOf(json.getString("registerTime")));
                    activity.overdueText.setText(DateUtilSL.dateToStr(date));
					activity.paidText.setText("法人");
                    activity.principalText.setText(json.getString("employeesNumber") + "人");
					DecimalFormat df = new DecimalFormat("0.00");
                    // ownScale is a fraction, so 0.35 is shown as "35.00%".
                    activity.overdueRateText.setText(df.format(
                            json.getDouble("ownScale") * 100)
                            + "%");
					// The registration place is shown as province-dash-city, so regprov A and
					// regcity B give "A-B". The business place is built from dboprov and dbocity
					// the same way.
					String regprov = json.getString("regprov");// 注册地址省
					String regcity = json.getString("regcity");// 注册地址市
					String regarea = json.getString("regarea");// 注册地址区县
                    activity.guaranteeText.setText(regprov + "-" + regcity);
                    activity.annualRateText.setText(
						json.getString("dboprov") + "-" + json.getString("dbocity"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
			}
		}
	}
}
