/*
 * Opens the debt-list filter popup, passing a freshly built filter view, emptyLayout with its
 * current width, and the refresh view's current height.
 */
package com.symelix.app.p2p.activity.assignment;

import android.view.View;

class PopWindowClickListener implements View.OnClickListener
{
	final AssignmentOfDebtActivity activity;
	
	PopWindowClickListener(AssignmentOfDebtActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.popWindow.loadPopWindows(activity.createFilterView(), activity.emptyLayout, activity.emptyLayout.getWidth(),activity.refreshView.getHeight());
	}
}
