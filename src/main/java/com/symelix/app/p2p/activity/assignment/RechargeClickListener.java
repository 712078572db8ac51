/*
 * Dialog button listener that opens recharge on the claim-transfer purchase screen, whichever
 * button was pressed.
 */
package com.symelix.app.p2p.activity.assignment;

import android.content.DialogInterface;

class RechargeClickListener implements DialogInterface.OnClickListener
{
	final FinancingClaimTransfersActivity activity;
	
    RechargeClickListener(FinancingClaimTransfersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.openRecharge();
	}
	
}
