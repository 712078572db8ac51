/*
 * Shows a form for creating or editing an automatic tender rule and sends it to the server.
 * onCreate wires the views first. It then reads an optional AutoTenderEntity from the intent and
 * fills the form either from that entity or from defaults. Whether an entity arrived sets
 * isNewTender, which picks the button label and chooses between the create and update endpoints.
 * Deadline and credit level fields are picked from popup lists. On submit, six validators run in
 * turn; each copies its fields into the shared entity only when it passes, and the entity then
 * supplies the request parameters.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.local.AutoTenderEntity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.SLUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 填写自动投标信息页面 class AutoTenderChangeActivity
 */
@ContentView(value = R.layout.auto_tender_item)
public class AutoTenderChangeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 自动投标开关图标
	 */
	@InjectView(value = R.id.open_auto_switch_icon)
	private ImageView openSwitchIcon;

	/**
	 * 自动投标开关文本
	 */
	@InjectView(value = R.id.open_auto_switch_text)
	private TextView openSwitchText;

	/**
	 * 账户总额
	 */
	@InjectView(value = R.id.auto_account_total_text)
	private TextView accountTotalText;

	/**
	 * 可用金额
	 */
	@InjectView(value = R.id.auto_account_availble_text)
	private TextView accountAvailableText;

	/**
	 * 减少
	 */
	@InjectView(value = R.id.auto_tender_decrease)
	private ImageView tenderDecreaseButton;

	/**
	 * 增加
	 */
	@InjectView(value = R.id.auto_tender_increase)
	private ImageView tenderIncreaseButton;

	/**
	 * 每次投资金额
	 */
	@InjectView(value = R.id.auto_each_tender_money)
	private EditText eachTenderMoneyInput;

	/**
	 * 债权认购复选框
	 */
	@InjectView(value = R.id.auto_credit_bid_check)
	private CheckBox creditBidCheck;

	/**
	 * 去研究标复选框
	 */
	@InjectView(value = R.id.auto_research_bid_check)
	private CheckBox researchBidCheck;

	/**
	 * 收益率开始
	 */
	@InjectView(value = R.id.auto_interest_begin)
	private EditText interestBeginInput;

	/**
	 * 收益率结束
	 */
	@InjectView(value = R.id.auto_interest_end)
	private EditText interestEndInput;

	/**
	 * 借款期限开始
	 */
	@InjectView(value = R.id.di_auto_deadline_begin)
	TextView deadlineBeginText;

	/**
	 * 借款期限结束
	 */
	@InjectView(value = R.id.di_auto_deadline_end)
	TextView deadlineEndText;

	/**
	 * 信用等级开始
	 */
	@InjectView(value = R.id.di_credit_level_begin)
	TextView creditLevelBeginText;

	/**
	 * 信用等级结束
	 */
	@InjectView(value = R.id.di_credit_level_end)
	TextView creditLevelEndText;

	/**
	 * 保留金额
	 */
	@InjectView(value = R.id.auto_reserved_money)
	EditText reservedMoneyInput;
	/**
	 * 提交按钮
	 */
	@InjectView(value = R.id.submit_auto_bid)
	private Button submitButton;

	/**
	 * 自动投标信用等级弹出窗体
	 */
	PopupWindow creditLevelPopup;

	/**
	 * True while the form creates a new rule. fillFormFromEntity sets it false, which switches the
	 * button to modify and sends the submit to the update endpoint with the entity id.
	 */
	boolean isNewTender = true;

	/**
	 * Available balance parsed in setupForm, or 0 when parsing fails. validateReservedMoney
	 * rejects a reserved amount above it.
	 */
	private float availableBalance = 0.0f;

	/**
	 * 输入框字符改变事件监听器
	 */
	private TextWatcher amountTextWatcher = new AmountInputWatcher(this);
	/**
	 * Option lists for the deadline and credit level popups, loaded from string arrays in
	 * loadIntentData. onClick needs them filled before a picker field is tapped.
	 */
	ArrayList<String> deadlineOptions;
	ArrayList<String> creditLevelOptions;

	/**
	 * Receives the response of both the create and the update request sent by submitAutoTender.
	 */
	private DismissHandler requestCallback = new AutoTenderCreateHandler(this, this);

	/**
	 * 判断传入的信用等级
	 * 
	 * @param creditLevel
	 * @return
	 */
	private int getCreditLevelIndex(String creditLevel) {
		// Maps a level to a rank from HR at 0 up to AA at 6 so two levels can be compared. Any
		// other text, including an empty field, gives -1. For example, B gives 4 and A gives 5, so
		// a range from B to A is in order.
		if ("HR".equals(creditLevel)) {
			return 0;
		}
		if ("E".equals(creditLevel)) {
			return 1;
		}
		if ("D".equals(creditLevel)) {
			return 2;
		}
		if ("C".equals(creditLevel)) {
			return 3;
		}
		if ("B".equals(creditLevel)) {
			return 4;
		}
		if ("A".equals(creditLevel)) {
			return 5;
		}
		if ("AA".equals(creditLevel)) {
			return 6;
		}
		return -1;
	}

	/**
	 * 创建自动投标信用等级弹窗
	 * 
	 * @param listener
	 * @return
	 */
	private View createCreditLevelListView(ArrayList<String> values, AdapterView.OnItemClickListener listener) {
		// Builds the popup content: a list whose rows show the given strings, with the click
		// listener that decides what a chosen row does.
		View listLayout = LayoutInflater.from(this).inflate(R.layout.list_popup_window, null);
		ListView listView = (ListView) listLayout.findViewById(R.id.list_view_holder);
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.credit_level_list_row,
				R.id.credit_level_item, values);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(listener);
		return listLayout;
	}

	/**
	 * 显示信用等级选择弹窗
	 * 
	 * @param textView
	 * @param listener
	 */
	private void showCreditLevelPopup(View textView, ArrayList<String> values, AdapterView.OnItemClickListener listener) {
		WindowManager wm = getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		View listView = createCreditLevelListView(values, listener);
		// Used for both the deadline and the credit level lists. The popup is twice the anchor's
		// width and as tall as its rows, and each call replaces creditLevelPopup with a new
		// window.
		creditLevelPopup = new PopupWindow(listView, textView.getWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
		creditLevelPopup.setFocusable(true);
		// Being focusable and outside-touchable with a non-null background lets a touch outside
		// the popup, or the back key, close it.
		creditLevelPopup.setOutsideTouchable(true);
		creditLevelPopup.setBackgroundDrawable(new BitmapDrawable());
		// Opens just below the tapped field, aligned to its left edge.
		creditLevelPopup.showAsDropDown(textView, 0, 0);
	}

	/**
	 * 开启或停止自动投标开关修改
	 * 
	 * @param isOpen
	 *            true开启自动投标false停止自动投标
	 */
	private void updateOpenSwitch(boolean isOpen) {
		// An open rule shows the switch_off icon with the stop text, and a closed one shows
		// switch_on with the action text, so a new rule starts with the action text.
		if (isOpen) {
			openSwitchIcon.setImageResource(R.drawable.switch_off_icon);
			openSwitchText.setText(R.string.auto_tender_stop);
		} else {
			openSwitchIcon.setImageResource(R.drawable.switch_on_icon);
			openSwitchText.setText(R.string.auto_tender_action);
		}
	}

	/**
	 * 更改提交按钮文本,提交按钮文本可能为提交或修改.
	 * 
	 * @param isNew
	 *            用于调整按钮文本显示，true 显示"提交"false 显示"修改".
	 */
	private void updateSubmitButton(boolean isNew) {
		if (isNew) {
			submitButton.setText(R.string.submit);
		} else {
			submitButton.setText(R.string.modify);
		}
	}

	private void loadIntentData() {
		// The entity is null when the intent carries no existing rule, which setupForm treats as
		// creating a new one.
		autoTenderEntity = (AutoTenderEntity) getIntent().getSerializableExtra("AutoTenderChangeActivity.OLD_AUTOTENDER_INFO");
		deadlineOptions = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.array_tender_deadline)));
		creditLevelOptions = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.array_tender_credit_scope)));
	}

	/**
	 * 用于显示用户账户相关信息，显示自动投标相关信息。 如果在自动投标信息列表界面中选择了当前一条自动投资信息， 则使用传入的数据在本界面进行填充。
	 */
	private void setupForm() {
		// A fresh entity is still created for a new rule because the validators write each
		// accepted value into it before submit.
		if (autoTenderEntity == null) {
			autoTenderEntity = new AutoTenderEntity();
			setDefaultValues();
		} else {
			fillFormFromEntity();
		}
		accountTotalText.setText(SLUtils.fmtMicrometer(MyApplication.getInstance().getAccountInfo().getAccountTotalAmount()));
		// Any failure to parse the available amount, such as text that is not a number, leaves the
		// balance at 0, so any positive reserved amount is then rejected.
		try {
			availableBalance = Float.valueOf(MyApplication.getInstance().getAccountInfo().getAccountAvailable());
		} catch (Exception e) {
			availableBalance = 0;
		}
		accountAvailableText.setText(SLUtils.fmtMicrometer(String.valueOf(availableBalance)));
	}

	/**
	 * 设置默认表单值
	 */
	private void setDefaultValues() {
		isNewTender = true;
		updateSubmitButton(isNewTender);
		updateOpenSwitch(false);
	}

	/**
	 * 通过自动投标对象填充界面表单
	 */
	private void fillFormFromEntity() {
		isNewTender = false;
		updateSubmitButton(isNewTender);
		// initViews has already attached amountTextWatcher to the rate and reserved inputs, so the
		// watcher sees the setText calls below.
		updateOpenSwitch(autoTenderEntity.isOpenAuto());
		eachTenderMoneyInput.setText(String.valueOf(autoTenderEntity.getEachTenderMoney()));
		creditBidCheck.setChecked(autoTenderEntity.isOpenCreditBid());
		researchBidCheck.setChecked(autoTenderEntity.isOpenResearchBid());
		interestBeginInput.setText(String.valueOf(autoTenderEntity.getInterestBegin()));
		interestEndInput.setText(String.valueOf(autoTenderEntity.getInterestEnd()));
		deadlineBeginText.setText(String.valueOf(autoTenderEntity.getDeadlineBegin()));
		deadlineEndText.setText(String.valueOf(autoTenderEntity.getDeadlineEnd()));
		creditLevelBeginText.setText(autoTenderEntity.getCreditLevelBegin());
		creditLevelEndText.setText(autoTenderEntity.getCreditLevelEnd());
		reservedMoneyInput.setText(String.valueOf(autoTenderEntity.getReservedMoney()));
	}

	private void increaseTenderMoney() {
		int tenderValue = getTenderMoney();
		// Steps up by 50 only while the result stays within 100000: 99950 becomes 100000, and
		// 100000 stays as it is.
		if (tenderValue <= 99950) {
			tenderValue = tenderValue + 50;
		}
		eachTenderMoneyInput.setText(String.valueOf(tenderValue));
	}

	private void decreaseTenderMoney() {
		int tenderValue = getTenderMoney();
		// Steps down by 50 only while the result stays at least 200: 250 becomes 200, 200 stays,
		// and a value such as 120 is left unchanged.
		if (tenderValue >= 250) {
			tenderValue = tenderValue - 50;
		}
		eachTenderMoneyInput.setText(String.valueOf(tenderValue));
	}

	private int getTenderMoney() {
		int tenderValue = 0;
		String tenderMoney = eachTenderMoneyInput.getText().toString();
		// "".endsWith(s) is true only for an empty s, so empty input counts as 0 and anything else
		// is parsed as an integer.
		if (!"".endsWith(tenderMoney)) {
			tenderValue = Integer.valueOf(tenderMoney);
		}
		return tenderValue;
	}

	private boolean validateForm() {
		// The && chain stops at the first failing check, so only that check's message shows and
		// later fields are neither checked nor copied into the entity. Fields from earlier checks
		// that passed stay copied.
		if (validateEachTenderMoney() && validateBidType() && validateInterestRate() && validateDeadline()
				&& validateCreditLevel() && validateReservedMoney()) {
			return true;
		}
		return false;
	}

	private boolean validateCreditLevel() {
		boolean passed = false;
		String beginLevel = creditLevelBeginText.getText().toString();
		String endLevel = creditLevelEndText.getText().toString();
		int beginIndex = getCreditLevelIndex(beginLevel);
		int endIndex = getCreditLevelIndex(endLevel);
		// An unknown level on either side fails without showing any message.
		if (beginIndex == -1 || endIndex == -1) {
			return passed;
		}
		// Ranks compare from low to high, so AA as begin and C as end (6 and 3) is rejected.
		if (beginIndex > endIndex) {
			messageDialog.showMessage(R.string.at_credit_level_rule_wrong);
		} else {
			autoTenderEntity.setCreditLevelBegin(beginLevel);
			autoTenderEntity.setCreditLevelEnd(endLevel);
			passed = true;
		}
		return passed;
	}

	private boolean validateEachTenderMoney() {
		boolean passed = false;
		int tenderValue = getTenderMoney();
		// Empty input arrives here as 0. Accepted values run from 200 to 100000 in steps of 50:
		// 300 passes, 225 fails the multiple-of-50 rule, and 150 is too low.
		if (tenderValue == 0) {
			messageDialog.showMessage(R.string.at_enter_tender_rule);
		} else if (tenderValue < 200) {
			messageDialog.showMessage(R.string.at_tender_too_low);
		} else if (tenderValue > 100000) {
			messageDialog.showMessage(R.string.at_tender_too_high);
		} else if (tenderValue % 50 != 0) {
			messageDialog.showMessage(R.string.at_enter_avaiable_money);
		} else {
			autoTenderEntity.setEachTenderMoney(tenderValue);
			passed = true;
		}
		return passed;
	}

	private boolean validateReservedMoney() {
		boolean passed = false;
		String reservedValue = reservedMoneyInput.getText().toString();
		// Uses the same empty test as getTenderMoney. A non-empty value is parsed as a float and
		// may equal but not exceed the available balance: with 500 available, 500 passes and 600
		// fails.
		if ("".endsWith(reservedValue)) {
			messageDialog.showMessage(R.string.at_input_reserved_money);
		} else {
			Float reservedMoney = Float.valueOf(reservedValue);
			if (reservedMoney > availableBalance) {
				messageDialog.showMessage(R.string.at_reserved_money_too_high);
			} else {
				autoTenderEntity.setReservedMoney(reservedMoney);
				passed = true;
			}
		}
		return passed;
	}

	private boolean validateInterestRate() {
		boolean passed = false;
		String interestBeginValue = interestBeginInput.getText().toString();
		String interestEndValue = interestEndInput.getText().toString();
		if ("".equals(interestBeginValue) || "".equals(interestEndValue)) {
			messageDialog.showMessage(R.string.at_enter_interest_rate);
			return passed;
		}
		float beginValue = Float.valueOf(interestBeginValue);
		float endValue = Float.valueOf(interestEndValue);
		// Both ends must lie within 10 to 24, with begin not above end. For example, 12 to 18
		// passes, 8 to 18 fails the range rule, and 18 to 12 fails the order rule.
		if (beginValue < 10 || endValue > 24) {
			messageDialog.showMessage(R.string.at_inerest_rate_too_low_or_high);
		} else if (beginValue > endValue) {
			messageDialog.showMessage(R.string.at_inerest_rate_rule_wrong);
		} else {
			autoTenderEntity.setInterestBegin(beginValue);
			autoTenderEntity.setInterestEnd(endValue);
			passed = true;
		}
		return passed;
	}

	private boolean validateBidType() {
		boolean passed = false;
		// At least one bid type must be ticked, and both flags are then stored as they are.
		if (!creditBidCheck.isChecked() && !researchBidCheck.isChecked()) {
			messageDialog.showMessage(R.string.at_choose_credit_or_research_bid);
		} else {
			autoTenderEntity.setOpenCreditBid(creditBidCheck.isChecked());
			autoTenderEntity.setOpenResearchBid(researchBidCheck.isChecked());
			passed = true;
		}
		return passed;
	}

	private boolean validateDeadline() {
		boolean passed = false;
		String deadlineBeginValue = deadlineBeginText.getText().toString();
		String deadlineEndValue = deadlineEndText.getText().toString();
		if ("".equals(deadlineBeginValue) || "".equals(deadlineEndValue)) {
			messageDialog.showMessage(R.string.at_enter_deadline_rule);
		} else if (Integer.valueOf(deadlineBeginValue) > Integer.valueOf(deadlineEndValue)) {
			messageDialog.showMessage(R.string.at_deadline_rule_wrong);
		} else {
			autoTenderEntity.setDeadlineBegin(Integer.valueOf(deadlineBeginValue));
			autoTenderEntity.setDeadlineEnd(Integer.valueOf(deadlineEndValue));
			passed = true;
		}
		return passed;
	}

	private void submitAutoTender() {
		// Only a fully valid form is sent, and the parameters come from the entity the validators
		// just filled rather than from the views.
		if (validateForm()) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo().getId());
			params.put("tenderAmount", String.valueOf(autoTenderEntity.getEachTenderMoney()));
			params.put("loanType", autoTenderEntity.getBidTypeServer());
			params.put("minYearRate", String.valueOf(autoTenderEntity.getInterestBegin()));
			params.put("maxYearRate", String.valueOf(autoTenderEntity.getInterestEnd()));
			params.put("minLoanTerms", String.valueOf(autoTenderEntity.getDeadlineBegin()));
			params.put("maxLoanTerms", String.valueOf(autoTenderEntity.getDeadlineEnd()));
			params.put("minCreditLevel", String.valueOf(autoTenderEntity.getCreditLevelBegin()));
			params.put("maxCreditLevel", String.valueOf(autoTenderEntity.getCreditLevelEnd()));
			params.put("accountObligateAmount", String.valueOf(autoTenderEntity.getReservedMoney()));
			// A new rule is always sent with status 有效 to the create endpoint. An existing one
			// goes to the update endpoint with its id and a status that follows its stored open
			// flag.
			if (isNewTender) {
				params.put("tradeStatus", "有效");
				sendRequest(ApiEndpoint.AUTOTENDERCREATE.getPath(), params, null, "AUTO_TENDER_CREATE", requestCallback, true,
						getString(R.string.commit_data));
			} else {
				params.put("id", String.valueOf(autoTenderEntity.getId()));
				if (autoTenderEntity.isOpenAuto()) {
					params.put("tradeStatus", "有效");
				} else {
					params.put("tradeStatus", "无效");
				}
				sendRequest(ApiEndpoint.AUTOTENDERUPDATE.getPath(), params, null, "AUTO_TENDER_UPDATE", requestCallback, true,
						getString(R.string.commit_data));
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.commit));
		tenderIncreaseButton.setOnClickListener(this);
		tenderDecreaseButton.setOnClickListener(this);

		deadlineBeginText.setOnClickListener(this);
		deadlineEndText.setOnClickListener(this);
		creditLevelBeginText.setOnClickListener(this);
		creditLevelEndText.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		reservedMoneyInput.addTextChangedListener(amountTextWatcher);
		interestBeginInput.addTextChangedListener(amountTextWatcher);
		interestEndInput.addTextChangedListener(amountTextWatcher);

		// Gives the field a non-null popup before any field is tapped; showCreditLevelPopup later
		// replaces it.
		creditLevelPopup = new PopupWindow();
	}

	/**
	 * The rule being edited or created. The validators write accepted values into it, and
	 * submitAutoTender reads them back as request parameters.
	 */
	private AutoTenderEntity autoTenderEntity;

	/**
	 * 页面对应的事件监控
	 */

	@Override
	public void onClick(View view) {
		// The four picker fields share one popup method and differ only in the list shown and the
		// field id handed to the item listener.
		switch (view.getId()) {
		case R.id.auto_tender_increase:
			increaseTenderMoney();
			break;
		case R.id.auto_tender_decrease:
			decreaseTenderMoney();
			break;
		case R.id.di_auto_deadline_begin:
			showCreditLevelPopup(deadlineBeginText, deadlineOptions,
					new AutoTenderItemClickListener(this, R.id.di_auto_deadline_begin));
			break;
		case R.id.di_auto_deadline_end:
			showCreditLevelPopup(deadlineEndText, deadlineOptions,
					new AutoTenderItemClickListener(this, R.id.di_auto_deadline_end));
			break;
		case R.id.di_credit_level_begin:
			showCreditLevelPopup(creditLevelBeginText, creditLevelOptions,
					new AutoTenderItemClickListener(this, R.id.di_credit_level_begin));
			break;
		case R.id.di_credit_level_end:
			showCreditLevelPopup(creditLevelEndText, creditLevelOptions,
					new AutoTenderItemClickListener(this, R.id.di_credit_level_end));
			break;
		case R.id.submit_auto_bid:
			submitAutoTender();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: views are wired first, then the intent entity and option lists are
		// loaded, and only then can setupForm fill the form from them.
		initViews();
		loadIntentData();
		setupForm();
	}

}
