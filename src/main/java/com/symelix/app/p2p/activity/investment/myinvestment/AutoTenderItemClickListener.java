/*
 * Handles a pick in one of the four auto-tender range lists by copying the chosen option into the
 * matching begin or end text view of AutoTenderChangeActivity, then closing the popup.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.view.View;
import android.widget.AdapterView;

import com.symelix.app.p2p.R;

class AutoTenderItemClickListener implements AdapterView.OnItemClickListener {

    final AutoTenderChangeActivity activity;
    /**
     * Id of the view that opened the list; it chooses which text view and which options list the
     * clicked position applies to.
     */
    private int viewId;

    public AutoTenderItemClickListener(AutoTenderChangeActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (viewId) {
            case R.id.di_auto_deadline_begin:
                activity.deadlineBeginText.setText(activity.deadlineOptions.get(position));
                break;
            case R.id.di_auto_deadline_end:
                activity.deadlineEndText.setText(activity.deadlineOptions.get(position));
                break;
            case R.id.di_credit_level_begin:
                activity.creditLevelBeginText.setText(activity.creditLevelOptions.get(position));
                break;
            case R.id.di_credit_level_end:
                activity.creditLevelEndText.setText(activity.creditLevelOptions.get(position));
                break;
            default:
                break;
        }
        // The shared creditLevelPopup is dismissed after every pick, including deadline picks and
        // unknown view ids, which change no text.
        if (activity.creditLevelPopup != null) {
            activity.creditLevelPopup.dismiss();
        }
    }

}
