/*
 * Keeps the tab highlight in step with the selected pager page, and loads a page's first records
 * the first time it is shown empty. Positions 0, 1 and 2 match the order in which
 * TradeRecordActivity adds its fragments.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.support.v4.view.ViewPager;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.TextViewUtil;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
	final TradeRecordActivity activity;
	TabPageChangeListener(TradeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		
		switch (position) {
		case 0:
			TextViewUtil.changeBg(activity, R.id.payment_tab, activity.tabViews);
			// This checks for an empty list, not for whether a load was made, so a page that came
			// back empty is requested again on every visit.
			if (activity.paymentFragment.paymentDetails.size()<1) {
				activity.paymentFragment.loadRecords();
			}
			break;
		case 1:
			TextViewUtil.changeBg(activity, R.id.recharge_tab, activity.tabViews);
			if (activity.rechargeFragment.records.size()<1) {
				activity.rechargeFragment.loadRecords();
			}
			break;
		case 2:
			TextViewUtil.changeBg(activity, R.id.withdraw_tab, activity.tabViews);
			if (activity.withdrawFragment.records.size()<1) {
				activity.withdrawFragment.loadRecords();
			}
			break;

		default:
			break;
		}
		
	}

	/**
	 * The interface requires this method; scroll state is not used.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		
	}

}
