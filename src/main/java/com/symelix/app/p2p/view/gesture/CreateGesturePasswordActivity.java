/*
 * Runs a two-step gesture setup on a LockPatternView. A first pattern of at least four cells is
 * remembered and a second one must match it; GestureManager then stores the pattern and the
 * activity finishes with result 291. Short or mismatched patterns turn red, show a message and are
 * cleared after one second. A mismatch also sends the user back to the first step.
 */
package com.symelix.app.p2p.view.gesture;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 类名: CreateGesturePasswordActivity.java<br>
 * 功能: 设置手势密码：绘制图案（至少4个点），再绘制一次确认，两次一致则保存，结果码 291<br>
 */
@ContentView(R.layout.gesturepassword_create)
public class CreateGesturePasswordActivity extends BaseActivity {

	/** 至少连接的点数 */
	private static final int MIN_CELLS = 4;

	@InjectView(R.id.gesturepwd_create_lockview)
	LockPatternView lockPatternView;

	@InjectView(R.id.gesturepwd_create_text)
	TextView headerText;

	/** 第一次绘制的图案；为 null 时处于第一次绘制阶段 */
	private List<LockPatternView.Cell> firstPattern;

	/** 延时清除错误图案 */
	private Runnable clearPatternRunnable = new Runnable() {
		@Override
		public void run() {
			lockPatternView.clearPattern();
		}
	};

	private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

		@Override
		public void onPatternStart() {
			// A new drawing or a clear cancels any pending delayed clear, so that task cannot wipe
			// a pattern the user has just started.
			lockPatternView.removeCallbacks(clearPatternRunnable);
		}

		@Override
		public void onPatternCleared() {
			lockPatternView.removeCallbacks(clearPatternRunnable);
		}

		@Override
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			if (pattern.size() < MIN_CELLS) {
				showWrong("至少连接4个点，请重新绘制");
			} else if (firstPattern == null) {
				// 第一次绘制完成，进入确认阶段
				firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
				headerText.setText(R.string.gesture_create_confirm);
				lockPatternView.clearPattern();
			} else if (firstPattern.equals(pattern)) {
				// 两次一致，保存手势密码
				MyApplication.getInstance().getGestureManager().save(pattern);
				// Reached only when the lists are equal; Cell has one instance per position, so
				// equals compares positions in order.
				setResult(291);
				finish();
			} else {
				// 与第一次不一致，从第一次绘制重新开始
				firstPattern = null;
				showWrong("与上次绘制不一致，请重新绘制");
			}
		}
	};

	/**
	 * 显示错误提示，图案标红并稍后清除
	 */
	private void showWrong(String message) {
		headerText.setText(message);
		// Wrong mode stays until clearPattern resets it to Correct when the delayed task runs.
		lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		lockPatternView.removeCallbacks(clearPatternRunnable);
		lockPatternView.postDelayed(clearPatternRunnable, 1000);
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText(R.string.title_gesture_create);
		rightView.setVisibility(View.GONE);
		headerText.setText(R.string.gesture_create_first);
		lockPatternView.setOnPatternListener(patternListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews uses the injected views, so it runs after super.onCreate.
		initViews();
	}
}
