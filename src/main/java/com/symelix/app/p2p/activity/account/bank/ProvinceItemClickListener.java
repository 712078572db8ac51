/*
 * Handles a click in the province popup: it stores that province and reloads the cities for its
 * id. It then resets both the city selection and the city field to the first city, so the two stay
 * consistent.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.view.View;
import android.widget.AdapterView;

// 省份PopWindow列表点击
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	private final AddBankActivity activity;

	ProvinceItemClickListener(AddBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.selectedProvince = activity.provinces.get(position);
		activity.cities = activity.paramDao.queryCities(activity.buildCitySql(activity.selectedProvince
				.getId()));
		// The city query must return at least one row for this get(0).
		activity.selectedCity = activity.cities.get(0);
		activity.provinceEdit.setText(activity.selectedProvince.getParameter_name());
		activity.cityEdit.setText(activity.cities.get(0).getParameter_name());
		activity.popWindow.closePopWindow();
	}

}
