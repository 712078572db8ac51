/*
 * Hosts three loan-list fragments in a ViewPager, with three tab TextViews above it. onCreate
 * builds the fragments, then initViews adds them to the injected list in tab order and gives that
 * list to the pager adapter, so tabs[i] and page i name the same fragment. Tab clicks restyle the
 * tabs through TextViewUtil.changeBg and switch the page. Swipes are reported to
 * MyClaimPageChangeListener.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.FragmentPagerAdpter;
import com.symelix.app.p2p.util.TextViewUtil;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 我的债权
 */
@ContentView(R.layout.my_claim_activity)
public class MyClaimActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.bidingTab)
    TextView bidingTab;
    @InjectView(R.id.recyclingTab)
    TextView recyclingTab;
    @InjectView(R.id.endingTab)
    TextView endingTab;
    @InjectView(R.id.pager)
    ViewPager pager;
    /**
     * Holds the fragments in page order; the list index is the pager position.
     */
    @Inject
    ArrayList<Fragment> fragments;
    /**
     * 投标中的贷款列表fragment
     */
    MyClaimBidingFragment bidingFragment;
    /**
     * 回款中的贷款列表fragment
     */
    MyClaimRecyclingFragment recyclingFragment;
    /**
     * 已结清的贷款列表fragment
     */
    MyClaimEndingFragment endingFragment;
    /**
     * Indexed like the pager: 0 bidingTab, 1 recyclingTab, 2 endingTab. It is handed whole to
     * TextViewUtil.changeBg with the clicked id.
     */
    TextView[] tabs = new TextView[3];
    /**
     * Created with this activity when the field is initialised, and set on the pager in initViews.
     */
    private ViewPager.OnPageChangeListener pageListener = new MyClaimPageChangeListener(this);

    @Override
    protected void initViews() {
        super.initViews();
        rightView.setText(getString(R.string.title_my_claim));
        // The order of insertion fixes the page positions 0, 1 and 2 that onClick selects.
        fragments.add(bidingFragment);
        fragments.add(recyclingFragment);
        fragments.add(endingFragment);
        tabs[0] = bidingTab;
        tabs[1] = recyclingTab;
        tabs[2] = endingTab;

        bidingTab.setText(getString(R.string.tab_claim_biding));
        recyclingTab.setText(getString(R.string.tab_claim_recycling));
        endingTab.setText(getString(R.string.tab_claim_ending));

        pager.setAdapter(new FragmentPagerAdpter(getSupportFragmentManager(), fragments));
        pager.setCurrentItem(0);
        // A limit of 3 covers both other pages, so all three fragments stay in the pager whichever
        // page is shown.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(pageListener);
        bidingTab.setOnClickListener(this);
        recyclingTab.setOnClickListener(this);
        endingTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case restyles the tabs first, then moves the pager to the matching index.
            case R.id.bidingTab:
                TextViewUtil.changeBg(this, R.id.bidingTab, tabs);
                pager.setCurrentItem(0);
                break;
            case R.id.recyclingTab:
                TextViewUtil.changeBg(this, R.id.recyclingTab, tabs);
                pager.setCurrentItem(1);
                break;

            case R.id.endingTab:
                TextViewUtil.changeBg(this, R.id.endingTab, tabs);
                pager.setCurrentItem(2);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments must exist before initViews runs; otherwise null entries would be added to
        // fragments.
        bidingFragment = new MyClaimBidingFragment();
        recyclingFragment = new MyClaimRecyclingFragment();
        endingFragment = new MyClaimEndingFragment();
        initViews();
    }
}
