/*
 * Keeps the three claim transfer tabs in step with the pager. Selecting a page highlights its tab
 * and, if that page's fragment has no records yet, loads them.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.support.v4.view.ViewPager;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.util.TextViewUtil;

class ClaimTransferPagerListener implements ViewPager.OnPageChangeListener {

    final ClaimTransferActivity activity;

    ClaimTransferPagerListener(ClaimTransferActivity transferActivity) {
        activity = transferActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0, 1 and 2 map to the transferable, transferring and transfer record fragments;
        // any other position does nothing.
        switch (position) {
            case 0:
                TextViewUtil.changeBg(activity, R.id.claim_can_transfer_text,
                        activity.tabViews);
                // Loads only while the list is empty, so returning to a filled tab keeps its
                // records and paging state instead of refetching; records must already be non-null
                // here.
                if (activity.transferableFragment.records.size() < 1) {
                    activity.transferableFragment.loadRecords();
                }
                break;
            case 1:
                TextViewUtil.changeBg(activity, R.id.claim_transfering_text,
                        activity.tabViews);
                if (activity.transferingFragment.records.size() < 1) {
                    activity.transferingFragment.loadRecords();
                }
                break;
            case 2:
                TextViewUtil.changeBg(activity, R.id.claim_transfer_record_text,
                        activity.tabViews);
                if (activity.transferRecordFragment.records.size() < 1) {
                    activity.transferRecordFragment.loadRecords();
                }
                break;
            default:
                break;
        }
    }

}
