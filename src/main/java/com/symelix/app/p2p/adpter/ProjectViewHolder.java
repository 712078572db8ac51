/*
 * Holds the child views of one project row, so that ProjectAdapter.getView can refill a recycled
 * row without looking them up again. Each instance is stored as its row's tag.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProjectViewHolder {
    final ProjectAdapter adapter;
    TextView amountView;
    TextView bidTypeView;
    TextView creditLevelView;
    LinearLayout layout;
    TextView rateView;
    TextView recoverView;
    ImageView statusIcon;
    TextView titleView;

    ProjectViewHolder(ProjectAdapter projectAdapter) {
        this.adapter = projectAdapter;
    }
}
