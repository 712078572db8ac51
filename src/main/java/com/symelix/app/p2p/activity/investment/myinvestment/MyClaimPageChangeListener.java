/*
 * Highlights the tab of the selected page in MyClaimActivity and loads the recycling or ending
 * loans the first time their page is shown.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.support.v4.view.ViewPager;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.TextViewUtil;

class MyClaimPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyClaimActivity activity;

    MyClaimPageChangeListener(MyClaimActivity myClaimActivity) {
        activity = myClaimActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 only changes the tab. Pages 1 and 2 load only while their project list is empty,
        // so an earlier empty reply triggers another request on the next visit.
        switch (position) {
            case 0:
                TextViewUtil.changeBg(activity, R.id.bidingTab, activity.tabs);
                break;
            case 1:
                TextViewUtil.changeBg(activity, R.id.recyclingTab, activity.tabs);
                if (activity.recyclingFragment.projects.size() < 1) {
                    activity.recyclingFragment.loadRecyclingLoans();
                }
                break;
            case 2:
                TextViewUtil.changeBg(activity, R.id.endingTab, activity.tabs);
                if (activity.endingFragment.projects.size() < 1) {
                    activity.endingFragment.loadEndingLoans();
                }
                break;
            default:
                break;
        }
    }
}
