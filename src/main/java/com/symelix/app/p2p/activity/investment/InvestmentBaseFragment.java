/*
 * Base class for the investment list fragments: it inflates a shared layout that holds a
 * pull-to-refresh view and a ListView, which subclasses use as refreshView and listView once they
 * are injected.
 */
package com.symelix.app.p2p.activity.investment;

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

/**
 * 投资管理Fragment的基类
 */
public class InvestmentBaseFragment extends RoboFragment {

	@InjectView(R.id.invest_mange_refresh_view)
	PullToRefreshView refreshView;

	@InjectView(R.id.invest_mange_list2)
	ListView listView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the layout parameters of the XML root are not
		// resolved against the container.
		return inflater.inflate(R.layout.project_layout, null);
	}

}
