/*
 * Feeds a list of fragments to a ViewPager, one page per entry, and leaves fragment attach and
 * detach to FragmentPagerAdapter through the given FragmentManager.
 */
package com.symelix.app.p2p.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentPagerAdpter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentPagerAdpter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragments = fragmentList;
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public int getCount() {
        return this.fragments.size();
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public CharSequence getPageTitle(int i) {
        // Defers to the superclass, so the pages get no titles of their own.
        return super.getPageTitle(i);
    }
}
