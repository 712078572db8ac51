/*
 * Shared base for the claim transfer list fragments: it inflates a layout holding a
 * pull-to-refresh view and a list, and injects both views for subclasses to use.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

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
 * 债权转让列表fragment的父类
 */
public class ClaimTransferBaseFragment extends RoboFragment {

	@InjectView(value=R.id.refresh_view) 
    PullToRefreshView refreshView;//转化的xml对象
	
	@InjectView(value=R.id.claim_list_view)
	public ListView listView;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so layout attributes on the layout's root element are not
		// applied.
		return inflater.inflate(R.layout.claim_transfer_base_layout, null);
	}
	
}
