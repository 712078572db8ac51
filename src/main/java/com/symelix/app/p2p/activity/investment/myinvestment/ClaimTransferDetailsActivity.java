/*
 * Shows the details of one held claim and lets the user offer it for transfer. onCreate wires the
 * views, then initPopWindows creates the date and discount scale popups and requests the claim
 * title, whose response goes to titleCallback. calculateTransferAmount turns transferAmountInput
 * and a discount scale into the transfer amount, fee and amount received shown on screen.
 * submitTransfer checks the amount, the agreement tick, the end date and the trade password, in
 * that order, and then posts the transfer request.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.activity.bid.LoanServiceAgreementActivity;
import com.symelix.app.p2p.activity.investment.ManagementServiceProtocolActivity;
import com.symelix.app.p2p.adpter.DiscountScaleAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.DisCountScaleInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.network.HttpClientUtil;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.view.CalendarView;
import com.symelix.app.p2p.view.OnDateSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 债权转让详情界面 class ClaimTransferDetailsActivity
 * 
 */
@ContentView(value = R.layout.claim_transfer_details)
public class ClaimTransferDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 截止日期选择
	 */
	@InjectView(R.id.end_date_text)
	TextView endDateText;
	
	@InjectView(R.id.end_date_layout)
	LinearLayout endDateLayout;
	
	/**
	 * 提示转让日期
	 */
	@InjectView(R.id.claim_transfer_date_text)
	TextView claimTransferDateText;
	
	@InjectView(R.id.content_scroll_view)
	ScrollView contentScrollView;
	
	/**
	 * 折让比例选择
	 */
	@InjectView(R.id.scale_select_text)
	TextView scaleSelectText;
	
	/**
	 * 	服务费率声明协议链接
	 */
	@InjectView(R.id.serve_fee_rate_link)
	TextView managementProtocolLink;
	
	@InjectView(R.id.fund_pwd_input)
	private EditText tradePasswordInput;
	
	@InjectView(R.id.sl_account_agreement_link)
	private TextView protocolLink;
	
	/**
	 * 	选择截止日期
	 */
	MyPopWindow datePopWindow;
	
	/**
	 * 	选择折让比例
	 */
	MyPopWindow scalePopWindow;
	
	CalendarView calendarView;
	TextView yearMonthText;

	ArrayList<DisCountScaleInfo> discountScales;
	DisCountScaleInfo selectedScale;
	
	/**
	 * 	借款标题
	 */
	@InjectView(R.id.claim_transfer_price_text)
	TextView loanTitleText;
	
	/**
	 * 	借款金额
	 */
	@InjectView(R.id.claim_rate_text)
	TextView approveAmountText;
	
	/**
	 * 	年利率
	 */
	@InjectView(R.id.claim_date_text)
	TextView yearRateText;
	
	/**
	 * 	借款期限
	 */
	@InjectView(R.id.transfer_term_text)
	TextView approveTermText;
	
	
	/**
	 * 	剩余期数
	 */
	@InjectView(R.id.claim_transfer_amount_text2)
	TextView remainderTermsText;
	
	
	/**
	 * 	还款方式
	 */
	@InjectView(R.id.account_amount_text)
	TextView repaymentMethodText;
	
	/**
	 * 	已收利息
	 */
	@InjectView(R.id.discount_rate_text)
	TextView paidInterestText;
	
	/**
	 * 	待收本息
	 */
	@InjectView(R.id.discount_amount_text)
	TextView remainderAmountText;
	
	/**
	 * 	转让金额值
	 */
	@InjectView(R.id.claim_amount_value_text)
	TextView transferAmountValueText;
		
	/**
	 * 	服务费
	 */
	@InjectView(R.id.fee_amount_text)
	TextView feeText;
	
	/**
	 * 	实收金额
	 */
	@InjectView(R.id.fact_amount_text)
	TextView receiveAmountText;
	
	@InjectView(R.id.account_agreement_check)
	CheckBox agreeCheck;
	
	/**
	 * 	债权转让协议
	 */
	@InjectView(R.id.loan_agreement_link)
	TextView loanAgreementLink;
	
	@InjectView(R.id.claim_transfer_submit_button)
	Button submitButton;
	
	@InjectView(R.id.discount_scale_text)
	TextView creditLevelText;
	
	@InjectView(R.id.discount_scale_layout)
	RelativeLayout discountScaleLayout;
	
	/**
	 * 	实/信标识
	 */
	@InjectView(R.id.begin_credit_levels)
	TextView bidTypeText;
	
	/**
	 * Fraction of the discounted amount kept as the service fee; 0.02 takes 2 percent.
	 */
	double feeRate = 0.02;
	
	/**
	 * Base amount as decimal text. calculateTransferAmount parses it, so it must hold a number
	 * before that runs, because the BigDecimal constructor rejects the initial empty string.
	 */
	String transferAmountInput = "";
	
	/**
	 * Listeners and response handlers are created once and reused, and each receives this
	 * activity.
	 */
	private View.OnKeyListener calendarKeyListener = new CalendarKeyListener(this);
	private View.OnClickListener prevMonthListener = new PreviousMonthClickListener(this);
	private View.OnClickListener nextMonthListener = new NextMonthClickListener(this);
	private OnDateSelectedListener dateSelectListener = new DatePickListener(this);
	private AdapterView.OnItemClickListener scaleItemClickListener = new DiscountScaleItemClickListener(this);
	private View.OnKeyListener scaleKeyListener = new DiscountScaleKeyListener(this);
	private DismissHandler requestCallback = new DiscountScaleRequestHandler(this, this);
	private ClaimTransferSubmitHandler submitCallback = new ClaimTransferSubmitHandler(this);
	private ClaimTransferDetailsHandler titleCallback = new ClaimTransferDetailsHandler(this);
	
	TextWatcher amountTextWatcher = new AmountTextWatcher(this);
	
	/**
	 * Truncates to cents at each step. With an input of 1000, a scale of 0.95 and a fee rate of
	 * 0.02, the amount is 950.00, the fee 19.00 and the amount received 931.00. Truncating instead
	 * of rounding means the fee never rounds up by a cent.
	 */
	final void calculateTransferAmount(DisCountScaleInfo scaleInfo){
		BigDecimal bdScale = new BigDecimal(scaleInfo.getValue());
		BigDecimal bdTransferAmount = new BigDecimal(transferAmountInput).setScale(2, BigDecimal.ROUND_DOWN);
		String amount = bdTransferAmount.multiply(bdScale).setScale(2, BigDecimal.ROUND_DOWN).toString();
		BigDecimal bdAmount = new BigDecimal(amount);
		// new BigDecimal(feeRate) takes the exact binary value of the double, which is a hair
		// above 0.02. The truncation to two places removes that tail.
		BigDecimal feeAvailable = bdAmount.multiply(new BigDecimal(feeRate)).setScale(2, BigDecimal.ROUND_DOWN);
		
		transferAmountValueText.setText(amount);
		receiveAmountText.setText(SLUtils.fmtMicrometer(String.valueOf(bdAmount.subtract(feeAvailable).setScale(2, BigDecimal.ROUND_DOWN)))+"元");
		feeText.setText(SLUtils.fmtMicrometer(String.valueOf(feeAvailable))+"元");
	}

	/**
	 * 初始化弹出窗口
	 */
	private void initPopWindows() {
		// Both popups exist before any tap, and their content views are built fresh each time one
		// opens.
		datePopWindow = new MyPopWindow(3);
		scalePopWindow = new MyPopWindow();
		discountScales = new ArrayList<DisCountScaleInfo>();
		// The title request starts here, so it is sent once on create, after the views are set up.
		loadTransferTitle();
	}

	private View createCalendarView() {
		View calendarRoot = LayoutInflater.from(this).inflate(R.layout.date_picker_layout, null);
		calendarView = (CalendarView) calendarRoot.findViewById(R.id.calendar_view);
		ImageView prevView = (ImageView) calendarRoot.findViewById(R.id.left_arrow_image);
		ImageView nextView = (ImageView) calendarRoot.findViewById(R.id.right_arrow_image);
		yearMonthText = (TextView) calendarRoot.findViewById(R.id.year_month_text);
		// calendarView and yearMonthText are replaced each time the popup opens, so they always
		// refer to the calendar built last. The label starts at that calendar's current month.
		yearMonthText.setText(calendarView.getYearAndmonth());
		prevView.setOnClickListener(prevMonthListener);
		nextView.setOnClickListener(nextMonthListener);
		calendarView.setOnItemClickListener(dateSelectListener);
		calendarView.setOnKeyListener(calendarKeyListener);
		return calendarRoot;
	}
	
	private View createScaleListView(){
		View view = LayoutInflater.from(this).inflate(R.layout.scale_list_popup_window, null);
		ListView listView = (ListView) view.findViewById(R.id.list_view_holder);
		// The adapter shows the current discountScales list, which initPopWindows creates empty.
		DiscountScaleAdapter adapter = new DiscountScaleAdapter(this, discountScales);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(scaleItemClickListener);
		listView.setOnKeyListener(scaleKeyListener);
		return view;
	}
	
	/**
	 * 从服务器查找折让比例
	 */
	final void requestDiscountScales(){
		// Shows the loading dialog before the async request, whose response goes to
		// requestCallback.
		loadingDialog.show();
		loadingDialog.setMessage("正在上传中...");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "creditDiscountScale");
		// Asks the lookup endpoint for entries of type creditDiscountScale.
		HttpClientUtil.requestJsonAsync(ApiEndpoint.FindByType.getUrl(), params, requestCallback);
	}
	
	private void loadTransferTitle(){
		HashMap<String, String> params = new HashMap<String, String>();
		// Both ids come from the intent extras Bid and LOAD_ID.
		params.put("id", getIntent().getStringExtra("Bid"));
		params.put("loanApplyId",getIntent().getStringExtra("LOAD_ID"));
		sendRequest(ApiEndpoint.FINDMAKEVOERTITLE.getPath(), params, null, "FIND_MAKE_VOER_TITLE", titleCallback, true, "正在加载...");
	}
	
	/**
	 * 提交输入数据并发起转让
	 */
	private void submitTransfer(){
		String transferAmount = transferAmountValueText.getText().toString();
		// The checks run in order and stop at the first failure: an empty transfer amount, then an
		// unticked agreement, then an end date whose text still reads 选择时间.
		if("".equals(transferAmount)){
			messageDialog.showMessage(getString(R.string.enter_transfer_amount));
		}else if(!agreeCheck.isChecked()){
			messageDialog.showMessage(getString(R.string.must_agree_protocol));
		}else if("选择时间".equals(endDateText.getText().toString().trim())){
			messageDialog.showMessage(getString(R.string.must_choose_end_date));
		}else{
			String password = tradePasswordInput.getText().toString().trim();
			// An empty password only shows a warning. Otherwise the password is hashed with
			// CorytTool.encryptMD5, and only that hash is sent.
			if(!"".equals(password)){
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("tenderId", getIntent().getStringExtra("Bid"));
				// selectedScale must be set by this point, because its value is read without a
				// null check.
				params.put("discountScale", selectedScale.getValue());
				params.put("aheadTransfer", "false");
				params.put("custId", MyApplication.getInstance().getCustInfo().getId());
				// The chosen date gets a fixed time of 22:00:00 appended, and the early-transfer
				// flag is always sent as false.
				params.put("endDate", endDateText.getText().toString().trim()+" 22:00:00");
				params.put("makeoverType", "债权转让市场");
				params.put("tradePwd", CorytTool.encryptMD5(password));
				sendRequest(ApiEndpoint.SAVETANSFERLOAD.getPath(), params, null, "SAVE_TANSFERLOAD", submitCallback,true, "正在加载...");
			}else{
				messageDialog.showMessage(getString(R.string.transfer_pass_input_warning));
			}
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.claim_transfer_details_title));
		loanAgreementLink.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		agreeCheck.setOnClickListener(this);
		scaleSelectText.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		protocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loanAgreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Submit starts grey, and the agreement box click handler switches it between grey and
		// green.
		submitButton.setBackgroundResource(R.drawable.button_small_gray);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.end_date_text:
			// The calendar popup is anchored to the whole date row and given its width, while the
			// scale list is anchored to its own text.
			datePopWindow.loadPopWindow(createCalendarView(), endDateLayout, endDateLayout.getWidth(),0);
			break;
		case R.id.scale_select_text:
			scalePopWindow.loadPopWindow(createScaleListView(), scaleSelectText, scaleSelectText.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
			break;
		case R.id.account_agreement_check:
			// isChecked already reflects the new state when the click arrives, so unticking greys
			// out and disables submit, and ticking enables it.
			if(!agreeCheck.isChecked()){
				submitButton.setClickable(false);
				submitButton.setBackgroundResource(R.drawable.button_small_gray);
			}else{
				submitButton.setClickable(true);
				submitButton.setBackgroundResource(R.drawable.green_button_selector);
			}
			break;
		case R.id.loan_agreement_link:
			startActivity(new Intent(this, LoanServiceAgreementActivity.class));
			break;
		case R.id.sl_account_agreement_link:
			startActivity(new Intent(this, ManagementServiceProtocolActivity.class));
			break;
		case R.id.claim_transfer_submit_button:
			submitTransfer();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews runs before initPopWindows so the views are wired before the title request is
		// sent.
		initViews();
		initPopWindows();
	}

	

}
