/*
 * Edits a card that is already bound, received as the "bankInfo" extra. Its bank and card number
 * are shown as text, its province and city are preselected, and the user may change the province,
 * city and branch before posting with an SMS code. initData loads the card and the province list.
 * initViews then derives the bank code, the area fields and the matching province and city objects
 * from that card. submitBank sends those selections with the card's id, memo and number. Popup
 * clicks go through anonymous listeners on this class's own fields, and UpdateBankHandler handles
 * the reply.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.adpter.CityAdapter;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.db.ParamDao;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.model.City;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.receiver.MessageBroadcastReceiver;
import com.symelix.app.p2p.util.ButtonVerificationUtil;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.TextViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.account_bank_update)
public class UpdateBankActivity extends BankBaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.tv_update_bankno)
	// 银行卡号
	TextView cardNoText;

	@InjectView(R.id.tv_update_mobile)
	// 手机号
	TextView phoneText;

	@InjectView(R.id.et_bankdetail_authimage)
	// 手机验证码
	EditText verifyCodeEdit;

	@InjectView(R.id.btn_bankdetail_sendAuthimage)
	// 发送验证码
	Button sendCodeButton;
	@InjectView(R.id.btn_bankdetail_submit)
	// 修改银行卡信息
	Button submitButton;

	@InjectView(R.id.bankdetail_name)
	// 开户银行-名称
	TextView bankNameText;

	@InjectView(R.id.bankdetail_city_layout)
	// 开户城市
	LinearLayout cityLayout;

	private BroadcastReceiver smsReceiver;
	// 弹出窗
	MyPopWindow popWindow;
	// 参数数据库查询类
	ParamDao paramDao;

	// 选中银行卡
	BankCardInfo selectedBank;
	// 银行卡列表
	ArrayList<BankCardInfo> bankCards;
	// 省份列表
	ArrayList<City> provinces;
	// 城市列表
	ArrayList<City> cities;

	// 选中的省份和市
	City selectedProvince, selectedCity;

	// 请求界面传的银行卡信息
	BankCardInfo bankInfo;

	// 银行名称
	String bankName = "";
	// 开户银行所在省份
	String province = "";
	// 开户银行所在市
	String city = "";
	// 开户支行
	String branchName = "";
	// 验证码
	String verifyCode = "";

	// 银行卡号
	String cardNo = "";
	// 别名
	String memo = "";
	// 银行卡ID
	String bankId = "";

	// 请求处理
	private UpdateBankHandler resultHandler = new UpdateBankHandler(this);

	/**
	 * Builds a new receiver on each call; onStop unregisters the one from the latest onStart, so
	 * registrations stay balanced.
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
		// initData must come first, because initViews reads bankInfo and provinces, which it
		// loads.
		initData();
		initViews();
	}

	private void initData() {
		popWindow = new MyPopWindow();
		provinces = new ArrayList<City>();
		cities = new ArrayList<City>();
		selectedBank = new BankCardInfo();
		// The caller must put a serializable BankCardInfo under "bankInfo". With no extras at all,
		// getExtras() returns null.
		bankInfo = (BankCardInfo) getIntent().getExtras().getSerializable(
				"bankInfo");
		paramDao = new ParamDao();
		selectedProvince = new City();
		selectedCity = new City();
		bankCards = buildBankList();
		// 省份列表
		provinces = paramDao.queryCities("select * from com_t_param t where t.type='province'");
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
		// cities holds whatever the latest province pick or initViews loaded.
		CityAdapter adapter = new CityAdapter(this, cities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(cityItemListener);
		listView.setOnKeyListener(popKeyListener);
		return view;
	}

	/**
	 * 验证码
	 */
	private void sendVerifyCode() {
		ButtonVerificationUtil bvUtil = new ButtonVerificationUtil(this,
				sendCodeButton);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("mobile", MyApplication.getInstance().getCustInfo()
				.getMobile());
		// Only the message type differs from the add screen's code request.
		paramsMap.put("messageType", "修改绑定银行卡");
		paramsMap.put("sendTime", "");
		paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
				.getId());
		bvUtil.resquest(paramsMap);
	}

	/**
	 * 修改银行卡
	 */
	private void submitBank() {
		// bankNameEdit is hidden, but initViews sets its text, so the bank check below passes
		// without user input.
		bankName = bankNameEdit.getText().toString().trim();
		province = provinceEdit.getText().toString().trim();
		city = cityEdit.getText().toString().trim();
		branchName = branchEdit.getText().toString().trim();
		verifyCode = verifyCodeEdit.getText().toString().trim();

		// There is no card number check here, because the number comes from the stored card.
		if ("".equals(bankName)) {
			messageDialog.showMsg("请选择银行");
		} else if ("".equals(province)) {
			messageDialog.showMsg("请选择省份");
		} else if ("".equals(city)) {
			messageDialog.showMsg("请选择市");
		} else if ("".equals(branchName)) {
			messageDialog.showMsg("请输入开户支行地址");
		} else if ("".equals(verifyCode)) {
			messageDialog.showMsg("请输入手机验证码");
		} else {
			// 开户银行
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("custId", MyApplication.getInstance().getCustInfo()
					.getId());

			// selectedBank is the incoming card, whose custId initViews set to its bank code, so
			// the code is sent as bankName.
			params.put("bankName", selectedBank.getCustId());
			params.put("subBranchName", branchName);
			params.put("openAccountArea", selectedProvince.getValue() + ","
					+ selectedCity.getValue());
			params.put("createUser", MyApplication.getInstance().getCustInfo()
					.getId());
			params.put("verityCode", verifyCode);
			// memo and id come from the stored card and identify which binding is updated.
			params.put("memo", memo);
			params.put("id", bankId);

			HashMap<String, String> encryParams = new HashMap<String, String>();
			// The stored card number is sent unchanged; this screen offers no way to edit it.
			encryParams.put("cardNo", cardNo);
			encryParams.put("mobile", MyApplication.getInstance().getCustInfo()
					.getMobile());

			sendRequest(ApiEndpoint.UPDATE_CUSBANK.getUrl(), params, encryParams,
					"ADD_BANK", resultHandler, true,
					"正在请求中....");
		}
	}

	// PopWindow点击关闭
	private View.OnKeyListener popKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View view, int arg1, KeyEvent event) {
			popWindow.closePopWindow();
			return false;
		}
	};

	// 省份PopWindow列表点击
	private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Reloads cities for the picked province's id and resets the city to the first row;
			// the query must return at least one row.
			selectedProvince = provinces.get(position);
			cities = paramDao.queryCities(buildCitySql(selectedProvince.getId()));
			selectedCity = cities.get(0);
			provinceEdit.setText(selectedProvince.getParameter_name());
			cityEdit.setText(cities.get(0).getParameter_name());
			popWindow.closePopWindow();
		}
	};

	// 市PopWindow点击
	private AdapterView.OnItemClickListener cityItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// position indexes the current cities list, the one this popup was built from.
			selectedCity = cities.get(position);
			cityEdit.setText(selectedCity.getParameter_name());
			popWindow.closePopWindow();
		}
	};
	// 开户银行PopWindow点击
	private AdapterView.OnItemClickListener bankItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			bankNameEdit.setText(bankCards.get(position).getBankName());
			selectedBank = bankCards.get(position);
			popWindow.closePopWindow();
		}
	};

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.update_bank_str));
		// 始终为不可编辑
		bankNameEdit.setEnabled(false);
		provinceEdit.setOnClickListener(this);
		cityEdit.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The stored area has the form "provinceValue,cityValue", so "11,1101" gives
		// areaId[0]="11" and areaId[1]="1101". Without a comma, areaId[1] does not exist.
		String areaId[] = bankInfo.getOpenAccountArea().split(",");
		bankNameEdit.setVisibility(View.GONE);
		// The card's bankName field holds the bank code, which paramDao maps to the display name
		// shown in the visible text view.
		bankNameText.setText(paramDao.getBankName(bankInfo.getBankName()));
		bankNameText.setVisibility(View.VISIBLE);
		// 开户银行
		bankNameEdit.setText(paramDao.getBankName(bankInfo.getBankName()));

		// 开户银行所在省份
		String provice_id = areaId[0];
		// Province and city names are looked up from the values in the area string.
		provinceEdit.setText(paramDao.getProvinceName(provice_id));

		// 开户银行所在市
		cityEdit.setText(paramDao.getCityName(areaId[1]));
		cityLayout.setVisibility(View.VISIBLE);

		// 默认银行卡
		bankInfo.setCustId(bankInfo.getBankName());// 设置bankcode to option
		// Copying the code into custId follows the add screen's convention, where submitBank reads
		// the bank code from custId.
		selectedBank = bankInfo;

		cardNo = bankInfo.getCardNo();
		memo = bankInfo.getMemo();
		bankId = bankInfo.getId();

		cardNoText.setText(TextViewUtil.getBankSlFormt(bankInfo.getCardNo()));
		branchEdit.setText(bankInfo.getSubBranchName());
		phoneText.setText(TextViewUtil.getPhoneSlFormt(MyApplication
				.getInstance().getCustInfo().getMobile()));
		credentialsText.setText(TextViewUtil.getBankSlFormt(MyApplication
				.getInstance().getCustInfo().getCredentialsCode()));
		nameText.setText(MyApplication.getInstance().getCustInfo().getCustName());

		// Starting from the first province keeps a selection even when no value matches. The loop
		// matches on getValue and keeps the last match.
		selectedProvince = provinces.get(0);
		// 选中银行卡所在省份
		for (City p : provinces) {
			if (p.getValue().equals(provice_id)) {
				selectedProvince = p;
			}
		}
		// Matching uses values but the city query uses ids. For area province "11", the province
		// whose value is "11" is found, and its id feeds buildCitySql.
		cities = paramDao.queryCities(buildCitySql(selectedProvince.getId()));
		// Defaults to the first city when no city value equals areaId[1]; at least one city row is
		// needed.
		selectedCity = cities.get(0);
		// 选中银行卡所在市
		for (City c : cities) {
			if (c.getValue().equals(areaId[1])) {
				selectedCity = c;
			}
		}

	}

	/**
	 * Same dispatch as the add screen, but without the bank popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_bankdetail_bankProvince:
			// 开户银行所在省份
			popWindow.loadPopWindow(createProvincePopView(), provinceEdit,
					provinceEdit.getWidth(), 0);
			break;
		// initViews fills the province field, so for an existing card the city popup opens without
		// picking a province first.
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
			// 修改银行卡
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
		// Unregisters the receiver from the matching onStart.
		unregisterReceiver(smsReceiver);
	}
}
