/*
 * Base class shared by the add-card and update-card screens. It holds the name, ID number, bank,
 * province, city and branch views that both layouts contain. It also builds two inputs both
 * screens need: the city query for a province, and the bank list from constant tables.
 */
package com.symelix.app.p2p.activity.account.bank;

import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.model.BankCardInfo;
import com.symelix.app.p2p.network.NetworkConfig;
import com.symelix.app.p2p.util.Constant;
import com.symelix.app.p2p.util.SlLog;

import java.util.ArrayList;

import roboguice.inject.InjectView;

/**
 * 添加和修改银行卡的父类
 */
public class BankBaseActivity extends BaseActivity {

	@InjectView(R.id.tv_bankdetail_name)
	// 真实姓名
	TextView nameText;

	// 身份证
	@InjectView(R.id.tv_bankdetail_credentialsCode)
	TextView credentialsText;

	// 开户银行
	@InjectView(R.id.et_bankdetail_bank)
	EditText bankNameEdit;

	// 开户银行所在省份
	@InjectView(R.id.et_bankdetail_bankProvince)
	EditText provinceEdit;

	// 开户银行所在市
	@InjectView(R.id.et_bankdetail_bankCity)
	EditText cityEdit;

	// 开户支行:
	@InjectView(R.id.et_bankdetail_branch)
	EditText branchEdit;

	/**
	 * Returns "select * from com_t_param t where t.type='city'  and PARENT_ID='<id>'".
	 * appendEscapedSQLString quotes the id and doubles any single quote inside it, and a null id
	 * becomes the quoted text 'null'.
	 */
	protected String buildCitySql(String provinceId) {
		StringBuilder sql = new StringBuilder();
		sql.append("select * from com_t_param t where t.type='city' ");
		sql.append(" and PARENT_ID=");
		DatabaseUtils.appendEscapedSQLString(sql, String.valueOf(provinceId));
		SlLog.e("getCitySql", sql.toString());
		return sql.toString();
	}

	/**
	 * 构建银行卡列表,从常量工具类获得,开关关闭时不含最后一项
	 */
	protected ArrayList<BankCardInfo> buildBankList() {
		ArrayList<BankCardInfo> bankCards = new ArrayList<BankCardInfo>();
		// With the switch on, every entry of BANK_CODE is used; otherwise the last one is dropped,
		// so 10 codes give 10 or 9 entries. BANK_NAME must be at least as long as the range used.
		int length = NetworkConfig.enabled ? Constant.BANK_CODE.length
				: Constant.BANK_CODE.length - 1;
		for (int i = 0; i < length; i++) {
			BankCardInfo bci = new BankCardInfo();
			// custId holds the bank code here, and both screens send it as bankName.
			bci.setCustId(Constant.BANK_CODE[i]);
			bci.setBankName(Constant.BANK_NAME[i]);
			bankCards.add(bci);
		}
		return bankCards;
	}

}
