/*
 * Switches MainActivity's content when a bottom tab becomes checked; unchecked events are ignored.
 * Each tab sets the logo visibility and header text, logs an analytics event, swaps in its
 * fragment and records its tag in currentFragmentTag. The My Bank tab also requires customer info
 * in MyApplication. Without it, the login screen opens and ReselectTabRunnable asks again for the
 * previously recorded tab.
 */
package com.symelix.app.p2p.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	TabCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.tab_main:
				activity.logoImage.setVisibility(View.VISIBLE);
				activity.rightView.setText("示例理财");
				MobclickAgent.onEvent(activity, "event_rbt_main_show");
				activity.switchFragment(activity.mainFragment, null, "MainFragment");
				activity.currentFragmentTag = "MainFragment";
				break;
			case R.id.tab_investment:

				MobclickAgent.onEvent(activity, "event_rbt_financial_plana_show");
				activity.logoImage.setVisibility(View.GONE);
				activity.rightView.setText(activity.getResources().getString(R.string.main_menu_5));

				activity.switchFragment(activity.financialPlanFragment, null, "financialFragement");
				activity.currentFragmentTag = "financialFragement";
				break;
			case R.id.tab_my_bank:
				if (MyApplication.getInstance().hasCustInfo()) {
				
					MobclickAgent.onEvent(activity, "event_rbt_bank_show");
					activity.logoImage.setVisibility(View.GONE);
					activity.rightView.setText(activity.getResources().getString(R.string.main_menu_3));
					activity.switchFragment(activity.myBankFragment, null,"MyBankFragment");
					activity.currentFragmentTag = "MyBankFragment";
				} else {
					// Login opens with request code 291. currentFragmentTag is left unchanged
					// here, so the posted ReselectTabRunnable passes the tag of the tab that was
					// active before.
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivityForResult(intent,
							291);
					// Posting defers the call until this check-change callback has returned and
					// its handling has finished.
					activity.tabMyBank.post(new ReselectTabRunnable(this));
				}

				break;
			case R.id.tab_more:
			
				MobclickAgent.onEvent(activity, "event_rbt_more_show");
				activity.logoImage.setVisibility(View.GONE);
				activity.rightView.setText(activity.getResources().getString(R.string.main_menu_4));
				activity.switchFragment(activity.moreFragment, null,"MoreFragment");
				activity.currentFragmentTag = "MoreFragment";
				break;
			default:
				break;
			}
		}

	}

}
