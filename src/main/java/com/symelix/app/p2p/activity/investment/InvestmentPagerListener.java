/*
 * Keeps the investment tab highlights in step with swipes of the view pager, and loads the
 * claim-transfer page only when its tab is shown while its list is empty.
 */
package com.symelix.app.p2p.activity.investment;

import android.support.v4.view.ViewPager;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.TextViewUtil;

/**
 * 投资界面页签事件监听器
 */
class InvestmentPagerListener implements ViewPager.OnPageChangeListener {
	final InvestmentActivity activity;
	
	InvestmentPagerListener(InvestmentActivity activity)
	{
		this.activity=activity;
	}
	/**
	 * 选中的页签
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			//侧滑切换页签
			TextViewUtil.changeBg(activity, R.id.disperse_tab, activity.tabViews);
			break;
		case 1:
			//侧滑切换页签
			TextViewUtil.changeBg(activity, R.id.assignment_tab, activity.tabViews);
			// Requires claimList to be non-null; a non-empty list means data is already there, so
			// nothing is reloaded.
			if(activity.assignmentFragment.claimList.size()<1){
				activity.assignmentFragment.loadData();
			}
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
