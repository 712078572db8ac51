/*
 * Binds investment plan records to list rows, reusing rows through a holder kept in the view tag.
 * For the released status it builds a day, hour, minute and second countdown to the lock start
 * time. It starts that countdown unless it is already running or the start has passed. Other
 * statuses show a static icon chosen by setStatusIcon. Rates go through Util helpers, the award
 * rate is shown only when positive, and each row gets a PlanItemClickListener for its position.
 */
package com.symelix.app.p2p.adpter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.model.InvestmentPlanInfo;
import com.symelix.app.p2p.util.DateUtilSL;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;
import com.symelix.app.p2p.view.TimeTextView;

import java.util.ArrayList;
import java.util.Date;

public class InvestmentPlanAdapter extends BaseAdapter{
	Context   context;
	ArrayList<InvestmentPlanInfo> plans;
	public InvestmentPlanAdapter(Context context,ArrayList<InvestmentPlanInfo> plans){
		this.plans   = plans;
		this.context = context;
	}
	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Here the holder is a local variable; it comes from a new inflation or from the recycled
		// row's tag.
		InvestmentPlanHolder holder = null;
		if(convertView == null){
			holder = new InvestmentPlanHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_invest_plan, null);
			holder.planTypeView = (TextView) convertView.findViewById(R.id.plan_type);
			holder.planTermView = (TextView) convertView.findViewById(R.id.plan_term);
			holder.planAmountView = (TextView) convertView.findViewById(R.id.plan_amount);
			holder.yearRateView = (TextView) convertView.findViewById(R.id.tv_yearrate_value);
			holder.lockTermView = (TextView) convertView.findViewById(R.id.lock_term_value);
			holder.statusIcon   = (ImageView) convertView.findViewById(R.id.iv_status_ico);
			holder.container = (LinearLayout) convertView.findViewById(R.id.project_item_container);
			holder.countdownView = (TimeTextView) convertView.findViewById(R.id.span_hit);
			holder.awardRateView = (TextView) convertView.findViewById(R.id.tv_award_rate);
			convertView.setTag(holder);
		}else{
			holder = (InvestmentPlanHolder) convertView.getTag();
		}
		// The listener is replaced on every bind, so a recycled row opens the plan now at this
		// position.
		holder.container.setOnClickListener(new PlanItemClickListener(this,position));
		if(plans.get(position).getWealthPlanStatus().equals("已发布")){
			// The lock start time is a string of epoch milliseconds parsed with Long.valueOf; a
			// non-numeric value throws NumberFormatException.
			Date time_start = DateUtilSL.getDateByLong(Long.valueOf(plans.get(position).getLockStartTime()));
			Date sysTime = new Date();
			// The four entries of times are read as days, hours, minutes and seconds, in that
			// order.
			long times[] = DateUtilSL.getTimeDayMin(time_start);
			holder.countdownView.setText(times[0]+"天"+times[1]+"时"+times[2]+"分"+times[3]+"秒");
			holder.countdownView.setTimes(times);
			// Once the start time has passed, the text is forced to all zeros and the timer is not
			// started, though setTimes has already run.
			if(sysTime.after(time_start)){
				holder.countdownView.setText("0天0时0分0秒");
			}else{
				// The isRunning guard keeps a recycled countdown view from being started a second
				// time.
				if(!holder.countdownView.isRunning()) {
					holder.countdownView.run();
				}
			}
			// Released plans swap the icon for the countdown and other statuses do the reverse;
			// both branches set both visibilities so recycled rows come out right.
			holder.statusIcon.setVisibility(View.GONE);
			holder.countdownView.setVisibility(View.VISIBLE);
		}else{
			holder.countdownView.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		if(position%2==0){
			holder.container.setBackgroundResource(R.drawable.row_odd_main);
		}else{
			holder.container.setBackgroundResource(R.drawable.row_odd_secondary);
		}
		holder.planTypeView.setText(Html.fromHtml(plans.get(position).getPlanTypeName()));
		holder.planTermView.setText("-"+plans.get(position).getPlanShowTerm());
		holder.planAmountView.setText(SLUtils.fmtMicrometer(plans.get(position).getPlanTotalAmount())+"元");
		double yearRate   = plans.get(position).getYearRate();
		double awardRate= plans.get(position).getAwardRate();
		holder.yearRateView.setText(Util.subZeroAndDot(Util.forMatyearRateNounits(yearRate))+"%");
		holder.lockTermView.setText(plans.get(position).getLockTerm()+"个月");
		// INVISIBLE rather than GONE keeps the award slot's space in the layout. Zero or negative
		// rates hide it, and the text below is set either way.
		if(awardRate <= 0.0d){
			holder.awardRateView.setVisibility(View.INVISIBLE);
		}else{
			holder.awardRateView.setVisibility(View.VISIBLE);
		}
		holder.awardRateView.setText("+"+Util.subZeroAndDot(Util.forMatyearRateNounits(awardRate))+"%");
		setStatusIcon(holder.statusIcon,plans.get(position).getWealthPlanStatus());
		return convertView;
	}
	
	
	/**
	 * Maps a plan status string to its drawable by exact match, and null matches nothing. An
	 * unknown status leaves whatever image the view already holds.
	 */
	public static void setStatusIcon(ImageView icon,String status){
		if("已发布".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_release);
		}else if("新建".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_new);
		}else if("拒绝".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_refuse);
		}else if("待发布".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_wait);
		}else if("计划满额".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_full);
		}else if("收益中".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_profit);
		}else if("已结束".equals(status)){
			icon.setImageResource(R.drawable.ic_plan_finished);
		}
	}
}
