/*
 * Handles a tap on a province in the popup list. It stores the province, reloads that province's
 * cities and selects the first city. It then updates both fields and closes the popup.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

class UpdateBankProvinceItemClickListener implements
		AdapterView.OnItemClickListener {
	final UpdateBankActivity updateBankActivity;
	UpdateBankProvinceItemClickListener(UpdateBankActivity updateBankActivity) {
		super();
		this.updateBankActivity = updateBankActivity;
	}
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			updateBankActivity.selectedProvince = updateBankActivity.provinces.get(position);
			// The city list is replaced with a fresh query built from the province id, so the city
			// listener then indexes this new list.
			updateBankActivity.cities = updateBankActivity.paramDao
					.queryCities(updateBankActivity.buildCitySql(updateBankActivity.selectedProvince.getId()));
			// The first city becomes the default choice; an empty result makes get(0) throw.
			updateBankActivity.selectedCity = updateBankActivity.cities.get(0);
			
			updateBankActivity.provinceEdit.setText(updateBankActivity.selectedProvince
					.getParameter_name());
			updateBankActivity.cityEdit.setText(updateBankActivity.cities.get(0)
					.getParameter_name());
			updateBankActivity.popWindow.closePopWindow();
		}
	}
