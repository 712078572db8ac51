/*
 * Holds the child views of one plan row, found once at inflation and kept as the row's tag.
 * InvestmentPlanAdapter uses them to rebind recycled rows, including the countdown view whose
 * running state it checks.
 */
package com.symelix.app.p2p.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.view.TimeTextView;

public  class InvestmentPlanHolder {
	LinearLayout container;
	TextView         planTypeView;
	TextView         planAmountView;
	TextView         planTermView;
	TextView         yearRateView;
	TextView         awardRateView;
	TextView         lockTermView;
	ImageView        statusIcon;
	TimeTextView countdownView; //倒计时
	final InvestmentPlanAdapter owner;
	public InvestmentPlanHolder(InvestmentPlanAdapter adapter) {
		owner = adapter;
	}
}
