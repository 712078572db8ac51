/*
 * Fills the borrower-company section of the transfer detail screen from the reply requested by
 * loadLoanDetail. Before parsing, it relabels the shared rows with company captions and makes the
 * legal-person, position, employee-count and share-ratio rows visible. TransferDetailHandler
 * writes job data into these same views for one loan type. Each JSON field is then written to its
 * view, and a parse failure stops midway. Non-546 codes show the default error.
 */
package com.symelix.app.p2p.activity.assignment;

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
 *  债权转让的标的信息
 * 
 */
class CompanyInfoHandler extends Handler
{
	WeakReference<FinancingClaimTransfersDetailActivity> activityRef;

	public CompanyInfoHandler(FinancingClaimTransfersDetailActivity activity)
	{
		activityRef = new WeakReference<FinancingClaimTransfersDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		if (activityRef.get() != null)
		{
			if (activityRef.get().loadingDialog != null)
			{
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546)// 数据加载成功
			{
				final FinancingClaimTransfersDetailActivity activity = activityRef.get();
				String result = msg.obj.toString();
				//将企业填写信息固定
				activity.workUnitLabel.setText("工作单位");
				
				activity.registerTypeLabel.setText("注册类型");
				activity.enterpriseTypeLabel.setText("企业类型");
				activity.registerAddressLabel.setText("注册地址");
				activity.registerDateLabel.setText("注册日期");
				activity.businessAddressLabel.setText("经营地址");
				
				activity.legalPersonLabel.setVisibility(View.VISIBLE);	
				activity.positionLevelLabel.setVisibility(View.VISIBLE);	
				activity.positionLevelLabel.setText("职位级别");
				
				activity.employeeCountView.setVisibility(View.VISIBLE);
				activity.employeeCountLabel.setVisibility(View.VISIBLE);
				activity.employeeCountLabel.setText("员工人数");
				
				activity.ownerScaleView.setVisibility(View.VISIBLE);
				activity.ownerScaleLabel.setText("占股比例");
				activity.ownerScaleLabel.setVisibility(View.VISIBLE);
				
				SlLog.e(result,result);
				try
				{
					JSONObject object = new JSONObject(result);
					activity.enterpriseNameView.setText(Util.forMateCommpany(object.getString("enterpriseName")));
					activity.registerTypeView.setText(object.getString("registerType"));
					activity.enterpriseTypeView.setText(object.getString("enterpriseType"));
					
					// registerTime arrives as a string of digits; Long.valueOf throws on anything
					// else, and the catch absorbs it, leaving later fields unset.
					Date d = DateUtilSL.getDateByLong(Long.valueOf(object.getString("registerTime")));
					activity.registerDateView.setText(DateUtilSL.dateToStr(d));
					
					activity.legalPersonLabel.setText("法人");
					
					activity.employeeCountView.setText(object.getString("employeesNumber")+"人");
					DecimalFormat df = new DecimalFormat("0.00");
					// ownScale is a fraction that is multiplied by 100 and padded to two decimals,
					// so 0.255 is shown as "25.50%".
					activity.ownerScaleView.setText(df.format(object.getDouble("ownScale")*100)+"%");
					String regprov=object.getString("regprov");
					String regcity=object.getString("regcity");
					object.getString("regarea");
					// Province and city are joined with a dash; the business location below is
					// built the same way from the dbo fields.
					activity.registerLocationView.setText(regprov+"-"+regcity);
					activity.businessLocationView.setText(object.getString("dboprov")+"-"+object.getString("dbocity"));
				
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			else
			{
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);// 显示消息提示
			}
		}
	}
}
