/*
 * Turns a checked filter button on the disperse bid screen into filter strings on the activity,
 * then restarts the project list from its first page. The listener writes directly into the
 * activity's package-visible fields for rate range, term range, credit level and bid type. Every
 * event then clears projectList, resets pageIndex to zero and calls loadProjects, so the next
 * request carries all filters currently held.
 */
package com.symelix.app.p2p.activity.bid;

import android.widget.CompoundButton;

import com.symelix.app.p2p.R;

/**
 * 分散标筛选器事件监听器
 */

class DisperseFilterListener implements CompoundButton.OnCheckedChangeListener {
	final DisperseActivity activity;

	DisperseFilterListener(DisperseActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// An unchecked event changes no filter, but it still reaches the reload at the end.
		if (isChecked) {
			switch (buttonView.getId()) {
			// An empty string leaves that side without a bound; for example, rate_10 gives 0.1 to
			// 0.12, while rate_18 gives 0.18 with no maximum.
			case R.id.rate_all:
				activity.minRateFilter = "";
				activity.maxRateFilter = "";
				break;
			case R.id.rate_10:
				activity.minRateFilter = "0.1";
				activity.maxRateFilter = "0.12";
				break;
			case R.id.rate_12:
				activity.minRateFilter = "0.12";
				activity.maxRateFilter = "0.15";
				break;
			case R.id.rate_15:
				activity.minRateFilter = "0.15";
				activity.maxRateFilter = "0.18";
				break;
			case R.id.rate_18:
				activity.minRateFilter = "0.18";
				activity.maxRateFilter = "";
				break;
			case R.id.term_all:
				activity.minTermFilter = "";
				activity.maxTermFilter = "";
				break;
			// Term bounds are whole numbers and do not overlap: 0–3, 4–6, 7–12, then 13 with no
			// upper bound.
			case R.id.term_3:
				activity.minTermFilter = "0";
				activity.maxTermFilter = "3";
				break;
			case R.id.term_6:
				activity.minTermFilter = "4";
				activity.maxTermFilter = "6";
				break;
			case R.id.term_12:
				activity.minTermFilter = "7";
				activity.maxTermFilter = "12";
				break;
			case R.id.term_upper_12:
				activity.minTermFilter = "13";
				activity.maxTermFilter = "";
				break;
			case R.id.credit_all:
				activity.creditLevelFilter = "";
				break;
			case R.id.credit_aa:
				activity.creditLevelFilter = "AA";
				break;
			case R.id.credit_a:
				activity.creditLevelFilter = "A";
				break;
			case R.id.credit_b:
				activity.creditLevelFilter = "B";
				break;
			case R.id.credit_c:
				activity.creditLevelFilter = "C";
				break;
			case R.id.credit_d:
				activity.creditLevelFilter = "D";
				break;
			case R.id.credit_e:
				activity.creditLevelFilter = "E";
				break;
			case R.id.credit_xx:
				activity.creditLevelFilter = "HR";
				break;
			case R.id.disperose_kind_all:
				activity.bidTypeFilter = "";
				break;
			case R.id.disperose_kind_certify:
				activity.bidTypeFilter = "信用认证标";
				break;
			case R.id.disperose_kind_field:
				activity.bidTypeFilter = "实地考察标";
				break;
			}
		}
		// Clearing the list and setting pageIndex to 0 makes the reply count as page zero, so
		// DisperseHandler builds a new adapter instead of appending.
		activity.projectList.clear();
		activity.pageIndex = 0;
		activity.loadProjects();
	}

}
