/*
 * Receives the auto-tender lookup for AutoTenderActivity. An empty result shows the confirm
 * dialog. Otherwise the result is converted into the local AutoTenderEntity, stored on the
 * activity and displayed. Any other what value shows the default error message.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.os.Message;

import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.model.AutoTenderSearch;
import com.symelix.app.p2p.model.local.AutoTenderEntity;
import com.symelix.app.p2p.util.GJsonUtil;

/**
 * 查询自动投标设置，无设置时提示去设置
 */
class AutoTenderSearchHandler extends DismissHandler {

    final AutoTenderActivity activity;

    AutoTenderSearchHandler(AutoTenderActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 546) {
            AutoTenderSearch search = GJsonUtil.toObject(msg.obj.toString(), AutoTenderSearch.class);
            // A null result, a null id or an empty id all count as "no settings", and
            // displayAutoTenderInfo is not called in that case.
            if (search == null || search.getId() == null || "".equals(search.getId())) {
                activity.showConfirmDialog();
            } else {
                // Set before display so displayAutoTenderInfo and later toggles read this entity.
                activity.autoTenderInfo = AutoTenderEntity.autoTender2Local(search);
                activity.displayAutoTenderInfo();
            }
        } else {
            activity.messageDialog.showMessage(activity.defaultErrorMessage);
        }
    }
}
