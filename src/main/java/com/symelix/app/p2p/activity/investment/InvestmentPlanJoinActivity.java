/*
 * Lets a logged-in customer put money into a wealth plan handed over as a serialized
 * InvestmentPlanDetailsInfo. onCreate wires the buttons, then fillPlanInfo shows the plan's
 * amounts, progress, rate and term. It also shows the available balance, or requests the account
 * when none is cached, and attaches the amount watcher. Tapping submit runs submitJoin, which
 * checks the typed amount against the balance, the agreement box, the minimum and the step size
 * before sending the join request to joinHandler.
 */
package com.symelix.app.p2p.activity.investment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.InvestmentPlanDetailsInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.util.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
* 理财计划加入
*/
@ContentView(R.layout.investment_plan_join_activity)
public class InvestmentPlanJoinActivity extends BaseActivity implements View.OnClickListener{
  
	/**
	 * Read from the intent in fillPlanInfo; submitJoin needs it for the minimum, the step amount
	 * and the plan id.
	 */
	InvestmentPlanDetailsInfo planInfo;
	@InjectView(R.id.animal_plan_name) private TextView planNameText;
	@InjectView(R.id.min_amount) private TextView totalAmountText;
	@InjectView(R.id.progress_bar) private ProgressBar progressBar;
	@InjectView(R.id.surplus_count) private TextView remainAmountText;
	@InjectView(R.id.progress_text) private TextView progressPercentText;
	@InjectView(R.id.year_rate) private TextView yearRateText;
	@InjectView(R.id.repayment_text) private TextView repaymentText;
	@InjectView(R.id.project_term) private TextView termText;
	@InjectView(R.id.lock_tv_day) private TextView maturityText;
	@InjectView(R.id.project_date) private TextView investorCountText;
	@InjectView(R.id.growth_edit) private TextView maxAmountText;
	@InjectView(R.id.bids_count) private TextView minAmountText;
	
	@InjectView(R.id.investtext) TextView availableText;
	@InjectView(R.id.plan_txt_title) TextView tipText;
	@InjectView(R.id.amount_edit) EditText amountEdit;
	@InjectView(R.id.licai_choose) private CheckBox agreeCheckBox;
	@InjectView(R.id.protocol_link) private TextView protocolLink;
	@InjectView(R.id.add_plan_btn) private Button submitButton;
	private DismissHandler accountHandler=new InvestmentPlanAccountHandler(this, this);
	private DismissHandler joinHandler=new InvestmentPlanJoinHandler(this, this);
	TextWatcher amountWatcher=new InvestmentPlanAmountWatcher(this);
	
	
	
	private void fillPlanInfo()
	{
		// The extra must be present, because every following line reads from planInfo.
		planInfo=(InvestmentPlanDetailsInfo)getIntent().getSerializableExtra("InvestmentPlanJoinActivity_TAG");
		
		BigDecimal totalAmount=new BigDecimal(planInfo.getPlanTotalAmount());
		BigDecimal collectedAmount=new BigDecimal(planInfo.getAlreadyCollectAmount());
		BigDecimal remainAmount=totalAmount.subtract(collectedAmount);
		// Two-decimal ratio with half-even rounding, times 100: total 100000 and collected 33333
		// give 0.33 and so 33%. A zero total makes divide throw ArithmeticException.
		int percent=collectedAmount.divide(totalAmount,2,BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100)).intValue();
		
		/**
		 * 还款方式（本金、利息）
		 */
		String gString = "";
		// Appends 本金 and/or 利息 in list order and ignores other entries, so an empty list leaves
		// the text blank.
		for (String gmstr : planInfo.getGuaranteeMethod()) {
			if ("本金".equals(gmstr)) {
				gString += "本金";
			}
			if ("利息".equals(gmstr)) {
				gString += "利息";
			}
		}
		repaymentText.setText(gString);
		planNameText.setText(planInfo.getPlanTypeName()+"-"+planInfo.getPlanName());
		progressBar.setProgress(percent);	
		DecimalFormat df = new DecimalFormat("0.00");
		totalAmountText.setText(SLUtils.fmtMicrometer(planInfo.getPlanTotalAmount()));
		
		// The rate is stored as a fraction: 0.085 shows as 8.50.
		yearRateText.setText(df.format(planInfo.getYearRate()*100));
		// remainAmount is first fixed to two decimals, so 66667 becomes 66667.00 before
		// fmtMicrometer formats it.
		remainAmountText.setText(SLUtils.fmtMicrometer(df.format(remainAmount)));
		progressPercentText.setText(percent+"%");
		termText.setText(planInfo.getLockTerm());
		
		//投资结束时间
		maturityText.setText(Util.forDate(planInfo.getPlanEndTime()));
		investorCountText.setText(planInfo.getAlreadyCollectPeople());
		minAmountText.setText(Util.forMatyearMoney(planInfo.getInvestMinAmount())+"万元");		
		maxAmountText.setText(Util.forMatyearMoney(planInfo.getInvestMaxAmount())+"万元");

		// With no cached account the balance is requested instead, and accountHandler receives
		// that response.
		if(MyApplication.getInstance().getAccountInfo()==null)
		{
			loadAccountInfo();
		}
		else 
		{
			availableText.setText(SLUtils.fmtMicrometer(MyApplication.getInstance().getAccountInfo().getAccountAvailable())+"元");
		}
		amountEdit.addTextChangedListener(amountWatcher);
		//设置下划线
		protocolLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
	}
	private void loadAccountInfo()
	{
		HashMap<String,String> params=new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		sendRequest(ApiEndpoint.FINDCUSTACCOUNTINFO.getUrl(), params, null, "FINDCUSTACCOUNTINFO", accountHandler, true,"正在加载...");
	}
	
	
	private void submitJoin()
	{
		String amountStr=amountEdit.getText().toString();
		// Without account info the tap only starts the account request and returns, so the user
		// must tap again once it has loaded.
		if(MyApplication.getInstance().getAccountInfo()==null)
		{
			loadAccountInfo();
			return;
		}
		String availableStr=MyApplication.getInstance().getAccountInfo().getAccountAvailable();

		/**
		 * 输入金额不能为空
		 * 可用余额不大于输入金额时不可加入
		 * 输入金额小于 最低起投金额
		 * 输入金额减去最低起投金额后的数 不能整除递增金额 表明输入金额值不是递增金额的倍数
		 */
	if("".equals(amountStr) || !Util.iSNumber(amountStr)){
		messageDialog.showMessage(getString(R.string.plan_amount_null));
	}else {
		BigDecimal joinDecimal = new BigDecimal(amountStr);
		BigDecimal availableDecimal = new BigDecimal(availableStr);
		// compareTo gives -1, 0 or 1, so res < 1 rejects an amount equal to or above the balance:
		// joining 1000 with exactly 1000 available is refused.
		int res = availableDecimal.compareTo(joinDecimal);
	      if (res < 1) {
	    	  messageDialog.showMessage(getString(R.string.plan_invest_amount_exp));
		} else if (!(agreeCheckBox.isChecked())) {
			messageDialog.showMessage(getString(R.string.plan_agree_btn));
		} else {
			// These parses need whole-number text; BigInteger throws NumberFormatException on a
			// value like 100.5.
			BigInteger joinAmount=new BigInteger(amountStr);
			BigInteger minMoney=new BigInteger(planInfo.getInvestMinAmount());
			BigInteger increAmount=new BigInteger(planInfo.getIncreaseAmount());
			int ret=joinAmount.compareTo(minMoney);			
			if(ret<0)
			{
				messageDialog.showMessage("加入金额最低为"+minMoney+"元");
				return ;
			}
			else if(ret>0)
			{
				// Above the minimum, the excess must be a multiple of the step and the amount at
				// least one step: with minimum 1000 and step 100, 1250 is rejected (remainder 50)
				// and 1300 is accepted. A zero step makes remainder throw ArithmeticException, and
				// an amount equal to the minimum skips this check.
				BigInteger remainder=joinAmount.subtract(minMoney);
				remainder=remainder.remainder(increAmount);
				int interRet= joinAmount.compareTo(increAmount);
				if(!remainder.toString().equals("0") || interRet==-1){//如果有余数或输入的值小于递增值
					messageDialog.showMessage("输入"+increAmount+"的整数倍");
					return ;
				}
				
			}
			
			
			HashMap<String, String> params = new HashMap<String,String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());//当前客户id
			params.put("joinAmount",amountStr);//加入金额
			params.put("planId", planInfo.getId());//理财id
			params.put("operatorId", MyApplication.getInstance().getCustInfo().getId());//操作者id
		    sendRequest(ApiEndpoint.ImmediatelyJoinWealthPlan.getUrl(), params, null, "ImmediatelyJoinWealthPlan", joinHandler, true, getString(R.string.plan_request));
			
			
		}
	}
	}
	@Override
	protected void initViews()
	{
		super.initViews();
		rightView.setText(R.string.id_create_user_xieyi);
		submitButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_plan_btn:
			submitJoin();		
			break;
		case R.id.protocol_link:
			Intent i_read=new Intent(this, ManagementServiceProtocolActivity.class);
			startActivity(i_read);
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
		fillPlanInfo();
	}
	
}
