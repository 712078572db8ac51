package com.symelix.app.p2p.adpter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.model.ProjectInfo;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RoundProjectAdapter extends BaseAdapter {
    Activity activity;
    ProgressItemHolder holder;
    ArrayList<ProjectInfo> projects;

    public RoundProjectAdapter(Activity activity, ArrayList<ProjectInfo> projectList) {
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
            this.holder = new ProgressItemHolder(this);
            view = LayoutInflater.from(this.activity).inflate(2130903131, (ViewGroup) null);
            this.holder.container = (LinearLayout) view.findViewById(2131165484);
            this.holder.titleView = (TextView) view.findViewById(2131165485);
            this.holder.dateView = (TextView) view.findViewById(2131165486);
            this.holder.amountView = (TextView) view.findViewById(2131165487);
            this.holder.rateView = (TextView) view.findViewById(2131165475);
            this.holder.progressBar = (RoundProgressBar) view.findViewById(2131165489);
            this.holder.termView = (TextView) view.findViewById(2131165378);
            this.holder.statusTextView = (TextView) view.findViewById(2131165379);
            this.holder.statusIcon = (ImageView) view.findViewById(2131165488);
            view.setTag(this.holder);
        } else {
            this.holder = (ProgressItemHolder) view.getTag();
        }
        this.holder.progressBar.setVisibility(8);
        this.holder.statusIcon.setVisibility(0);
        if (this.projects.get(i).getLoanStatus().equals("满标待确认")) {
            this.holder.statusIcon.setImageResource(2130837622);
        } else if (this.projects.get(i).getLoanStatus().equals("竞标中")) {
            this.holder.statusIcon.setImageResource(2130837682);
        } else if (this.projects.get(i).getLoanStatus().equals("正常")) {
            this.holder.statusIcon.setImageResource(2130837581);
        } else if (this.projects.get(i).getLoanStatus().equals("逾期")) {
            this.holder.statusIcon.setImageResource(2130837722);
        } else {
            this.holder.statusIcon.setImageDrawable(null);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        this.holder.titleView.setText(Html.fromHtml(this.projects.get(i).getLoanTitle()));
        this.holder.dateView.setText(SLUtils.fmtMicrometer(this.projects.get(i).getApplyAmount()) + "元");
        this.holder.amountView.setText(decimalFormat.format(Double.parseDouble(this.projects.get(i).getYearRate()) * 100.0d) + "%");
        this.holder.rateView.setText(this.projects.get(i).getApplyTerms() + "个月");
        double ratio = this.projects.get(i).getRatio() != null ? Double.parseDouble(this.projects.get(i).getRatio()) * 100.0d : Double.parseDouble("0");
        if (!(this.projects.get(i).getBidType() == null || "".equals(this.projects.get(i).getBidType()))) {
            this.holder.statusTextView.setVisibility(0);
            if (this.projects.get(i).getBidType().substring(0, 1).equals("实")) {
                this.holder.statusTextView.setText("实");
            } else {
                this.holder.statusTextView.setText("信");
            }
        } else {
            this.holder.statusTextView.setVisibility(8);
        }
        this.holder.termView.setText(this.projects.get(i).getCreditLevel());
        if (i % 2 == 0) {
            this.holder.container.setBackgroundResource(2130837527);
        } else {
            this.holder.container.setBackgroundResource(2130837528);
        }
        this.holder.container.setOnClickListener(new RoundProjectClickListener(this, i, ratio));
        return view;
    }
}
