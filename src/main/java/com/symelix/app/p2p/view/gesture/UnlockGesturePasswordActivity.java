/*
 * Checks each drawn pattern against the gesture held by the application's gesture manager. A match
 * opens the main screen and closes this one. A miss shows how many tries remain, marks the pattern
 * wrong, and wipes it after one second; the fifth miss, or the forget link, wipes the stored
 * gesture, logs out, and opens the login screen above the main screen. The back key only sends the
 * task to the background, so the lock stays.
 */
package com.symelix.app.p2p.view.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.main.MainActivity;
import com.symelix.app.p2p.application.MyApplication;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 类名: UnlockGesturePasswordActivity.java<br>
 * 功能: 手势密码解锁：图案正确进入主界面；错误5次或点击"忘记手势密码"则清除手势、退出登录并转到登录页<br>
 */
@ContentView(R.layout.gesturepassword_unlock)
public class UnlockGesturePasswordActivity extends BaseActivity {

	/** 最多可输错的次数 */
	private static final int MAX_FAILED_ATTEMPTS = 5;

	@InjectView(R.id.gesturepwd_unlock_lockview)
	LockPatternView lockPatternView;

	@InjectView(R.id.gesturepwd_unlock_text)
	TextView headerText;

	@InjectView(R.id.gesturepwd_unlock_forget)
	TextView forgetView;

	/** 已输错的次数 */
	private int failedAttempts = 0;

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
			// Cancels a pending delayed clear so it cannot wipe the pattern the user has just
			// begun drawing.
			lockPatternView.removeCallbacks(clearPatternRunnable);
		}

		@Override
		public void onPatternCleared() {
			lockPatternView.removeCallbacks(clearPatternRunnable);
		}

		@Override
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			if (MyApplication.getInstance().getGestureManager().check(pattern)) {
				// 解锁成功，回到（或进入）主界面
				lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
				// The main-screen intent uses CLEAR_TOP and SINGLE_TOP, so an existing main screen
				// is reused rather than stacked.
				startActivity(mainIntent());
				finish();
				return;
			}
			failedAttempts++;
			// Example: after the first miss 5 - 1 leaves 4 tries shown; the fifth miss leaves 0,
			// which sends the user to login.
			int remaining = MAX_FAILED_ATTEMPTS - failedAttempts;
			if (remaining <= 0) {
				backToLogin("手势密码错误次数过多，请重新登录");
				return;
			}
			headerText.setText("密码错误，还可以再输入" + remaining + "次");
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			// Only one delayed clear is kept pending, so the one-second wipe is timed from the
			// latest miss.
			lockPatternView.removeCallbacks(clearPatternRunnable);
			lockPatternView.postDelayed(clearPatternRunnable, 1000);
		}
	};

	/** 忘记手势密码 */
	private View.OnClickListener forgetClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			backToLogin("请使用登录密码重新登录");
		}
	};

	/**
	 * 清除手势密码、退出登录并转到登录页
	 */
	private void backToLogin(String message) {
		// The gesture is wiped and the session ended before the login screen starts, so the login
		// screen never sees the old state.
		MyApplication.getInstance().getGestureManager().clear();
		logout();
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		// 登录页之下是主界面：启动时它之下没有界面，重新锁屏时回到原来的主界面
		startActivities(new Intent[] { mainIntent(), new Intent(UnlockGesturePasswordActivity.this, LoginActivity.class) });
		finish();
	}

	/** 回到（或进入）主界面 */
	private Intent mainIntent() {
		Intent intent = new Intent(UnlockGesturePasswordActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText(R.string.title_gesture_unlock);
		backView.setVisibility(View.GONE);
		rightView.setVisibility(View.GONE);
		headerText.setText(R.string.gesture_unlock_hint);
		lockPatternView.setOnPatternListener(patternListener);
		forgetView.setOnClickListener(forgetClickListener);
	}

	/** 返回键不解锁：退到后台，锁屏仍在 */
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the views from the @ContentView layout exist before the
		// listeners are attached.
		initViews();
	}
}
