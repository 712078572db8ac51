/*
 * Binds a new bank card to the customer. The user picks a bank, province and city from popup
 * lists, then types the branch, the card number twice and an SMS code, and submitBank checks these
 * before posting them. The popups are built from bankCards, provinces and cities. The listener
 * classes in this package write each pick back into this activity's package-private fields
 * (selectedBank, selectedProvince, selectedCity), which submitBank then reads. ResultHandler
 * handles the reply and reads cardNo, branchName and the selections again. initData must run
 * before initViews, because initViews takes the first element of lists that initData loads.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.adpter.BankNameAdapter;
import com.symelix.app.p2p.adpter.CityAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.db.ParamDao;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.model.City;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.receiver.MessageBroadcastReceiver;
import com.symelix.app.p2p.util.ButtonVerificationUtil;
import com.symelix.app.p2p.util.EditWatcher;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.TextViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.account_bank_add)
public class AddBankActivity extends BankBaseActivity implements View.OnClickListener {

	// 银行卡
	@InjectView(R.id.et_bankdetail_bankCardNo)
	EditText cardNoEdit;
	// 确认卡号
	@InjectView(R.id.et_bankdetail_bankCardNoConfirm)
	EditText confirmCardNoEdit;
	// 手机号
	@InjectView(R.id.tv_bankdetail_mobile)
	TextView phoneText;
	// 验证码
	@InjectView(R.id.et_bankdetail_authimage)
	EditText verifyCodeEdit;

	// 发送验证码
	@InjectView(R.id.btn_bankdetail_sendAuthimage)
	Button sendCodeButton;
	// 添加银行卡
	@InjectView(R.id.btn_bankdetail_submit)
	Button submitButton;

	// 弹出窗
	MyPopWindow popWindow;

	/**
	 * Created afresh by each registerSmsReceiver call; onStop unregisters the instance from the
	 * latest onStart.
	 */
	private BroadcastReceiver smsReceiver;

	// 银行卡列表
	ArrayList<BankCardInfo> bankCards;
	// 省份列表
	ArrayList<City> provinces;
	// 城市列表
	ArrayList<City> cities;
	// 参数数据库查询类
	ParamDao paramDao;

	// 选中的省份和市
	City selectedProvince, selectedCity;
	/**
	 * Holds the chosen entry from buildBankList, whose custId carries the bank code. submitBank
	 * sends that code as bankName, and on success ResultHandler writes the card fields into this
	 * same object.
	 */
	BankCardInfo selectedBank;
	// 默认值
	private BankCardInfo defaultBank;

	// 银行名称
	String bankName = "";
	// 开户银行所在省份
	String province = "";
	// 开户银行所在市
	String city = "";
	// 开户支行
	String branchName = "";
	// 银行卡号
	String cardNo = "";
	// 确认卡号
	String confirmCardNo = "";
	// 验证码
	String verifyCode = "";

	/**
	 * Builds a new receiver around the code field on every call. Pairing this with
	 * unregisterReceiver in onStop keeps at most one registration at a time.
	 */
	private void registerSmsReceiver() {
		smsReceiver = new MessageBroadcastReceiver(verifyCodeEdit);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData fills the lists and selections that initViews indexes with get(0), so swapping
		// these two calls would index empty lists.
		initData();
		initViews();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		popWindow = new MyPopWindow();
		provinces = new ArrayList<City>();
		cities = new ArrayList<City>();
		selectedBank = new BankCardInfo();
		defaultBank = new BankCardInfo();
		paramDao = new ParamDao();
		selectedProvince = new City();
		selectedCity = new City();
		bankCards = buildBankList();
		// The province list and the first province's cities are loaded next, so the city list is
		// ready before any province is picked. Both queries need at least one province row because
		// of provinces.get(0).
		phoneText.setText(TextViewUtil.getPhoneSlFormt(MyApplication
				.getInstance().getCustInfo().getMobile()));
		// 省份列表
		provinces = paramDao.queryCities("select * from com_t_param t where t.type='province'");
		// 第一个省份的市列表
		cities = paramDao.queryCities(buildCitySql(provinces.get(0).getId()));
	}

	/**
	 * 开户银行PopWindow
	 * 
	 * @return
	 */
	private View createBankPopView() {
		// All three popup builders inflate the same list layout and differ only in adapter data
		// and item listener. A fresh view is built on each click, so it shows the list's current
		// contents.
		View view = LayoutInflater.from(this).inflate(
				R.layout.account_passport_list, null);
		ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_list);
		BankNameAdapter adapter = new BankNameAdapter(this, bankCards);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(bankItemListener);
		listView.setOnKeyListener(popKeyListener);
		return view;
	}

	/**
	 * 省份PopWindow
	 * 
	 * @return
	 */
	private View createProvincePopView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.account_passport_list, null);
		ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_list);
		CityAdapter adapter = new CityAdapter(this, provinces);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(provinceItemListener);
		listView.setOnKeyListener(popKeyListener);
		return view;
	}

	/**
	 * 城市PopWindow
	 * 
	 * @return
	 */
	private View createCityPopView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.account_passport_list, null);
		ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_list);
		// Uses cities as it stands now; ProvinceItemClickListener replaces that list when a
		// province is picked, so this popup lists the current province's cities.
		CityAdapter adapter = new CityAdapter(this, cities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(cityItemListener);
		listView.setOnKeyListener(popKeyListener);
		return view;
	}

	/**
	 * 添加银行卡
	 */
	private void submitBank() {
		// The bank, province and city fields get their text from the popup listeners, not from
		// typing.
		bankName = bankNameEdit.getText().toString().trim();
		province = provinceEdit.getText().toString().trim();
		city = cityEdit.getText().toString().trim();
		branchName = branchEdit.getText().toString().trim();
		// Spaces are stripped before the length and equality checks, so "6222 0200 1234" becomes
		// "622202001234", which is 12 characters.
		cardNo = cardNoEdit.getText().toString().trim().replace(" ", "");
		confirmCardNo = confirmCardNoEdit.getText().toString().trim()
				.replace(" ", "");
		verifyCode = verifyCodeEdit.getText().toString().trim();

		// Checks run in this order and only the first failure is shown; nothing is sent until
		// every check passes.
		if ("".equals(bankName)) {
			messageDialog.showMsg("请选择银行");
		} else if ("".equals(province)) {
			messageDialog.showMsg("请选择省份");
		} else if ("".equals(city)) {
			messageDialog.showMsg("请选择市");
		} else if ("".equals(branchName)) {
			messageDialog.showMsg("请输入开户支行地址");
		} else if ("".equals(cardNo)) {
			messageDialog.showMsg("请输入卡号");
		} else if (cardNo.length() > 22 || cardNo.length() < 8) {
			messageDialog.showMsg("银行卡号必须是8-22位数字!");
		} else if ("".equals(confirmCardNo)) {
			messageDialog.showMsg("请输入确认卡号");
		} else if (!cardNo.equals(confirmCardNo)) {
			messageDialog.showMsg("两次输入的卡号不一致");
		} else if ("".equals(verifyCode)) {
			messageDialog.showMsg("请输入手机验证码");
		} else {
			// 开户银行
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo()
					.getId());
			// Sends the bank code that buildBankList stored in custId, not the displayed name.
			params.put("bankName", selectedBank.getCustId());
			params.put("subBranchName", branchName);
			// The area goes out as "provinceValue,cityValue", for example "11,1101";
			// UpdateBankActivity splits the stored area on the comma in this same layout.
			params.put("openAccountArea", selectedProvince.getValue() + ","
					+ selectedCity.getValue());
			params.put("createUser", MyApplication.getInstance().getCustInfo()
					.getId());
			params.put("verityCode", verifyCode);

			// The card number and mobile go in the second map that sendRequest takes, apart from
			// the other parameters.
			HashMap<String, String> encryParams = new HashMap<String, String>();
			encryParams.put("cardNo", cardNo);
			encryParams.put("mobile", MyApplication.getInstance().getCustInfo()
					.getMobile());

			sendRequest(ApiEndpoint.CRATE_CUSBANK.getUrl(), params, encryParams,
					"ADD_BANK", resultHandler, true,
					"正在请求中....");
		}
	}

	/**
	 * 验证码
	 */
	private void sendVerifyCode() {
		// A new ButtonVerificationUtil is built on each click, given the send button and the
		// request parameters.
		ButtonVerificationUtil bvUtil = new ButtonVerificationUtil(this,
				sendCodeButton);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("mobile", MyApplication.getInstance().getCustInfo()
				.getMobile());
		paramsMap.put("messageType", "绑定银行卡");
		paramsMap.put("sendTime", "");
		paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
				.getId());
		bvUtil.resquest(paramsMap);
	}

	// 开户银行PopWindow点击
	private AdapterView.OnItemClickListener bankItemListener = new BankItemClickListener(this);

	// PopWindow点击关闭
	private View.OnKeyListener popKeyListener = new PopKeyListener(this);

	// 省份PopWindow列表点击
	private AdapterView.OnItemClickListener provinceItemListener = new ProvinceItemClickListener(this);

	// 市PopWindow点击
	private AdapterView.OnItemClickListener cityItemListener = new CityItemClickListener(this);

	// 请求返回处理
	private ResultHandler resultHandler = new ResultHandler(this);

	/**
	 * One listener serves every clickable field and button, switching on the view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_bankdetail_bank:
			// 开户银行
			popWindow.loadPopWindow(createBankPopView(), bankNameEdit,
					bankNameEdit.getWidth(), 0);
			break;
		case R.id.et_bankdetail_bankProvince:
			// 开户银行所在省份
			popWindow.loadPopWindow(createProvincePopView(), provinceEdit,
					provinceEdit.getWidth(), 0);
			break;
		// The city popup opens only once the province field shows text; otherwise a prompt asks
		// for the province first.
		case R.id.et_bankdetail_bankCity:
			// 开户银行所在市
			if (provinceEdit.getText().toString().equals("")) {
				messageDialog.showMsg("请先选择省份");
			} else {
				popWindow.loadPopWindow(createCityPopView(), cityEdit,
						cityEdit.getWidth(), 0);
			}
			break;

		case R.id.btn_bankdetail_sendAuthimage:
			// 验证码
			sendVerifyCode();
			break;

		case R.id.btn_bankdetail_submit:
			// 添加银行卡
			submitBank();
			break;

		case R.id.rl_mask:
			popWindow.closePopWindow();
			break;

		default:
			break;

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		registerSmsReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unregisters the receiver created by the matching onStart.
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.add_bank_str));
		bankNameEdit.setOnClickListener(this);
		provinceEdit.setOnClickListener(this);
		cityEdit.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		// 身份证
		credentialsText.setText(TextViewUtil.getBankSlFormt(MyApplication
				.getInstance().getCustInfo().getCredentialsCode()));
		// 客户名
		nameText.setText(MyApplication.getInstance().getCustInfo().getCustName());
		// 默认银行卡
		defaultBank = bankCards.get(0);
		// The first bank, province and city only seed the selection objects while the field texts
		// stay empty. submitBank therefore still demands a choice, and picking through a popup
		// replaces these defaults.
		selectedBank = defaultBank;
		// 默认城市
		selectedProvince = provinces.get(0);
		selectedCity = cities.get(0);
		// Both card fields get the same watcher; submitBank strips spaces from their text before
		// comparing them.
		EditWatcher.setEditTextWatcher(cardNoEdit, this);
		EditWatcher.setEditTextWatcher(confirmCardNoEdit, this);
	}
}
