/*
 * Pages a list of guide views in a ViewPager. Each view is added at index 0 when its page is
 * created and removed by position when the page is destroyed. The view doubles as the page key and
 * is compared by identity, and saveState returns null, so no pager state is saved.
 */
package com.symelix.app.p2p.adpter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<View> views = null;

    public GuidePagerAdapter(List<View> list) {
        this.views = list;
    }

    /**
     * Because this returns null, restoreState never receives anything to restore, so it is left
     * empty.
     */
    @Override // android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView(this.views.get(i), 0);
        return this.views.get(i);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(View view) {
    }

    /**
     * Removes the view by position instead of using the passed object. Both refer to the same
     * view, because instantiateItem returned views.get(i).
     */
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

    @Override // android.support.v4.view.PagerAdapter
    public void finishUpdate(View view) {
    }
}
