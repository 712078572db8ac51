/*
 * Handles the reply to a subscription request. After dismissing the loading dialog, a 546 reply is
 * mapped to a ResultVo. When it carries a "success" value the activity shows a success note, sets
 * result 291 and finishes; otherwise the server's "message" is shown.
 */
package com.symelix.app.p2p.activity.assignment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import java.lang.ref.WeakReference;

/**
 * 认购结果交易
 * 
 * 
 */
class BuyResultHandler extends Handler
{
	WeakReference<FinancingClaimTransfersActivity> activityRef;

	public BuyResultHandler(FinancingClaimTransfersActivity activity)
	{
		activityRef = new WeakReference<FinancingClaimTransfersActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (activityRef.get() != null)
		{
			if (activityRef.get().loadingDialog != null)
			{
				activityRef.get().loadingDialog.dismiss();
			}
			if (msg.what == 546)
			{
				ResultVo vo = GJsonUtil.toObject(msg.obj.toString(), ResultVo.class);
				// Only the presence of "success" is checked, not its value.
				if (vo.getValue("success") == null)
				{
					activityRef.get().messageDialog.showMessage((String) vo.getValue("message"));
				}
				else
				{
					activityRef.get().messageDialog.showMessage("购买成功!");
					// Set before finish() so that the calling screen receives this result code.
					activityRef.get().setResult(291);
					activityRef.get().finish();
				}

			}
			else
			{
				activityRef.get().messageDialog.showMessage("连接失败");
			}
		}
	}
}
