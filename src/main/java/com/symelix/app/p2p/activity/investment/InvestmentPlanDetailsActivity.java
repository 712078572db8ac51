/*
 * Shows one wealth plan's details and its join records, both fetched for the plan id passed in the
 * intent extra "InvestmentPlanDetailsActivity.ID". onCreate wires the clicks and builds the empty
 * record list and its adapter. Every onResume resets to page 0, clears the records and sends the
 * detail and record requests, whose responses go to the two handlers created with this activity.
 * From here the user can open the join screen with the plan details, the service protocol, or the
 * full join-record list, which receives the same plan id.
 */
package com.symelix.app.p2p.activity.investment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.adpter.InvestmentRecordAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.InvestmentPlanDetailsInfo;
import com.symelix.app.p2p.model.InvestmentPlanRecordInfo.InvestmentPlanRecord;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
* 理财计划
*/
@ContentView(R.layout.investment_plan_details_activity)
public class InvestmentPlanDetailsActivity extends BaseActivity implements View.OnClickListener{
	@InjectView(R.id.plantype) TextView postTimeText;
	@InjectView(R.id.invest_day) TextView lockTermText;
	@InjectView(R.id.rate) TextView rateText;
	@InjectView(R.id.start_animalplan_time) TextView joinRuleText;
	@InjectView(R.id.end_animalplan_time) TextView endTimeText;
	@InjectView(R.id.visp1) TextView totalAmountText;
	@InjectView(R.id.bids) TextView joinRangeText;
	@InjectView(R.id.perple_count) TextView peopleText;
	@InjectView(R.id.licai_time) private TextView protocolLink;
	@InjectView(R.id.step_1) TextView incomeHandleText;
	@InjectView(R.id.guarantee_account) TextView guaranteeAccountText;
	@InjectView(R.id.animal_plan_listView) ListView recordList;
	@InjectView(R.id.add_plan) TextView joinButton;
	@InjectView(R.id.btn_join_record) TextView joinRecordLink;
	/**
	 * Backing list shared with recordAdapter; it is cleared in place on resume, so the adapter
	 * keeps pointing at the same list.
	 */
	ArrayList<InvestmentPlanRecord> records;
	InvestmentRecordAdapter recordAdapter;
	/**
	 * This class never assigns it; while it is null, a logged-in tap on the join button does
	 * nothing.
	 */
	InvestmentPlanDetailsInfo planDetails;
	@InjectView(R.id.svmain) ScrollView scrollView;
	@InjectView(R.id.animal_plan_name) TextView planNameText;
	@InjectView(R.id.min_amount) TextView planAmountText;
	@InjectView(R.id.progress_bar) ProgressBar progressBar;
	@InjectView(R.id.surplus_count) TextView remainAmountText;
	@InjectView(R.id.progress_text) TextView progressPercentText;
	@InjectView(R.id.year_rate) TextView yearRateText;
	@InjectView(R.id.project_term) TextView repaymentText;
	@InjectView(R.id.lock_tv_day) TextView termText;
	@InjectView(R.id.project_date) TextView joinedPeopleText;
	@InjectView(R.id.bids_count) TextView minJoinAmountText;
	@InjectView(R.id.growth_edit) TextView maxAmountText;
	@InjectView(R.id.left_projectmoney) TextView availableText;
	@InjectView(R.id.amount_range) TextView amountRangeText;
	@InjectView(R.id.growth_txt) TextView noticeText;
	@InjectView(R.id.loan_etVal) TextView awardRateText;
	/**
	 * Record paging asks for pageSize rows starting at pageIndex*pageSize, so page 2 would start
	 * at row 30.
	 */
	private int pageIndex = 0;
	int pageSize=15;
	
	/**
	 * Both handlers are built in field initializers and so hold this activity from construction
	 * on.
	 */
	private DismissHandler planHandler=new InvestmentPlanDetailsHandler(this, this);
	private DismissHandler recordHandler=new InvestmentPlanRecordHandler(this, this);
	/**
	 * 还款方式
	 */
	final String getTermLabel(String termType) {
		// Maps the four plan type names to repayment-type strings; any other name returns an empty
		// string, and termType must not be null since equals is called on it.
		String r = "";
		if (termType.equals("蜜糖月")) {
			r = getString(R.string.repay_type_once);
		}
		if (termType.equals("阳光季")) {
			r =getString(R.string.repay_type_month);
		}
		if (termType.equals("双季囍")) {
			r =getString(R.string.repay_type_quarter);
		}
		if (termType.equals("美满年")) {
			r = getString(R.string.repay_type_year);
		}
		return r;
	}

	private void initRecordList()
	{
		records=new ArrayList<InvestmentPlanRecord>();
		recordAdapter=new InvestmentRecordAdapter(this,records);
		recordList.setAdapter(recordAdapter);
	}
	
	
	/**
	 * 加载计划详情
	 */
	private void loadPlanDetail()
	{
		String planId=getIntent().getStringExtra("InvestmentPlanDetailsActivity.ID");
		HashMap<String,String> params=new HashMap<String, String>();
		params.put("id", planId);
		sendRequest(ApiEndpoint.ReleaseWealthPlanDetail.getUrl(), params, null, "ReleaseWealthPlanDetail", planHandler, true, getString(R.string.login_loading));
	}
	
	
	/**
	 * 加载加入记录
	 */
	private void loadJoinRecords()
	{
		String planId=getIntent().getStringExtra("InvestmentPlanDetailsActivity.ID");
		HashMap<String,String> params=new HashMap<String, String>();
		params.put("id", planId);
		// With pageIndex at 0 and pageSize at 15, the request asks for start 0 and length 15.
		params.put("start", String.valueOf(pageIndex*pageSize));params.put("length", String.valueOf(pageSize));
		sendRequest(ApiEndpoint.WealthPlanJoinRecord.getUrl(), params, null, "WealthPlanJoinRecord", recordHandler, false,getString(R.string.login_loading));
	}
	
	@Override
	protected void initViews()
	{
		super.initViews();
		rightView.setText(R.string.id_create_user_xieyi);
		joinButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		amountRangeText.setOnClickListener(this);
		joinRecordLink.setOnClickListener(this);
		protocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_plan:
			// Without customer info the user is sent to login first; the join screen reads the
			// customer id.
			if( !MyApplication.getInstance().hasCustInfo())
			{
				Intent i_login=new Intent(this, LoginActivity.class);
				startActivity(i_login);
			}
			else 
			{
				if(planDetails!=null)
				{
					Intent i_join=new Intent(this,InvestmentPlanJoinActivity.class);
					// The join screen reads the plan back from this same extra key and uses its
					// fields straight away, so the plan must be non-null.
					i_join.putExtra("InvestmentPlanJoinActivity_TAG", planDetails);
					startActivity(i_join);
				}
			}
			break;
		case R.id.amount_range:
			// Toggles the range text: a one-line view is expanded and loses its arrow, and a
			// wrapped one collapses back to one line with the arrow.
			if(amountRangeText.getLineCount()<2)
			{
				amountRangeText.setSingleLine(false);
				amountRangeText.setCompoundDrawables(null, null, null, null);
			}
			else 
			{
				amountRangeText.setSingleLine(true);
				Drawable img = getResources().getDrawable(R.drawable.arrow_right_blue_selector_2x);
				// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
				// to its natural size first.
				img.setBounds(0, 0, img.getMinimumWidth(),img.getMinimumHeight());
				amountRangeText.setCompoundDrawables(null, null, img, null);
			}
			break;
		case R.id.licai_time:
			Intent i_read=new Intent(this, ManagementServiceProtocolActivity.class);
			startActivity(i_read);
			break;
		case R.id.btn_join_record:
			Intent i_ajoin=new Intent(this,InvestmentPlanJoinRecordActivity.class);
			// Passes the plan id on under the key the join-record screen reads.
			i_ajoin.putExtra("INVESTMENT_PLAN_JOSIN_TAG", getIntent().getStringExtra("InvestmentPlanDetailsActivity.ID"));
			startActivity(i_ajoin);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		// initRecordList must run here because onResume, which always follows onCreate, clears
		// records.
		initRecordList();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		pageIndex = 0;
		// Clearing before the reload drops rows from an earlier visit.
		records.clear();
		loadPlanDetail();
		loadJoinRecords();
	}
	
}
