/*
 * Builds a four-page ViewPager banner from a layout, with a matching row of dot indicators. It
 * listens to page changes itself to move the focused dot. Callers add the inflated view returned
 * by getView.
 */
package com.symelix.app.p2p.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.adpter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: BannerView.java<br>
 * 功能: 首页轮播图，下方圆点指示当前页<br>
 */
public class BannerView implements ViewPager.OnPageChangeListener {
	// 轮播图张数
	private static final int COUNT = 4;
	private View view;
	private List<ImageView> dots = new ArrayList<ImageView>();

	public BannerView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
		ViewPager pager = (ViewPager) view.findViewById(R.id.banner_pager);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.banner_dots);
		List<ImageView> images = new ArrayList<ImageView>();
		// Pages and dots are made in the same loop, so dot i always belongs to page i;
		// onPageSelected relies on that pairing.
		for (int i = 0; i < COUNT; i++) {
			images.add(new ImageView(context));
			ImageView dot = new ImageView(context);
			dot.setImageResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
			dotLayout.addView(dot);
			dots.add(dot);
		}
		pager.setAdapter(new BannerAdapter(context, null, images));
		pager.setOnPageChangeListener(this);
	}

	public View getView() {
		return view;
	}

	public void onPageSelected(int position) {
		// Resets every dot on each selection rather than tracking the previous one; for example,
		// selecting page 2 focuses dot 2 and clears dots 0, 1 and 3.
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
