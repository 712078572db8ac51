/*
 * Pages a list of views supplied by the caller in a ViewPager. When a page is created its view is
 * added at child index 0, and when it is destroyed the view is removed by position. The view is
 * also the page key, which isViewFromObject matches by identity.
 */
package com.symelix.app.p2p.adpter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class FindPageAdpter extends PagerAdapter {
    private ArrayList<View> views;

    public FindPageAdpter(ArrayList<View> views) {
        this.views = views;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView(this.views.get(i), 0);
        return this.views.get(i);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView(this.views.get(i));
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.views.size();
    }
}
