package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        this.holder = null;
        if (view == null) {
            this.holder = new ProjectViewHolder(this);
            view = LayoutInflater.from(this.activity).inflate(2130903064, (ViewGroup) null);
            this.holder.layout = (LinearLayout) view.findViewById(2131165484);
            this.holder.titleView = (TextView) view.findViewById(2131165485);
            this.holder.amountView = (TextView) view.findViewById(2131165486);
            this.holder.rateView = (TextView) view.findViewById(2131165487);
            this.holder.recoverView = (TextView) view.findViewById(2131165475);
            this.holder.statusIcon = (ImageView) view.findViewById(2131165488);
            this.holder.creditLevelView = (TextView) view.findViewById(2131165378);
            this.holder.bidTypeView = (TextView) view.findViewById(2131165379);
            view.setTag(this.holder);
        } else {
            this.holder = (ProjectViewHolder) view.getTag();
        }
        this.holder.statusIcon.setVisibility(0);
        if (this.projects.get(i).getLoanStatus().equals("满标待确认")) {
            this.holder.statusIcon.setImageResource(2130837622);
        } else if (this.projects.get(i).getLoanStatus().equals("竞标中")) {
            this.holder.statusIcon.setImageResource(2130837682);
        } else if (this.projects.get(i).getLoanStatus().equals("正常")) {
            this.holder.statusIcon.setImageResource(2130837581);
        } else if (this.projects.get(i).getLoanStatus().equals("逾期")) {
            this.holder.statusIcon.setImageResource(2130837722);
        } else if ("结清".equals(this.projects.get(i).getLoanStatus())) {
            this.holder.statusIcon.setImageResource(2130837663);
        } else if ("流标".equals(this.projects.get(i).getLoanStatus())) {
            this.holder.statusIcon.setImageResource(2130837642);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        this.holder.titleView.setText(this.projects.get(i).getLoanTitle());
        this.holder.amountView.setText(SLUtils.fmtMicrometer(this.projects.get(i).getApplyAmount()) + "元");
        this.holder.rateView.setText(decimalFormat.format(Double.parseDouble(this.projects.get(i).getYearRate()) * 100.0d) + "%");
        this.holder.recoverView.setText(SLUtils.fmtMicrometer(this.projects.get(i).getRecoverAmount()) + "元");
        this.holder.creditLevelView.setText(this.projects.get(i).getCreditLevel());
        if (i % 2 == 0) {
            this.holder.layout.setBackgroundResource(2130837527);
        } else {
            this.holder.layout.setBackgroundResource(2130837528);
        }
        this.holder.layout.setOnClickListener(new ProjectClickListener(this, i));
        if (!(this.projects.get(i).getBidType() == null || "".equals(this.projects.get(i).getBidType()))) {
            this.holder.bidTypeView.setVisibility(0);
            if (this.projects.get(i).getBidType().substring(0, 1).equals("实")) {
                this.holder.bidTypeView.setText("实");
            } else {
                this.holder.bidTypeView.setText("信");
            }
        } else {
            this.holder.bidTypeView.setVisibility(8);
        }
        return view;
    }
}
