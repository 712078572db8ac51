/*
 * Handles a tap on a city in the popup list. It stores the city, shows its name and closes the
 * popup.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

class UpdateBankCityItemClickListener implements
		AdapterView.OnItemClickListener {
	final UpdateBankActivity updateBankActivity;
	UpdateBankCityItemClickListener(UpdateBankActivity updateBankActivity) {
		super();
		this.updateBankActivity = updateBankActivity;
	}
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The position indexes the activity's current cities list, which the province listener
			// replaces when another province is chosen.
			updateBankActivity.selectedCity = updateBankActivity.cities.get(position);
			updateBankActivity.cityEdit.setText(updateBankActivity.selectedCity
					.getParameter_name());
			updateBankActivity.popWindow.closePopWindow();
		}
}
