/*
 * Shows a loan's full detail and its list of bid records, and leads on to the bid form. The status
 * and id come from intent extras, and a status of 100 or more hides the bid button. Every onResume
 * reloads the detail and the records, with replies going to LoanDetailHandler and
 * BidRecordListHandler. The bid button sends logged-out users to login and stops the loan's owner.
 * Otherwise it opens BidActivity for a result, and a matching 291 result closes this screen too.
 */
package com.symelix.app.p2p.activity.bid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.DayNumberCountdown;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 
 * 标的投资详情
 */
@ContentView(R.layout.bid_detail_activity)
public class BidDetailActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.purpose)
	TextView purposeText;	//借款用途
	@InjectView(R.id.repaySource)
	TextView repaymentText; //还款来源
	@InjectView(R.id.monthIncom)
	TextView incomeText;	//月收入
	@InjectView(R.id.education)
	TextView educationText; //学历
	@InjectView(R.id.marry)
	TextView marriageText; //婚姻状态
	@InjectView(R.id.industry)
	TextView industryText; //行业
	@InjectView(R.id.company)
	TextView companyText; //公司
	@InjectView(R.id.route)
	TextView positionText; //职位
	@InjectView(R.id.workTime)
	TextView workYearText; //工作年限
	@InjectView(R.id.monthIncome)
	TextView monthIncomeText; //月收入
	@InjectView(R.id.based)
	TextView cityText; //上户口城市
	@InjectView(R.id.sch)
	TextView schoolText; //毕业院校
	@InjectView(R.id.businessAddress)
	TextView businessAddressText; //经营地址
	@InjectView(R.id.theManner)
	TextView guaranteeText; //担保措施
	@InjectView(R.id.date)
	TextView dueDateText; //还款日期
	@InjectView(R.id.day)
	TextView overdueText; //逾期天数
	@InjectView(R.id.status)
	TextView repayStatusText; //还款状态
	@InjectView(R.id.Vincentv)
	TextView annualRateText; //借款协议利率
	@InjectView(R.id.loan_info_text)
	TextView loanInfoText;
	@InjectView(R.id.listOne)
	ListView creditListView; //信用内容
	@InjectView(R.id.one)
	TextView paidText; //已还款
	@InjectView(R.id.Tpaidtimes)
	TextView unpaidText; //未还款
	@InjectView(R.id.Tpaidamount)
	TextView principalText; //已还本金
	@InjectView(R.id.Tunpaidamount)
	TextView interestText; //未还利息
	@InjectView(R.id.sectionTitleTextView)
	TextView overdueRateText;	//逾期利率
	@InjectView(R.id.duepay)
	TextView lateFeeText;		//逾期费 
	@InjectView(R.id.Tperson)
	ListView auditListView;		//审核列表
	@InjectView(R.id.TRecordList)
	ListView recordListView;	//投标记录列表
	@InjectView(R.id.RZScrollView)
	ScrollView contentScrollView;	//滚动条
	@InjectView(R.id.switchText)
	TextView creditLevelText;
	@InjectView(R.id.contentText)
	TextView bidTypeText;
	@InjectView(R.id.informationBoardText)
	TextView recordCountText; //投标记录数
	/**
	 * Stopped in onDestroy only if other code has set it.
	 */
	DayNumberCountdown countdownTimer;
	@InjectView(R.id.text)
	TextView loanTitleText;
	@InjectView(R.id.creditLevel)
	TextView approveAmountText;
	@InjectView(R.id.strategyOne)
	TextView yearRateText;
	@InjectView(R.id.bidRemainAmount)
	TextView termText;
	@InjectView(R.id.myRefundableBalance)
	TextView loanTypeText;
	@InjectView(R.id.strategyTwo)
	TextView bidLimitText;
	@InjectView(R.id.strategyFive)
	TextView bidStatusText;
	@InjectView(R.id.strategyThree)
	TextView progressText;
	@InjectView(R.id.strategyFour)
	TextView bidderCountText;
	@InjectView(R.id.bid_button)
	Button bidButton; // 立即投标按钮
	@InjectView(R.id.progressBar1)
	ProgressBar progressBar;
	@InjectView(R.id.tenderUserName)
	TextView borrowerText;
	@InjectView(R.id.tenderSex)
	TextView genderText;
	@InjectView(R.id.tenderAge)
	TextView ageText;
	@InjectView(R.id.tenderNetworth)
	TextView creditRatingText;
	@InjectView(R.id.tenderCardCareer)
	TextView applyTimeText;
	/**
	 * Compared with the logged-in user's mobile in onBidClick; it stays empty until other code
	 * fills it.
	 */
	String ownerMobile = ""; // 用户手机号码
	private String bidId = "";   //标的编号
	/**
	 * Read as a double; 100 or more hides the bid button.
	 */
	private double bidStatus = 0; //标的状态  100 已满标
	private BidRecordListHandler tenderListHandler = new BidRecordListHandler(this);
	private Handler loanDetailHandler = new LoanDetailHandler(this);
	/**
	 * Serves only loadLoanInfo, which looks up by "id" rather than "loanApplyId".
	 */
	private CompanyInfoHandler loanInfoHandler = new CompanyInfoHandler(this);

	private void readIntentExtras() {
		// A missing extra gives 0, so the bid button stays visible.
		bidStatus = getIntent().getDoubleExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_status", 0);
		bidId = getIntent().getStringExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id");
		if (bidStatus >= 100) {
			bidButton.setVisibility(View.GONE);
		}
	}

	// 查询该投标项目详情  发送网络请求获取数据
	private void loadTenderDetail() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loanApplyId", bidId); //标的编号
		sendRequest(ApiEndpoint.FINDTENDER_DETAIL.getUrl(), map, null, "FIND_TENDER_DETAIL"
				, loanDetailHandler, true, "\u6b63\u5728\u52a0\u8f7d...");
	}

	// 查询投标记录
	private void loadTenderList() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loanApplyId", bidId); //标的编号
		// Start 0 with a length of 100000 fetches the records as one large page instead of paging.
		map.put("length","100000");
		map.put("start","0");
		// Uses the same tag string as loadTenderDetail, but the reply goes to its own handler.
		sendRequest(ApiEndpoint.FINDALLTENDERBYLOANID.getUrl(), map, null, "FIND_TENDER_DETAIL"
				, tenderListHandler, true, "\u6b63\u5728\u52a0\u8f7d...");
	}

	final void loadLoanInfo() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", bidId);
		sendRequest(ApiEndpoint.FINDONELOAN.getUrl(), map, null, "FINDONELOAN", loanInfoHandler,true, "\u6b63\u5728\u52a0\u8f7d...");
	}

	/**
	 * 立即投标按钮 点击事件
	 * 判断用户是否登录、或则用户是否为发标人
	 * 否则跳转到立即投标界面
	 * */
	private void onBidClick() {
		// Checked first so getCustInfo is reached only for a logged-in user, which BidActivity's
		// requests also rely on.
		if (!MyApplication.getInstance().hasCustInfo()) {	// 如果未登录则跳转到登录界面
			startActivity(new Intent(this, LoginActivity.class));
		} else if (MyApplication.getInstance().getCustInfo().getMobile().equals(ownerMobile)) {
			messageDialog.showMessage("\u60a8\u4e0d\u80fd\u7ed9\u81ea\u5df1\u7684\u6807\u6295\u8d44");
		} else {
			Intent intent = new Intent(this, BidActivity.class);
			intent.putExtra("com.symelix.app.p2p.activity.bid.BidDetailActivity.bid_id", bidId);
			// Request code 291 is what onActivityResult matches.
			startActivityForResult(intent, 291);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_bid_detail));
		bidButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	  // 投标确认界面操作结果		
		// Both codes must be 291; BidActivity's agreement link sets 1092, which leaves this screen
		// open.
		if (requestCode == 291 
				&& resultCode == 291) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bid_button:
			onBidClick();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.stopTime();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including the first one and the return from BidActivity, so
		// counts and progress reflect new bids.
		loadTenderDetail();
		loadTenderList();
		super.onResume();
	}
}
