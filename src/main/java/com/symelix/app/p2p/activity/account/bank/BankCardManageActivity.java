/*
 * Lists the customer's bound bank cards and opens AddBankActivity from its add button. Each
 * onResume requests the full card list for the current customer, so returning from the add screen
 * triggers a fresh query. The reply goes to BankCardManageHandler. parseBankCards turns a JSON
 * array of card objects into BankCardInfo entries.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 银行卡管理
 */
@ContentView(R.layout.account_bank_manage)
public class BankCardManageActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.lv_banklist_banks)
	ListView bankListView;

	@InjectView(R.id.btn_banklist_addBank)
	Button addButton;

	private BankCardManageHandler resultHandler = new BankCardManageHandler(this);

	/**
	 * Every object must hold all nine keys read below. Malformed JSON or a missing key stops
	 * parsing at that point and returns the cards parsed before it; for example, if the third
	 * object lacks "memo", the list holds two cards.
	 */
	final ArrayList<BankCardInfo> parseBankCards(String json) {
		ArrayList<BankCardInfo> bankCards = new ArrayList<BankCardInfo>();
		try {
			JSONArray arr = new JSONArray(json);
			for (int i = 0; i < arr.length(); i++) {
				BankCardInfo bcif = new BankCardInfo();
				JSONObject obj = arr.getJSONObject(i);
				bcif.setCustId(obj.getString("custId"));
				bcif.setMemo(obj.getString("memo"));
				bcif.setBankName(obj.getString("bankName"));
				bcif.setVersion(obj.getString("version"));
				bcif.setId(obj.getString("id"));
				bcif.setCardNo(obj.getString("cardNo"));
				bcif.setSubBranchName(obj.getString("subBranchName"));
				bcif.setOpenAccountArea(obj.getString("openAccountArea"));
				bcif.setIsDefault(obj.getString("isDefault"));
				bankCards.add(bcif);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bankCards;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.bank_list_tilte));
		addButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back to the foreground, not only after creation, so the
		// list shows cards added in the meantime.
		loadBankCards();
	}

	/**
	 * 获取绑定银行卡信息
	 */
	public void loadBankCards() {

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
				.getId());

		// No second parameter map is sent. The request carries the "FINDALLL_BANK" tag and shows a
		// loading dialog with a querying message.
		sendRequest(ApiEndpoint.FINDALLL_BANK.getUrl(), paramsMap, null,
				"FINDALLL_BANK", resultHandler, true,
				"正在查询....");
	}

	/**
	 * 添加银行卡
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_banklist_addBank:
			Intent intent = new Intent(BankCardManageActivity.this,
					AddBankActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
