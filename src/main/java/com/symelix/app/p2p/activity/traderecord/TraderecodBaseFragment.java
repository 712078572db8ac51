/*
 * Shared base of the three record fragments. It inflates one common layout and has RoboGuice
 * inject its ListView and PullToRefreshView into package-visible fields, which the subclasses and
 * their handlers use directly.
 */
package com.symelix.app.p2p.activity.traderecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.view.PullToRefreshView;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class TraderecodBaseFragment extends RoboFragment {
	/**
	 * Both views are injected from the inflated layout, so they are only usable once the
	 * fragment's view exists.
	 */
	@InjectView(R.id.pull_refresh_list)
	ListView listView;
	@InjectView(R.id.refresh_root)
	PullToRefreshView refreshView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_trade_records, null);
	}

	
}
