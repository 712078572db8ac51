/*
 * Fills the claim-transfer purchase screen from an account-info reply. The handler holds the
 * activity weakly and first dismisses its loading dialog. On code 546 it parses the JSON body,
 * sets availableAmount, and shows the balance, transfer amount and principal; any other code shows
 * the activity's default error message.
 */
package com.symelix.app.p2p.activity.assignment;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.util.SLUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 帐户信息
 * 
 * 
 */
class AccountInfoHandler extends Handler
{
	/**
	 * Weak so that a queued reply does not keep a finished activity alive; every message re-checks
	 * get() for null before touching it.
	 */
	WeakReference<FinancingClaimTransfersActivity> activityRef;

	public AccountInfoHandler(FinancingClaimTransfersActivity activity)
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
				FinancingClaimTransfersActivity activity = activityRef.get();
				String result = msg.obj.toString();
				try
				{
					// "0.00" pads to two decimals before thousands grouping, so 1234.5 is
					// formatted as "1234.50" and then grouped.
					DecimalFormat df = new DecimalFormat("0.00");
					JSONObject object = new JSONObject(result);
					activity.availableAmount = new BigDecimal(object.getString("accountAvailable"));

					activity.remainingView.setText(SLUtils.fmtMicrometer(df.format(activity.availableAmount)) + "元");// 剩余金额
					// The edit box gets transferAmount's plain toString form, while the label
					// above uses the two-decimal grouped form.
					String val = activity.transferAmount.toString();

					activity.transferAmountView.setText(SLUtils.fmtMicrometer(df.format(activity.transferAmount)));
					activity.amountEdit.setText(val);
					activity.principalView.setText(SLUtils.fmtMicrometer(df.format(new BigDecimal(object.getString("makePrincipal")))));

				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.out.println(e.getMessage());
				}

			}
			else
			{
				activityRef.get().messageDialog.showMessage(activityRef.get().defaultErrorMessage);// 显示消息提示
			}
		}
	}
}
