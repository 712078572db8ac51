// Stand-in for the app's server, for the tests and the start command: loan area services.
// Sections: loans (with their borrower, company, credit and audit lists), claims (every holding of a
// customer in a loan; a bid adds one, a bought transfer moves it), makeovers (claims put up for transfer),
// parameters (the discount scales) and autoTenders (one rule per customer).
package esb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class LoanServices {

	private static final String BID = "散标投资";

	private LoanServices() {
	}

	static void register(EsbServer server) {
		// loans and bids
		server.route("FINDMULTILOAN", LoanServices::findMultiLoan);
		server.route("FINDTENDER_DETAIL", LoanServices::tenderDetail);
		server.route("FINDONELOAN", (p, s) -> {
			JsonObject l = loan(s, p.get("id"));
			return l == null || !l.has("company") ? EsbServer.fail("企业信息不存在") : l.get("company").toString();
		});
		server.route("FINDALLTENDERBYLOANID", LoanServices::tendersOfLoan);
		server.route("FINDTENDERDETAILINFO", LoanServices::tenderDetailInfo);
		server.route("CONTENDTENDER", LoanServices::contendTender);
		// my claims
		server.route("FINFALLTENDERLOANBYCUSTID", (p, s) -> myClaims(s, p, "竞标中", "满标待确认"));
		server.route("FINDALLRECYCLELOANBYCUSTID", (p, s) -> myClaims(s, p, "正常", "逾期"));
		server.route("FINDSETTLEDANDFAILEDLOANBYCUSTID", (p, s) -> myClaims(s, p, "结清", "流标"));
		// claim transfer
		server.route("FINDALLCANTRANSFERLOANBYCUSTID", LoanServices::transferable);
		server.route("FINDALLTRANSFERINFLOANBYCUSTID", (p, s) -> myMakeovers(s, p, "转让中"));
		server.route("FINDALLTRANSFERRECORDBYCUSTID", (p, s) -> myMakeovers(s, p, "转让成功", "转让失败"));
		server.route("FindByType", LoanServices::findByType);
		server.route("FINDMAKEVOERTITLE", LoanServices::makeoverTitle);
		server.route("SAVETANSFERLOAD", LoanServices::saveTransfer);
		server.route("FINDALLTRANSFERLOAN", LoanServices::market);
		server.route("FINDMOKEOVERDETAIL", LoanServices::makeoverDetail);
		server.route("FINDMAKEOVERDETAILINFO", LoanServices::makeoverDetailInfo);
		server.route("MAKEOVERCONTENDTENDER", LoanServices::buy);
		// auto-tender
		server.route("AUTOTENDERSEARCH", (p, s) -> {
			JsonObject rule = s.find("autoTenders", "custId", p.get("custId"));
			return rule == null ? "{}" : rule.toString();
		});
		server.route("AUTOTENDERCREATE", LoanServices::autoTenderCreate);
		server.route("AUTOTENDERUPDATE", LoanServices::autoTenderUpdate);
		server.route("AUTOTENDERSTARTORSTOP", LoanServices::autoTenderStartOrStop);
	}

	// ---------------------------------------------------------------- helpers

	private static JsonObject loan(EsbServer s, String id) {
		return s.find("loans", "id", id);
	}

	private static BigDecimal num(JsonObject o, String field) {
		String v = EsbServer.str(o, field);
		return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
	}

	private static BigDecimal money(BigDecimal v) {
		return v.setScale(2, RoundingMode.DOWN);
	}

	private static JsonArray rows(EsbServer s, String section, Predicate<JsonObject> filter) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.table(section)) {
			if (filter.test(e.getAsJsonObject())) {
				out.add(e);
			}
		}
		return out;
	}

	private static boolean in(String value, String... values) {
		for (String v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}

	/** The bids on a loan (its tender records). */
	private static JsonArray bids(EsbServer s, String loanId) {
		return rows(s, "claims", c -> loanId.equals(EsbServer.str(c, "loanApplyId")) && BID.equals(EsbServer.str(c, "tenderType")));
	}

	private static BigDecimal alreadyTendered(EsbServer s, JsonObject loan) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonElement e : bids(s, EsbServer.str(loan, "id"))) {
			sum = sum.add(num(e.getAsJsonObject(), "tenderAmount"));
		}
		return sum;
	}

	private static String scale(EsbServer s, JsonObject loan) {
		return alreadyTendered(s, loan).divide(num(loan, "approveAmount"), 4, RoundingMode.DOWN).toPlainString();
	}

	private static int peoples(EsbServer s, JsonObject loan) {
		Set<String> custs = new HashSet<>();
		for (JsonElement e : bids(s, EsbServer.str(loan, "id"))) {
			custs.add(EsbServer.str(e.getAsJsonObject(), "custId"));
		}
		return custs.size();
	}

	private static void copy(JsonObject from, JsonObject to, String... fields) {
		for (String f : fields) {
			if (from.has(f)) {
				to.add(f, from.get(f));
			}
		}
	}

	/** Adds delta to a customer's available balance and total (for bids, the opposite to the frozen amount instead of the total). */
	private static void moveMoney(EsbServer s, String custId, BigDecimal delta, boolean freeze) {
		if (!freeze) {
			AccountServices.addToBalance(s, custId, delta);
			return;
		}
		JsonObject account = s.find("accounts", "custId", custId);
		account.addProperty("accountAvailable", num(account, "accountAvailable").add(delta));
		account.addProperty("accountFreezeAmount", num(account, "accountFreezeAmount").subtract(delta));
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis());
	}

	// ---------------------------------------------------------------- loans and bids

	/** Loan list, filtered by bid type, term, rate and credit level when those are given. */
	static String findMultiLoan(Map<String, String> p, EsbServer s) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "loans", l -> matches(l, p, "approveTerm"))) {
			JsonObject l = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			copy(l, o, "id", "loanTitle", "creditLevel", "loanStatus", "yearRate", "bidType");
			o.addProperty("applyAmount", EsbServer.str(l, "approveAmount"));
			o.addProperty("applyTerms", EsbServer.str(l, "approveTerm"));
			o.addProperty("flowStatus", EsbServer.str(l, "loanStatus"));
			o.addProperty("ratio", scale(s, l));
			out.add(o);
		}
		return EsbServer.page(out, p);
	}

	/** The list filters of the loan list and the transfer market (term read from termField); an empty filter is open. */
	private static boolean matches(JsonObject o, Map<String, String> p, String termField) {
		return equal(p.get("bidType"), EsbServer.str(o, "bidType")) && equal(p.get("creditLevel"), EsbServer.str(o, "creditLevel"))
				&& within(p.get("minloanTerms"), p.get("maxloanterms"), EsbServer.str(o, termField))
				&& within(p.get("minyearRate"), p.get("maxyearRate"), EsbServer.str(o, "yearRate"));
	}

	private static boolean equal(String filter, String value) {
		return filter == null || filter.isEmpty() || filter.equals(value);
	}

	private static boolean within(String min, String max, String value) {
		BigDecimal v = new BigDecimal(value);
		return (min == null || min.isEmpty() || v.compareTo(new BigDecimal(min)) >= 0)
				&& (max == null || max.isEmpty() || v.compareTo(new BigDecimal(max)) <= 0);
	}

	private static JsonObject loanTitleMap(EsbServer s, JsonObject l) {
		JsonObject t = new JsonObject();
		copy(l, t, "approveAmount", "yearRate", "approveTerm", "loanTitle", "bidType", "loanType", "loanStatus", "latestFullDate",
				"creditLevel", "purpose", "descr");
		t.addProperty("remainderPrincipal", num(l, "approveAmount").subtract(alreadyTendered(s, l)));
		t.addProperty("alreadyTenderScale", scale(s, l));
		t.addProperty("alreadyTenderPeoples", peoples(s, l));
		return t;
	}

	static String tenderDetail(Map<String, String> p, EsbServer s) {
		JsonObject l = loan(s, p.get("loanApplyId"));
		if (l == null) {
			return EsbServer.fail("借款不存在");
		}
		JsonObject o = new JsonObject();
		o.add("resLoanTitleMap", loanTitleMap(s, l));
		JsonObject detail = new JsonObject();
		copy(l, detail, "creditLimit", "nickName", "purpose");
		o.add("resLoanDetailMap", detail);
		o.add("resCustInfoMap", l.get("borrower"));
		o.add("mapCreditList", l.get("mapCreditList"));
		o.add("auditList", l.get("auditList"));
		return o.toString();
	}

	static String tendersOfLoan(Map<String, String> p, EsbServer s) {
		JsonArray out = new JsonArray();
		for (JsonElement e : bids(s, p.get("loanApplyId"))) {
			JsonObject o = new JsonObject();
			copy(e.getAsJsonObject(), o, "custId", "createDate", "tenderAmount");
			out.add(o);
		}
		return EsbServer.page(out, p);
	}

	static String tenderDetailInfo(Map<String, String> p, EsbServer s) {
		JsonObject l = loan(s, p.get("loanApplyId"));
		JsonObject o = new JsonObject();
		copy(l, o, "loanTitle", "approveAmount", "yearRate", "approveTerm", "latestFullDate", "creditLevel", "bidType");
		o.addProperty("alreadyTenderAmount", alreadyTendered(s, l));
		o.addProperty("alreadyTenderScale", scale(s, l));
		o.addProperty("alreadyTenderPeoples", peoples(s, l));
		o.add("accountAvailable", s.find("accounts", "custId", p.get("custId")).get("accountAvailable"));
		return o.toString();
	}

	/** A bid: the amount leaves the available balance (frozen) and becomes a claim on the loan. */
	static String contendTender(Map<String, String> p, EsbServer s) {
		JsonObject l = loan(s, p.get("loanApplyId"));
		BigDecimal amount = new BigDecimal(p.get("tenderAmount"));
		BigDecimal remaining = num(l, "approveAmount").subtract(alreadyTendered(s, l));
		if (!"竞标中".equals(EsbServer.str(l, "loanStatus"))) {
			return EsbServer.fail("该标已截止投标");
		}
		if (amount.compareTo(remaining) > 0) {
			return EsbServer.fail("投标金额不能大于可投金额");
		}
		if (amount.compareTo(num(s.find("accounts", "custId", p.get("custId")), "accountAvailable")) > 0) {
			return EsbServer.fail("可用余额不足");
		}
		moveMoney(s, p.get("custId"), amount.negate(), true);
		JsonObject c = new JsonObject();
		c.addProperty("id", s.nextId());
		c.addProperty("loanApplyId", EsbServer.str(l, "id"));
		c.addProperty("custId", p.get("custId"));
		c.addProperty("tenderAmount", amount);
		c.addProperty("tenderType", p.get("tenderType"));
		c.addProperty("createDate", now());
		c.addProperty("status", "持有");
		c.addProperty("remainderPrincipal", amount);
		c.addProperty("remainderInterest", money(amount.multiply(num(l, "yearRate")).multiply(num(l, "approveTerm")).divide(new BigDecimal(12), 2, RoundingMode.DOWN)));
		c.addProperty("paidInterest", 0);
		c.addProperty("remainderTerms", EsbServer.str(l, "approveTerm"));
		s.table("claims").add(c);
		if (amount.compareTo(remaining) == 0) {
			l.addProperty("loanStatus", "满标待确认");
		}
		return EsbServer.ok("投标成功");
	}

	// ---------------------------------------------------------------- my claims

	/** The customer's held claims on loans in the given states, as the my-claims tabs read them. */
	static String myClaims(EsbServer s, Map<String, String> p, String... loanStates) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "claims", c -> EsbServer.str(c, "custId").equals(p.get("custId"))
				&& !"已转让".equals(EsbServer.str(c, "status")))) {
			JsonObject c = e.getAsJsonObject();
			JsonObject l = loan(s, EsbServer.str(c, "loanApplyId"));
			if (in(EsbServer.str(l, "loanStatus"), loanStates)) {
				JsonObject o = new JsonObject();
				copy(c, o, "id", "loanApplyId", "tenderAmount", "tenderType");
				copy(l, o, "loanTitle", "creditLevel", "yearRate", "approveTerm", "loanStatus", "bidType");
				o.addProperty("alreadyTenderScale", scale(s, l));
				o.addProperty("recoverAmount", num(c, "tenderAmount").subtract(num(c, "remainderPrincipal")).add(num(c, "paidInterest")));
				out.add(o);
			}
		}
		return out.toString();
	}

	// ---------------------------------------------------------------- claim transfer

	/** The customer's held claims on loans being repaid, not already put up for transfer. */
	static String transferable(Map<String, String> p, EsbServer s) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "claims", c -> EsbServer.str(c, "custId").equals(p.get("custId"))
				&& "持有".equals(EsbServer.str(c, "status")) && "正常".equals(EsbServer.str(loan(s, EsbServer.str(c, "loanApplyId")), "loanStatus")))) {
			JsonObject c = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			copy(c, o, "id", "loanApplyId", "tenderAmount", "remainderPrincipal", "remainderTerms");
			copy(loan(s, EsbServer.str(c, "loanApplyId")), o, "loanTitle", "yearRate");
			BigDecimal back = num(c, "tenderAmount").subtract(num(c, "remainderPrincipal")).add(num(c, "paidInterest"));
			o.addProperty("factTakebackTotalAmount", back);
			o.addProperty("predictTakebackTotalAmount", back.add(num(c, "remainderPrincipal")).add(num(c, "remainderInterest")));
			out.add(o);
		}
		return EsbServer.page(out, p);
	}

	/** A transfer as the transfer lists and the market read it. */
	private static JsonObject makeoverRow(EsbServer s, JsonObject m) {
		JsonObject c = s.find("claims", "id", EsbServer.str(m, "tenderId"));
		JsonObject l = loan(s, EsbServer.str(m, "loanApplyId"));
		JsonObject o = new JsonObject();
		o.addProperty("id", EsbServer.str(m, "tenderId"));
		o.addProperty("makeoverId", EsbServer.str(m, "id"));
		copy(m, o, "loanApplyId", "createDate", "latestTradeDate", "makeoverExpenses", "tradeAmount", "tradeStatus");
		copy(l, o, "loanTitle", "bidType", "creditLevel", "yearRate");
		copy(c, o, "remainderTerms");
		o.add("remainderPrincipal", m.get("makePrincipal"));
		o.add("remainderTakebackInterest", c.get("remainderInterest"));
		o.addProperty("factTakebackPrincipal", num(m, "tradeAmount").subtract(num(m, "makeoverExpenses")));
		return o;
	}

	static String myMakeovers(EsbServer s, Map<String, String> p, String... states) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "makeovers", m -> EsbServer.str(m, "custId").equals(p.get("custId")) && in(EsbServer.str(m, "tradeStatus"), states))) {
			out.add(makeoverRow(s, e.getAsJsonObject()));
		}
		return EsbServer.page(out, p);
	}

	/** The transfer market: every claim up for transfer, filtered as the loan list. */
	static String market(Map<String, String> p, EsbServer s) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "makeovers", m -> "转让中".equals(EsbServer.str(m, "tradeStatus")))) {
			JsonObject row = makeoverRow(s, e.getAsJsonObject());
			if (matches(row, p, "remainderTerms")) {
				JsonObject c = s.find("claims", "id", row.get("id").getAsString());
				row.addProperty("tid", row.get("id").getAsString());
				row.add("mid", row.get("makeoverId"));
				row.add("id", row.get("loanApplyId"));
				row.add("tenderStatus", row.get("tradeStatus"));
				row.addProperty("remainderPrincipalInterest", num(c, "remainderPrincipal").add(num(c, "remainderInterest")));
				out.add(row);
			}
		}
		return EsbServer.page(out, p);
	}

	/** The discount scales (parameters of the given type; all when none is given). */
	static String findByType(Map<String, String> p, EsbServer s) {
		String type = p.get("type");
		JsonArray out = new JsonArray();
		for (JsonElement e : rows(s, "parameters", r -> type == null || type.equals(EsbServer.str(r, "type")))) {
			JsonObject o = new JsonObject();
			copy(e.getAsJsonObject(), o, "parameterName", "value");
			out.add(o);
		}
		return out.toString();
	}

	static String makeoverTitle(Map<String, String> p, EsbServer s) {
		JsonObject c = s.find("claims", "id", p.get("id"));
		JsonObject o = new JsonObject();
		copy(loan(s, p.get("loanApplyId")), o, "loanTitle", "approveAmount", "creditLevel", "yearRate", "approveTerm", "repaymentMethod",
				"bidType", "loanStatus", "loanType");
		copy(c, o, "remainderTerms", "paidInterest", "remainderInterest", "remainderPrincipal");
		o.addProperty("tenderId", EsbServer.str(c, "id"));
		o.add("currentValue", c.get("remainderPrincipal"));
		o.addProperty("tenderScale", "1");
		return o.toString();
	}

	/** Puts a held claim up for transfer at remaining principal x discount, after the trade password. */
	static String saveTransfer(Map<String, String> p, EsbServer s) throws Exception {
		if (!EsbServer.str(s.customer(p.get("custId")), "withdrawalPassword").equalsIgnoreCase(p.get("tradePwd"))) {
			return EsbServer.fail("交易密码错误");
		}
		JsonObject c = s.find("claims", "id", p.get("tenderId"));
		if (c == null || !EsbServer.str(c, "custId").equals(p.get("custId")) || !"持有".equals(EsbServer.str(c, "status"))) {
			return EsbServer.fail("该债权不可转让");
		}
		BigDecimal trade = money(num(c, "remainderPrincipal").multiply(new BigDecimal(p.get("discountScale"))));
		JsonObject m = new JsonObject();
		m.addProperty("id", s.nextId());
		m.addProperty("tenderId", EsbServer.str(c, "id"));
		m.addProperty("loanApplyId", EsbServer.str(c, "loanApplyId"));
		m.addProperty("custId", p.get("custId"));
		m.add("makePrincipal", c.get("remainderPrincipal"));
		m.addProperty("tradeAmount", trade);
		m.addProperty("makeoverExpenses", money(trade.multiply(new BigDecimal("0.02"))));
		m.addProperty("latestTradeDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.get("endDate")).getTime()));
		m.addProperty("createDate", now());
		m.addProperty("tradeStatus", "转让中");
		s.table("makeovers").add(m);
		c.addProperty("status", "转让中");
		return EsbServer.ok("转让成功");
	}

	static String makeoverDetail(Map<String, String> p, EsbServer s) {
		JsonObject m = s.find("makeovers", "id", p.get("makeoverId"));
		JsonObject l = loan(s, p.get("loanApplyId"));
		JsonObject c = s.find("claims", "id", p.get("tenderId"));
		JsonObject o = new JsonObject();
		o.add("transferAmount", m.get("tradeAmount"));
		JsonObject info = new JsonObject();
		copy(m, info, "makePrincipal", "tradeStatus", "latestTradeDate");
		info.add("createUser", m.get("custId"));
		o.add("resMakeOverInfoMap", info);
		JsonObject title = new JsonObject();
		copy(l, title, "bidType", "approveTerm", "approveAmount", "yearRate", "loanType", "loanTitle", "creditLevel");
		copy(c, title, "remainderTerms");
		o.add("resLoanTitleMap", title);
		JsonObject detail = new JsonObject();
		copy(l, detail, "creditLimit", "approveAmount", "nickName", "purpose");
		detail.add("desc", l.get("descr"));
		o.add("resLoanDetailMap", detail);
		o.add("resCustInfoMap", l.get("borrower"));
		o.add("mapCreditList", l.get("mapCreditList"));
		o.add("auditList", l.get("auditList"));
		JsonObject record = new JsonObject();
		copy(m, record, "latestTradeDate", "tradeAmount");
		record.addProperty("nickName", EsbServer.str(s.customer(EsbServer.str(m, "custId")), "nickName"));
		o.add("makeRecordInfoMap", record);
		return o.toString();
	}

	static String makeoverDetailInfo(Map<String, String> p, EsbServer s) {
		JsonObject o = new JsonObject();
		o.add("accountAvailable", s.find("accounts", "custId", p.get("custId")).get("accountAvailable"));
		o.add("makePrincipal", s.find("makeovers", "id", p.get("makeOverId")).get("makePrincipal"));
		return o.toString();
	}

	/** Buys a claim up for transfer: the buyer pays the price, the seller gets it less the fee, the claim moves. */
	static String buy(Map<String, String> p, EsbServer s) {
		JsonObject m = s.find("makeovers", "id", p.get("makeoverId"));
		BigDecimal amount = new BigDecimal(p.get("tenderAmount"));
		String buyer = p.get("custId");
		if (m == null || !"转让中".equals(EsbServer.str(m, "tradeStatus"))) {
			return EsbServer.fail("该债权已不在转让中");
		}
		if (buyer.equals(EsbServer.str(m, "custId"))) {
			return EsbServer.fail("您已拥有此债权！");
		}
		if (amount.compareTo(num(m, "tradeAmount")) != 0) {
			return EsbServer.fail("必须一次性购买");
		}
		if (amount.compareTo(num(s.find("accounts", "custId", buyer), "accountAvailable")) > 0) {
			return EsbServer.fail("可用余额不足");
		}
		moveMoney(s, buyer, amount.negate(), false);
		moveMoney(s, EsbServer.str(m, "custId"), amount.subtract(num(m, "makeoverExpenses")), false);
		JsonObject sold = s.find("claims", "id", EsbServer.str(m, "tenderId"));
		sold.addProperty("status", "已转让");
		JsonObject c = sold.deepCopy();
		c.addProperty("id", s.nextId());
		c.addProperty("custId", buyer);
		c.addProperty("tenderAmount", amount);
		c.addProperty("tenderType", "债权转让");
		c.addProperty("makeoverId", EsbServer.str(m, "id"));
		c.addProperty("createDate", now());
		c.addProperty("status", "持有");
		s.table("claims").add(c);
		m.addProperty("tradeStatus", "转让成功");
		m.addProperty("buyerId", buyer);
		return EsbServer.ok("购买成功");
	}

	// ---------------------------------------------------------------- auto-tender

	private static final String[] RULE_FIELDS = {"tenderAmount", "loanType", "minYearRate", "maxYearRate", "minLoanTerms", "maxLoanTerms",
			"minCreditLevel", "maxCreditLevel", "accountObligateAmount", "tradeStatus"};

	private static void fill(JsonObject rule, Map<String, String> p) {
		for (String f : RULE_FIELDS) {
			rule.addProperty(f, p.get(f));
		}
		rule.addProperty("lastUpdateDate", now());
	}

	static String autoTenderCreate(Map<String, String> p, EsbServer s) {
		if (s.find("autoTenders", "custId", p.get("custId")) != null) {
			return EsbServer.fail("您已设置自动投标");
		}
		JsonObject rule = new JsonObject();
		rule.addProperty("id", s.nextId());
		rule.addProperty("custId", p.get("custId"));
		rule.addProperty("createDate", now());
		fill(rule, p);
		s.table("autoTenders").add(rule);
		return EsbServer.ok("设置成功");
	}

	static String autoTenderUpdate(Map<String, String> p, EsbServer s) {
		JsonObject rule = s.find("autoTenders", "id", p.get("id"));
		if (rule == null || !EsbServer.str(rule, "custId").equals(p.get("custId"))) {
			return EsbServer.fail("自动投标设置不存在");
		}
		fill(rule, p);
		return EsbServer.ok("修改成功");
	}

	static String autoTenderStartOrStop(Map<String, String> p, EsbServer s) {
		JsonObject rule = s.find("autoTenders", "id", p.get("id"));
		if (rule == null || !EsbServer.str(rule, "custId").equals(p.get("custId"))) {
			return EsbServer.fail("自动投标设置不存在");
		}
		rule.addProperty("tradeStatus", p.get("tradeStatus"));
		rule.addProperty("lastUpdateUser", p.get("lastUpdateUser"));
		return EsbServer.ok("有效".equals(p.get("tradeStatus")) ? "自动投标已开启" : "自动投标已关闭");
	}
}
