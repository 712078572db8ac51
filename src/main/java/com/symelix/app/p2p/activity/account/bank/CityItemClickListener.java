/*
 * Handles a click in the city popup: it stores the city at that position of the activity's current
 * cities list as the selection, shows its name and closes the popup.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

// 市PopWindow点击
class CityItemClickListener implements AdapterView.OnItemClickListener {

	private final AddBankActivity activity;

	CityItemClickListener(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.selectedCity = activity.cities.get(position);
		activity.cityEdit.setText(activity.selectedCity.getParameter_name());
		activity.popWindow.closePopWindow();
	}

}
