/*
 * On launch, chooses between a splash screen and a three-page first-run guide, depending on
 * whether a stored flag string is empty. The splash posts a task that leaves after two seconds;
 * the guide stores the flag so later launches skip it, and its start button leaves at once.
 * Leaving opens the gesture unlock screen if a gesture is set, otherwise the main screen, and then
 * finishes this activity. Listener classes in the package read and write indicator, indicatorWidth
 * and currentPage directly.
 */
package com.symelix.app.p2p.activity.guest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.adpter.GuidePagerAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.view.gesture.UnlockGesturePasswordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面
 */
public class WelcomActivity extends Activity {
	private ViewPager viewPager;
	private List<View> pages = new ArrayList<View>();
	private RelativeLayout guidePage1, guidePage2, guidePage3;
	private Button startButton;

	ImageView indicator;
	/**
	 * Written by GuideWidthListener before each draw; it stays 0 until the first pre-draw.
	 */
	int indicatorWidth;
	/**
	 * Page index where the indicator sits now; moveIndicator animates from this page.
	 */
	int currentPage = 0;

	private View.OnClickListener skipListener = new SkipClickListener(this);

	/**
	 * 显示闪屏页
	 */
	private void showSplash() {
		setContentView(R.layout.welcome_activity);
		// onCreate runs on the main thread, so this Handler posts there, and enterMain runs on the
		// UI thread after 2000 ms.
		new Handler().postDelayed(new WelcomeLaunchTask(this), 2000);
	}

	final void moveIndicator(final int currentItem) {
		// Offsets are page index times indicator width; with width 120, moving from page 0 to page
		// 2 slides from x 0 to x 240, and setFillAfter keeps the indicator at the end position.
		TranslateAnimation tAnimation = new TranslateAnimation(indicatorWidth * currentPage, indicatorWidth * currentItem, 0,
				0);
		tAnimation.setDuration(300);
		tAnimation.setFillAfter(true);
		indicator.startAnimation(tAnimation);
	}

	/**
	 * 初始化引导页
	 */
	private void initGuide() {
		setContentView(R.layout.welcom_one_activity);
		// The flag is saved as soon as the guide opens, so the guide appears only once, even if
		// the user leaves before pressing start.
		CommonMethod.saveStringValue(this, "WELCONE_FIRST", "WELCONE_FIRST");
		guidePage1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.guice1_layout, null);
		guidePage2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.guice2_layout, null);
		guidePage3 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.guice3_layout, null);
		startButton = (Button) guidePage3.findViewById(R.id.btn_start);
		startButton.setOnClickListener(skipListener);
		pages.add(guidePage1);
		pages.add(guidePage2);
		pages.add(guidePage3);
		indicator = (ImageView) findViewById(R.id.page_indicater);
		// The width is read before drawing, not at this point, because the view has no size until
		// layout.
		indicator.getViewTreeObserver().addOnPreDrawListener(new GuideWidthListener(this));
		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pages);
		viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Although declared after initGuide, this field is set at construction with the other fields,
	 * so it exists when initGuide runs.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);

	/**
	 * 进入主页面
	 */
	final void enterMain() {
		Intent intent = null;
		if (MyApplication.getInstance().getGestureManager().isGestureSet()) {
			intent = new Intent(WelcomActivity.this, UnlockGesturePasswordActivity.class);
		} else {
			intent = new Intent(WelcomActivity.this, MainActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// finish removes the welcome screen, so Back from the next screen does not return here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-empty stored value means the guide has been shown before.
		if (!"".equals(CommonMethod.getStringValue(this, "WELCONE_FIRST"))) {
			showSplash();
		} else {
			initGuide();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
