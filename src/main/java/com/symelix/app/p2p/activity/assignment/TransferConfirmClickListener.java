/*
 * Dialog button listener that closes the purchase screen and then starts the intent given at
 * construction, whichever button was pressed.
 */
package com.symelix.app.p2p.activity.assignment;

import android.content.DialogInterface;
import android.content.Intent;

class TransferConfirmClickListener implements DialogInterface.OnClickListener
{
	final FinancingClaimTransfersActivity activity;
	final Intent intent;
	
	 TransferConfirmClickListener(FinancingClaimTransfersActivity activity,Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// finish() only marks the activity to close, so the startActivity call after it still runs
		// from this activity.
		activity.finish();
		activity.startActivity(intent);
	}
	
}
