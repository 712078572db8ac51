// Stand-in for the app's server, for the tests and the start command: account area services.
package esb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class AccountServices {

	/** Withdrawal fee, as the withdraw screen adds it to the amount. */
	static final BigDecimal WITHDRAW_FEE = new BigDecimal(2);

	private AccountServices() {
	}

	static void register(EsbServer server) {
		server.route("FINDCUSTACCOUNTINFO", AccountServices::accountInfo);
		server.route("FINDWITHDRAWINFO", AccountServices::withdrawInfo);
		server.route("FINDSITEMESSAGESUM", AccountServices::unreadCount);
		server.route("FINDALLSITEMESSAGEBUCUSTID", AccountServices::messages);
		server.route("UPDATESITEMESSAGESTATUS", AccountServices::markRead);
		server.route("GETREALNAMEAUTHCOUNT", (p, s) -> EsbServer.str(s.customer(p.get("custId")), "realNameAuthCount"));
		server.route("VERYIFYIDENTIFICATION", AccountServices::verifyIdentity);
		server.route("SAVECUSTACCOUNT", AccountServices::openEscrowAccount);
		server.route("FINDALLL_BANK", (p, s) -> cards(s, p.get("custId")).toString());
		server.route("CRATE_CUSBANK", AccountServices::addCard);
		server.route("UPDATE_CUSBANK", AccountServices::updateCard);
		server.route("DELETECUSTBANK", AccountServices::deleteCard);
		server.route("SETCUSTDEFAULTBANK", AccountServices::toggleDefaultCard);
		server.route("FINDALLPROFITLOSSDETAILBUCUTID", (p, s) -> EsbServer.page(records(s, p.get("custId"), null), p));
		server.route("FINDALLRECHARGERRECORDBYCUSTID", (p, s) -> EsbServer.page(records(s, p.get("custId"), "充值"), p));
		server.route("FINDALLWIRHDEAWCASERECORDBYCUSTID", (p, s) -> EsbServer.page(records(s, p.get("custId"), "提现"), p));
		server.route("RECHARGE", AccountServices::recharge);
		server.route("WITHDRAW", AccountServices::withdraw);
	}

	static JsonObject account(EsbServer s, String custId) {
		return s.find("accounts", "custId", custId);
	}

	static BigDecimal available(EsbServer s, String custId) {
		return account(s, custId).get("accountAvailable").getAsBigDecimal();
	}

	/** A whole-number field, 0 when empty. */
	static int count(JsonObject o, String field) {
		String v = EsbServer.str(o, field);
		return v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Moves the available balance by delta (the total too). */
	static void addToBalance(EsbServer s, String custId, BigDecimal delta) {
		JsonObject a = account(s, custId);
		a.addProperty("accountAvailable", available(s, custId).add(delta));
		a.addProperty("accountTotalAmount", a.get("accountTotalAmount").getAsBigDecimal().add(delta));
	}

	/** The account as the app's model.AccountInfo reads it (amounts as "0.00" strings). */
	static String accountInfo(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> e : account(s, p.get("custId")).entrySet()) {
			o.addProperty(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? money(e.getValue().getAsBigDecimal()) : e.getValue().getAsString());
		}
		o.addProperty("id", EsbServer.str(c, "id"));
		o.addProperty("custCode", EsbServer.str(c, "custCode"));
		o.addProperty("custName", EsbServer.str(c, "realName"));
		o.addProperty("mobile", EsbServer.str(c, "mobile"));
		return o.toString();
	}

	/** The customer's bank cards and available balance, for the withdraw screen and the main screen. */
	static String withdrawInfo(Map<String, String> p, EsbServer s) {
		JsonObject custMap = new JsonObject();
		custMap.addProperty("accountAvailable", money(available(s, p.get("custId"))));
		JsonObject o = new JsonObject();
		o.add("bankList", cards(s, p.get("custId")));
		o.add("custMap", custMap);
		return o.toString();
	}

	// ---------------------------------------------------------------- site messages

	/** The customer's messages, newest first. */
	static JsonArray customerMessages(EsbServer s, String custId) {
		return newestFirst(rows(s, "messages", "receiveCustId", custId, null), "sendDate");
	}

	static String unreadCount(Map<String, String> p, EsbServer s) {
		int unread = 0;
		for (JsonElement e : customerMessages(s, p.get("custId"))) {
			if ("未读".equals(EsbServer.str(e.getAsJsonObject(), "isRead"))) {
				unread++;
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("iTotalRecords", unread);
		return o.toString();
	}

	static String messages(Map<String, String> p, EsbServer s) {
		return EsbServer.page(customerMessages(s, p.get("custId")), p);
	}

	static String markRead(Map<String, String> p, EsbServer s) {
		JsonObject m = s.find("messages", "id", p.get("id"));
		if (m == null) {
			return EsbServer.fail("站内信不存在");
		}
		m.addProperty("isRead", "已读");
		m.addProperty("readDate", System.currentTimeMillis());
		return EsbServer.ok("");
	}

	// ---------------------------------------------------------------- real name, escrow account

	/** Real-name check: counts the attempt; the ID number may be bound to one customer only. */
	static String verifyIdentity(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		String idCard = p.get("credentialsCode");
		if (!EsbServer.str(c, "realName").isEmpty()) {
			return EsbServer.fail("您已经实名认证");
		}
		c.addProperty("realNameAuthCount", String.valueOf(count(c, "realNameAuthCount") + 1));
		JsonObject owner = s.find("customers", "idCard", idCard);
		if (owner != null && owner != c || idCard == null || idCard.isEmpty()) {
			return EsbServer.fail("该身份证号码已被认证");
		}
		c.addProperty("realName", p.get("custName"));
		c.addProperty("idCard", idCard);
		return EsbServer.ok("实名认证成功");
	}

	static String openEscrowAccount(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		if (c == null) {
			return EsbServer.fail("客户不存在");
		}
		if (!EsbServer.str(c, "escrowAccount").isEmpty()) {
			return EsbServer.fail("您已经开户");
		}
		c.addProperty("escrowAccount", String.format("SL%010d", Long.parseLong(EsbServer.str(c, "id"))));
		return EsbServer.ok("开户成功");
	}

	// ---------------------------------------------------------------- bank cards

	static JsonArray cards(EsbServer s, String custId) {
		return rows(s, "bankCards", "custId", custId, null);
	}

	static JsonObject card(EsbServer s, Map<String, String> p) {
		JsonObject card = s.find("bankCards", "id", p.get("id"));
		return card != null && EsbServer.str(card, "custId").equals(p.get("custId")) ? card : null;
	}

	static String addCard(Map<String, String> p, EsbServer s) {
		String custId = p.get("custId");
		if (!LoginServices.codeMatches(s, p.get("mobile"), p.get("verityCode"))) {
			return EsbServer.fail("手机验证码错误");
		}
		if (s.find("bankCards", "cardNo", p.get("cardNo")) != null) {
			return EsbServer.fail("该银行卡已被绑定");
		}
		JsonObject card = new JsonObject();
		card.addProperty("id", s.nextId());
		card.addProperty("custId", custId);
		card.addProperty("bankName", p.get("bankName"));
		card.addProperty("cardNo", p.get("cardNo"));
		card.addProperty("subBranchName", p.get("subBranchName"));
		card.addProperty("openAccountArea", p.get("openAccountArea"));
		card.addProperty("mobile", p.get("mobile"));
		card.addProperty("isDefault", cards(s, custId).size() == 0 ? "1" : "0");
		card.addProperty("memo", "");
		card.addProperty("version", "1");
		s.table("bankCards").add(card);
		return EsbServer.ok("银行卡添加成功");
	}

	static String updateCard(Map<String, String> p, EsbServer s) {
		JsonObject card = card(s, p);
		if (card == null) {
			return EsbServer.fail("银行卡不存在");
		}
		if (!LoginServices.codeMatches(s, p.get("mobile"), p.get("verityCode"))) {
			return EsbServer.fail("手机验证码错误");
		}
		card.addProperty("subBranchName", p.get("subBranchName"));
		card.addProperty("openAccountArea", p.get("openAccountArea"));
		card.addProperty("version", String.valueOf(count(card, "version") + 1));
		return EsbServer.ok("银行卡修改成功");
	}

	/** Deletes a card; when it was the default, the first card left becomes the default. */
	static String deleteCard(Map<String, String> p, EsbServer s) {
		JsonObject card = card(s, p);
		if (card == null) {
			return EsbServer.fail("银行卡不存在");
		}
		s.table("bankCards").remove(card);
		JsonArray left = cards(s, p.get("custId"));
		if ("1".equals(EsbServer.str(card, "isDefault")) && left.size() > 0) {
			left.get(0).getAsJsonObject().addProperty("isDefault", "1");
		}
		return EsbServer.ok("银行卡删除成功");
	}

	/** Sets the card as the only default, or, when it is the default already, cancels it. */
	static String toggleDefaultCard(Map<String, String> p, EsbServer s) {
		JsonObject card = card(s, p);
		if (card == null) {
			return EsbServer.fail("银行卡不存在");
		}
		boolean wasDefault = "1".equals(EsbServer.str(card, "isDefault"));
		for (JsonElement e : cards(s, p.get("custId"))) {
			e.getAsJsonObject().addProperty("isDefault", "0");
		}
		card.addProperty("isDefault", wasDefault ? "0" : "1");
		return EsbServer.ok(wasDefault ? "已取消默认银行卡" : "已设置为默认银行卡");
	}

	// ---------------------------------------------------------------- trade records, recharge, withdraw

	/** The customer's records of one trade type (all when null), newest first. */
	static JsonArray records(EsbServer s, String custId, String tradeType) {
		return newestFirst(rows(s, "records", "custId", custId, tradeType), "tradeDate");
	}

	/** The rows of a section whose field equals value and, when tradeType is given, of that trade type. */
	static JsonArray rows(EsbServer s, String section, String field, String value, String tradeType) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : s.table(section)) {
			JsonObject r = e.getAsJsonObject();
			if (EsbServer.str(r, field).equals(value) && (tradeType == null || tradeType.equals(EsbServer.str(r, "tradeType")))) {
				rows.add(r);
			}
		}
		return rows;
	}

	static JsonArray newestFirst(JsonArray rows, String dateField) {
		List<JsonElement> list = new ArrayList<>(rows.asList());
		list.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get(dateField).getAsLong()).reversed());
		JsonArray sorted = new JsonArray();
		list.forEach(sorted::add);
		return sorted;
	}

	static JsonObject addRecord(EsbServer s, String custId, String tradeType, String direction, BigDecimal amount, String memo, String status) {
		JsonObject r = new JsonObject();
		r.addProperty("id", s.nextId());
		r.addProperty("custId", custId);
		r.addProperty("tradeType", tradeType);
		r.addProperty("bankrollFlowDirection", direction);
		r.addProperty("tradeAmount", money(amount));
		r.addProperty("tradeDate", System.currentTimeMillis());
		r.addProperty("memo", memo);
		r.addProperty("tradeStatus", status);
		s.table("records").add(r);
		return r;
	}

	static BigDecimal amount(Map<String, String> p) {
		try {
			return new BigDecimal(p.get("amount").trim());
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}

	/** The payment gateway: credits the balance at once and answers the result page the recharge screen shows. */
	static String recharge(Map<String, String> p, EsbServer s) {
		String custId = p.get("custId");
		BigDecimal amount = amount(p);
		String message;
		if (EsbServer.str(s.customer(custId), "escrowAccount").isEmpty()) {
			message = "充值失败：请先开通托管账户";
		} else if (amount.signum() <= 0) {
			message = "充值失败：充值金额必须大于0";
		} else {
			addToBalance(s, custId, amount);
			addRecord(s, custId, "充值", "收入", amount, "网银充值", "充值成功").addProperty("bankName", p.get("bankCode"));
			message = "充值成功：" + money(amount) + "元，可用余额" + money(available(s, custId)) + "元";
		}
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>充值</title></head><body><p>" + message + "</p></body></html>";
	}

	/** Withdrawal to a bound card: trade password checked, amount plus fee taken from the balance. */
	static String withdraw(Map<String, String> p, EsbServer s) {
		String custId = p.get("custId");
		JsonObject card = s.find("bankCards", "id", p.get("bankCardId"));
		BigDecimal amount = amount(p);
		String password = p.get("withdrawalPassword");
		if (card == null || !EsbServer.str(card, "custId").equals(custId)) {
			return EsbServer.fail("请选择提现银行卡");
		}
		if (password == null || !password.equalsIgnoreCase(EsbServer.str(s.customer(custId), "withdrawalPassword"))) {
			return EsbServer.fail("交易密码错误");
		}
		if (amount.signum() <= 0) {
			return EsbServer.fail("提现金额必须大于0");
		}
		if (amount.add(WITHDRAW_FEE).compareTo(available(s, custId)) > 0) {
			return EsbServer.fail("可用余额不足");
		}
		addToBalance(s, custId, amount.add(WITHDRAW_FEE).negate());
		String cardNo = EsbServer.str(card, "cardNo");
		JsonObject r = addRecord(s, custId, "提现", "支出", amount,
				"提现至尾号" + cardNo.substring(cardNo.length() - 4) + "的银行卡，手续费" + money(WITHDRAW_FEE) + "元", "处理中");
		r.addProperty("tradeCost", money(WITHDRAW_FEE));
		r.addProperty("bankName", EsbServer.str(card, "bankName"));
		r.addProperty("bankCardNumber", cardNo);
		return EsbServer.ok("提现请求提交成功");
	}
}
