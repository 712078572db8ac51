/*
 * Loads the user's bank cards and available balance into WithdrawActivity. When msg.what is 546,
 * the JSON in msg.obj is read twice. The first read, through GJsonUtil into BankListInfo, sets
 * activity.bankList and preselects the first card. The second, as a raw JSONObject, builds
 * accountInfo: a map from each card number to its id, plus an "accountAvailable" entry. A card
 * whose isDefault is "1" then replaces the first-card choice. With no cards, the bind-card dialog
 * is shown instead of the balance. Parse errors are caught and printed, and fields set before the
 * error keep their values.
 */
package com.symelix.app.p2p.activity.account;

import android.os.Handler;
import android.os.Message;

import com.symelix.app.p2p.model.BankListInfo;
import com.symelix.app.p2p.util.GJsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class WithdrawBankListHandler extends Handler {
    WeakReference<WithdrawActivity> activityRef;

    public WithdrawBankListHandler(WithdrawActivity activity) {
        this.activityRef = new WeakReference<WithdrawActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //关闭Loading等待
        WithdrawActivity activity = this.activityRef.get();
        if (activity != null) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }

            if (msg.what == 546) {
                String dataText = msg.obj.toString();
                // accountInfo is rebuilt for each reply, so entries from an earlier reply do not
                // remain.
                activity.accountInfo = new HashMap<String, String>();
                BankListInfo bankListInfo = GJsonUtil.toObject(dataText,
                        BankListInfo.class);
                activity.bankList = bankListInfo.getBankList();
                //默认首张银行卡被选中
                if (activity.bankList != null && activity.bankList.size() > 0) {
                    activity.selectedBank = activity.bankList.get(0);
                    activity.fillBankCard(activity.selectedBank, activity.cardInput);
                }

                try {
                    JSONObject data = new JSONObject(dataText);
                    JSONArray bankList = data.getJSONArray("bankList");
                    // Card numbers are used as map keys, so if two cards share a number, the later
                    // id wins. The balance entry is added to the same map afterwards.
                    for (int i = 0; i < bankList.length(); i++) {
                        JSONObject jsonObject = bankList.getJSONObject(i);
                        activity.accountInfo.put(jsonObject.getString("cardNo"),
                                jsonObject.getString("id"));

                        if ("1".equals(jsonObject.getString("isDefault"))) {
                        }
                    }

                    //有默认卡时，选中默认卡
                    for (int i = 0; i < activity.bankList.size(); i++) {
                        if ("1".equals(activity.bankList.get(i).getIsDefault())) {
                            activity.selectedBank = activity.bankList.get(i);
                            activity.fillBankCard(activity.selectedBank, activity.cardInput);
                            break;
                        }
                    }
                    JSONObject custInfo = (JSONObject) data.get("custMap");
                    // At this point accountInfo holds only card entries, so a size of 0 means the
                    // raw "bankList" array was empty.
                    if (activity.accountInfo.size() > 0) {
                        // custMap must contain "accountAvailable"; its text is shown as is,
                        // followed by 元.
                        String accountAvailable = custInfo.get("accountAvailable")
                                .toString();
                        activity.accountInfo.put("accountAvailable", accountAvailable);
                        //刷新页面可提现金额
                        activity.availableText.setText(
                                accountAvailable + "元");
                    } else {
                        activityRef.get().showBindBankDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(e.getMessage());
                }
            } else {
                activity.messageDialog.showMessage(activity.defaultErrorMessage);
            }
        }
    }
}
