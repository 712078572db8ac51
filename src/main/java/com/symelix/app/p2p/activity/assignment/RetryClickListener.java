package com.symelix.app.p2p.activity.assignment;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener
{
	final FinancingClaimTransfersActivity activity;
	
    RetryClickListener(FinancingClaimTransfersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.openRecharge();
	}
	
}
