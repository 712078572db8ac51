/*
 * Applies one page of the debt-transfer list. It ends the pull-to-refresh header and footer
 * animations and dismisses the loading dialog. It then parses a 546 reply into
 * ClaimTransferListInfo items and either replaces the list with a new adapter (page 0) or appends
 * and notifies (later pages). Other codes show a connection-failed message.
 */
package com.symelix.app.p2p.activity.assignment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.adpter.ClaimTransferListAdapter;
import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.util.ProjectJsonChage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**@Info 债权转让列表主线程信息处理器 **/ 
class DebtListHandler extends Handler 
{
	WeakReference<AssignmentOfDebtActivity> activityRef;
	
	public DebtListHandler(AssignmentOfDebtActivity activity)
	{
		activityRef = new WeakReference<AssignmentOfDebtActivity>(activity);
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		final AssignmentOfDebtActivity activity = activityRef.get(); 
		if (activity == null) {
			return;
		}
		// Both refresh indicators are stopped on every reply, whether it succeeded or not.
		activity.refreshView.onFooterRefreshComplete();
		activity.refreshView.onHeaderRefreshComplete();
		
		if(activityRef != null)
		{
			if(activityRef.get().loadingDialog != null)
			{
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546) {
				ArrayList<ClaimTransferListInfo>  temp = ProjectJsonChage.claimTransferListInfo(msg.obj.toString());

				// On an empty page only a notice is shown; on page 0 the existing adapter is
				// refreshed so that a list just cleared by a filter change appears empty.
				if(temp.size()<1)
				{
					activityRef.get().messageDialog.showMessage("没有更多数据了");
					if(activity.page == 0 && activity.adapter != null)
					{
						activity.adapter.notifyDataSetChanged();
					}
				}else{
			if(activity.page == 0)
					{
						activity.claimList = temp;
						activity.adapter = new ClaimTransferListAdapter(activityRef.get(),activity.claimList);
						activity.listView.setAdapter(activity.adapter);
					}
					else
					{
						// Appending assumes that an earlier page-0 reply already created the
						// adapter.
						activity.claimList.addAll(temp);
						activity.adapter.notifyDataSetChanged();
					}
				}
			} else {
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		 }
	  }	
	}
