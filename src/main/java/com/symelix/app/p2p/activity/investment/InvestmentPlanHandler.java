/*
 * Turns a wealth-plan list response into InvestmentPlanInfo objects and appends them to
 * InvestmentPlanActivity's plans list. Each message stops both refresh indicators and closes the
 * loading dialog before the result is examined. A response that is not a JSON array, or any what
 * value other than the success one, shows the activity's default error message.
 */
package com.symelix.app.p2p.activity.investment;

import android.os.Message;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.InvestmentPlanInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
* 理财计划加载处理类
*/
class InvestmentPlanHandler extends DismissHandler {
	/**
	 * The typed activity owns the list, the adapter and the refresh view; the inherited
	 * activityRef is used for dialogs and strings.
	 */
	final InvestmentPlanActivity activity;

	InvestmentPlanHandler(InvestmentPlanActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity=activity;
	}
	@Override
	public void  handleMessage(Message msg)
	{
		super.handleMessage(msg);
		this.activity.refreshView.onHeaderRefreshComplete();
		this.activity.refreshView.onFooterRefreshComplete();
		if(activityRef.get().loadingDialog!=null)
		{
			activityRef.get().loadingDialog.dismiss();
		}
		if(msg.what==546)
		{
			String jsonString=msg.obj.toString();
			try {
				JSONArray array=new JSONArray(jsonString);
				ArrayList<InvestmentPlanInfo> loads=new ArrayList<InvestmentPlanInfo>();
				for (int i = 0; i < array.length(); i++) {
					Object json=array.get(i);
					InvestmentPlanInfo plan=GJsonUtil.toObject(json.toString(), InvestmentPlanInfo.class);
					loads.add(plan);
				}
				if(loads.size()<1)
				{
					activityRef.get().messageDialog.showMessage(activityRef.get().getString(R.string.no_more_data));
				}
				else 
				{
					// Results are always appended; nothing in this handler clears plans, so a
					// reload from the start needs plans emptied beforehand.
					activity.plans.addAll(loads);
					activity.adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
				e.printStackTrace();
			}			
		}
		else {
			activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);
		}
	}
}
