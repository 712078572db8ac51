/*
 * Pages a list of banner ImageViews in a ViewPager and gives positions 0 to 3 built-in drawables.
 * instantiateItem adds the page view to the pager and returns that same view as the page key.
 * isViewFromObject compares the key by identity, destroyItem removes the view again, and saveState
 * returns null so no pager state is kept.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.symelix.app.p2p.R;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * These page views come from the caller, and getCount returns their size, so the caller's list
     * sets the number of pages.
     */
    private List<ImageView> images = null;

    public BannerAdapter(Context context, List<String> list, List<ImageView> imageViews) {
        this.images = imageViews;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(View view, int i) {
        ImageView imageView = this.images.get(i);
        // Only the first four positions get a drawable, in the order show2, show4, show3, show1. A
        // view at position 4 or above keeps whatever image it already had.
        switch (i) {
            case 0:
                imageView.setImageResource(R.drawable.main_page_show2);
                break;
            case 1:
                imageView.setImageResource(R.drawable.main_page_show4);
                break;
            case 2:
                imageView.setImageResource(R.drawable.main_page_show3);
                break;
            case 3:
                imageView.setImageResource(R.drawable.main_page_show1);
                break;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ((ViewPager) view).addView(imageView);
        // The returned view is the key later handed to isViewFromObject and destroyItem.
        return this.images.get(i);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(View view) {
    }

    /**
     * Drops the page view's drawing cache and detaches it from the pager, while the view stays in
     * the list for later reuse.
     */
    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(View view, int i, Object obj) {
        ((ImageView) obj).destroyDrawingCache();
        ((ViewPager) view).removeView((View) obj);
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.images.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public void finishUpdate(View view) {
    }
}
