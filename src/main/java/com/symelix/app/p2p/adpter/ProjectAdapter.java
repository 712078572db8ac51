/*
 * Lists loan projects as rows, each showing title, applied amount, annual rate, recovered amount,
 * credit level, a status icon and a one-character bid type marker. Rows are reused through a
 * ProjectViewHolder kept in the view tag. Each bind attaches a ProjectClickListener that reads the
 * project at its position when tapped, and the holder field is overwritten on every getView call.
 */
package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.util.SLUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter {
    Activity activity;
    ProjectViewHolder holder;
    ArrayList<ProjectInfo> projects;

    public ProjectAdapter(Activity activity, ArrayList<ProjectInfo> projectList) {
        this.activity = activity;
        this.projects = projectList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.projects.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    /**
     * A recycled row reuses the holder from its tag. A new row inflates creditor_list_item and
     * looks up its eight child views once.
     */
    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        this.holder = null;
        if (view == null) {
            this.holder = new ProjectViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(R.layout.creditor_list_item, null);
            this.holder.layout = (LinearLayout) view.findViewById(R.id.project_item_layout);
            this.holder.titleView = (TextView) view.findViewById(R.id.project_item_title);
            this.holder.amountView = (TextView) view.findViewById(R.id.project_item_amount);
            this.holder.rateView = (TextView) view.findViewById(R.id.project_item_rate);
            this.holder.recoverView = (TextView) view.findViewById(R.id.item_date_text);
            this.holder.statusIcon = (ImageView) view.findViewById(R.id.project_item_status_icon);
            this.holder.creditLevelView = (TextView) view.findViewById(R.id.item_primary_text);
            this.holder.bidTypeView = (TextView) view.findViewById(R.id.item_secondary_text);
            view.setTag(this.holder);
        } else {
            this.holder = (ProjectViewHolder) view.getTag();
        }
        this.holder.statusIcon.setVisibility(View.VISIBLE);
        // The status string picks the icon, and six statuses have one: full bid awaiting
        // confirmation, bidding, normal, overdue, settled and failed bid. An unmatched status
        // leaves the icon as it was. getLoanStatus must not be null, because the first four checks
        // call equals on it.
        if (this.projects.get(i).getLoanStatus().equals("满标待确认")) {
            this.holder.statusIcon.setImageResource(R.drawable.manbiao);
        } else if (this.projects.get(i).getLoanStatus().equals("竞标中")) {
            this.holder.statusIcon.setImageResource(R.drawable.toubiaozhong);
        } else if (this.projects.get(i).getLoanStatus().equals("正常")) {
            this.holder.statusIcon.setImageResource(R.drawable.huankuanzhong);
        } else if (this.projects.get(i).getLoanStatus().equals("逾期")) {
            this.holder.statusIcon.setImageResource(R.drawable.yiyuqi);
        } else if ("结清".equals(this.projects.get(i).getLoanStatus())) {
            this.holder.statusIcon.setImageResource(R.drawable.settle);
        } else if ("流标".equals(this.projects.get(i).getLoanStatus())) {
            this.holder.statusIcon.setImageResource(R.drawable.pass_tender);
        }
        // For example, a yearRate of "0.085" becomes 8.5 and is shown as "8.50%". A null or
        // non-numeric rate makes Double.parseDouble throw.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        this.holder.titleView.setText(this.projects.get(i).getLoanTitle());
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.projects.get(i).getApplyAmount()) + "元");
        this.holder.rateView.setText(decimalFormat.format(Double.parseDouble(this.projects.get(i).getYearRate()) * 100.0d) + "%");
        this.holder.recoverView.setText(SLUtils.fmtMicrometer(this.projects.get(i).getRecoverAmount()) + "元");
        this.holder.creditLevelView.setText(this.projects.get(i).getCreditLevel());
        // Even rows use btn_chage_bg and odd rows use btn_chage_bg_gray.
        if (i % 2 == 0) {
            this.holder.layout.setBackgroundResource(R.drawable.btn_chage_bg);
        } else {
            this.holder.layout.setBackgroundResource(R.drawable.btn_chage_bg_gray);
        }
        this.holder.layout.setOnClickListener(new ProjectClickListener(this, i));
        // The marker shows only for a non-empty bid type. Text starting with 实 shows 实 and any
        // other text shows 信, while a null or empty bid type hides the view.
        if (!(this.projects.get(i).getBidType() == null || "".equals(this.projects.get(i).getBidType()))) {
            this.holder.bidTypeView.setVisibility(View.VISIBLE);
            if (this.projects.get(i).getBidType().substring(0, 1).equals("实")) {
                this.holder.bidTypeView.setText("实");
            } else {
                this.holder.bidTypeView.setText("信");
            }
        } else {
            this.holder.bidTypeView.setVisibility(View.GONE);
        }
        return view;
    }
}
