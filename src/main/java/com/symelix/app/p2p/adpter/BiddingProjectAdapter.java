/*
 * Binds a list of project records to list rows, reusing row views through a holder stored as the
 * view tag. Each bind picks a status icon from the loan status and formats the amount, yearly rate
 * and term. It also turns the bidding ratio into a percentage and attaches a click listener that
 * carries that ratio to the detail screen. The holder lives in an adapter field, so it is reset
 * and reassigned on every getView call.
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
import com.symelix.app.p2p.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BiddingProjectAdapter extends BaseAdapter{
	/**
	 * Activity used both to inflate rows and, through the click listener, to start the detail
	 * screen.
	 */
	Activity activity;
	/**
	 * Backing list that getView and the click listener read by position; getCount follows its
	 * size.
	 */
	ArrayList<ProjectInfo> projects;
	public BiddingProjectAdapter(Activity activity,ArrayList<ProjectInfo> projects){
		this.activity = activity;
		this.projects = projects;
	}
	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the project, so callers that need the record
		// read projects directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder field is cleared, then either built around a freshly inflated row or taken
		// back from the recycled row's tag.
		holder = null;
		if(convertView == null){
			holder = new BiddingProjectHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_project_progress, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.project_item_container);
			holder.titleView = (TextView) convertView.findViewById(R.id.project_title);
			holder.amountView = (TextView) convertView.findViewById(R.id.project_amount);
			holder.rateView = (TextView) convertView.findViewById(R.id.project_rate);
			holder.termView = (TextView) convertView.findViewById(R.id.term_value);
			holder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.rpb_round);
			holder.creditLevelView = (TextView) convertView.findViewById(R.id.creditlever_value);
			holder.bidTypeView = (TextView) convertView.findViewById(R.id.bid_type);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_progress_status_ico);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_progress_label);
			convertView.setTag(holder);
		}else{
			holder = (BiddingProjectHolder) convertView.getTag();
		}
		
		// Every row hides the progress bar and shows the icon and a fixed label instead. These are
		// set on each bind, so recycled rows are reset too.
		holder.progressBar.setVisibility(View.GONE);
		holder.statusIcon.setVisibility(View.VISIBLE);
		holder.labelView.setText("投标金额");
		// Status matching is exact string equality, so getLoanStatus must be non-null. Any status
		// not listed clears the icon, so a recycled row does not keep the previous image.
		if(projects.get(position).getLoanStatus().equals("满标待确认")){
			holder.statusIcon.setImageResource(R.drawable.ic_manbiao);
		}else if(projects.get(position).getLoanStatus().equals("竞标中")){
			holder.statusIcon.setImageResource(R.drawable.bid_compete);
		}else if(projects.get(position).getLoanStatus().equals("正常")||projects.get(position).getLoanStatus().equals("逾期")){
			holder.statusIcon.setImageResource(R.drawable.ic_money);
		}else{
			holder.statusIcon.setImageDrawable(null);
		}
		DecimalFormat df = new DecimalFormat("0.00");
		String yearRate=projects.get(position).getYearRate();
		holder.titleView.setText(projects.get(position).getLoanTitle());
		holder.amountView.setText(SLUtils.fmtMicrometer(projects.get(position).getApplyAmount())+"元");
		// The rate string is a fraction that is multiplied by 100 and shown with two decimals,
		// e.g. "0.125" gives 12.50%.
		holder.rateView.setText(df.format(Double.parseDouble(yearRate)*100)+"%");
		holder.termView.setText(projects.get(position).getApplyTerms()+"个月");
		//竞标进度
		double ratio=0;
		// A null ratio falls back to 0; otherwise a fraction string such as "0.35" becomes 35.0,
		// which goes to the click listener.
		if(projects.get(position).getRatio()!=null){
			ratio=Double.parseDouble(projects.get(position).getRatio())*100;
		}else{
			ratio=Double.parseDouble("0");
		}
		//竞标进度end
		if(projects.get(position).getBidType() != null && !"".equals(projects.get(position).getBidType())){
			holder.bidTypeView.setVisibility(View.VISIBLE);
			// Only the first character of a non-empty bid type is checked: a match shows that
			// character, and anything else shows the other label.
			if(projects.get(position).getBidType().substring(0,1).equals("实")){
				holder.bidTypeView.setText("实");
			}else{
				holder.bidTypeView.setText("信");
			}
		}else{
			holder.bidTypeView.setVisibility(View.GONE);
		}
		holder.creditLevelView.setText(projects.get(position).getCreditLevel());
		// Even positions get the main background and odd positions the secondary one, which shades
		// alternate rows.
		if(position%2==0){
			holder.container.setBackgroundResource(R.drawable.row_odd_main);
		}else{
			holder.container.setBackgroundResource(R.drawable.row_odd_secondary);
		}
		// A new listener is made on each bind, so it captures this row's position and ratio.
		holder.container.setOnClickListener(new BiddingProjectClickListener(this,position,ratio));
		return convertView;
	}
	BiddingProjectHolder holder;
}
