// Stand-in for the app's server, for the tests and the start command: plan area services.
// State: plans, planJoins (who joined which plan with how much), planFundFlows (each customer's money
// in and out of a plan), planLoans (the loans a customer's plan money went into); balances in accounts.
package esb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlanServices {

	private static final long DAY = 24L * 3600 * 1000;

	private PlanServices() {
	}

	static void register(EsbServer server) {
		server.route("findAllTypeOneWealthPlan", PlanServices::allPlans);
		server.route("FINDALLRELEASEAFTERPAN", PlanServices::releasedPlans);
		server.route("ReleaseWealthPlanDetail", (p, s) -> String.valueOf(s.find("plans", "id", p.get("id"))));
		server.route("WealthPlanJoinRecord", PlanServices::joinRecords);
		server.route("ImmediatelyJoinWealthPlan", PlanServices::join);
		server.route("COUNTWEALTHACCOUNT", PlanServices::countWealthAccount);
		server.route("FindCustAllWealthPlan", PlanServices::custPlans);
		server.route("FindCustWealthPlanDetail", PlanServices::custPlanDetail);
		server.route("FindCustWealthPlanAllLoan", (p, s) -> EsbServer.page(rows(s, "planLoans", p.get("custId"), p.get("planId")), p));
		server.route("FindCustWealthPlanFundFlow", (p, s) -> EsbServer.page(newestFirst(rows(s, "planFundFlows", p.get("custId"), p.get("planId"))), p));
	}

	/** Plan list: a bare JSON array, paged by start/length. */
	static String allPlans(Map<String, String> p, EsbServer s) {
		JsonArray plans = s.table("plans");
		int start = EsbServer.intParam(p, "start", 0);
		int end = Math.min(plans.size(), start + EsbServer.intParam(p, "length", plans.size()));
		JsonArray page = new JsonArray();
		for (int i = start; i < end; i++) {
			page.add(plans.get(i));
		}
		return page.toString();
	}

	/** Plans that have been released (the home card shows the first). */
	static String releasedPlans(Map<String, String> p, EsbServer s) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : s.table("plans")) {
			JsonObject plan = e.getAsJsonObject();
			String status = EsbServer.str(plan, "wealthPlanStatus");
			if (status.equals("新建") || status.equals("待发布") || status.equals("拒绝")) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", EsbServer.str(plan, "id"));
			o.addProperty("planName", EsbServer.str(plan, "planName"));
			o.addProperty("planType", EsbServer.str(plan, "planTypeName"));
			o.addProperty("planShowTerm", EsbServer.str(plan, "planShowTerm"));
			o.addProperty("lockTerm", EsbServer.str(plan, "lockTerm"));
			o.add("minYearRate", plan.get("yearRate"));
			o.addProperty("investMaxAmount", EsbServer.str(plan, "investMaxAmount"));
			o.addProperty("alreadyCollectAmount", EsbServer.str(plan, "alreadyCollectAmount"));
			o.addProperty("alreadyCollectScale", scale(plan));
			o.addProperty("joinPeopleNumber", EsbServer.str(plan, "alreadyCollectPeople"));
			o.addProperty("wealthPlanStatus", status);
			rows.add(o);
		}
		return EsbServer.page(rows, p);
	}

	/** Join records of a plan, newest first, with the totals. */
	static String joinRecords(Map<String, String> p, EsbServer s) {
		JsonObject plan = s.find("plans", "id", p.get("id"));
		JsonArray joins = newestFirst(rows(s, "planJoins", null, p.get("id")));
		JsonObject o = JsonParser.parseString(EsbServer.page(joins, p)).getAsJsonObject();
		o.addProperty("joinTotalPeople", joins.size());
		o.addProperty("joinTotalAmount", EsbServer.str(plan, "alreadyCollectAmount"));
		o.addProperty("alerdayCollectScale", scale(plan));
		return o.toString();
	}

	/** Joining: the amount leaves the customer's balance and goes into the plan. */
	static String join(Map<String, String> p, EsbServer s) {
		JsonObject plan = s.find("plans", "id", p.get("planId"));
		JsonObject account = s.find("accounts", "custId", p.get("custId"));
		BigDecimal amount;
		try {
			amount = new BigDecimal(p.get("joinAmount"));
		} catch (Exception e) {
			return EsbServer.fail("加入金额有误");
		}
		if (plan == null || account == null) {
			return EsbServer.fail("计划或账户不存在");
		}
		if (!"已发布".equals(EsbServer.str(plan, "wealthPlanStatus"))) {
			return EsbServer.fail("该计划当前不可加入");
		}
		BigDecimal min = dec(plan, "investMinAmount");
		if (amount.compareTo(min) < 0 || amount.subtract(min).remainder(dec(plan, "increaseAmount")).signum() != 0) {
			return EsbServer.fail("加入金额须为" + min + "元起，且按递增金额的整数倍");
		}
		if (amount.compareTo(dec(account, "accountAvailable")) > 0) {
			return EsbServer.fail("可用余额不足");
		}
		BigDecimal collected = dec(plan, "alreadyCollectAmount").add(amount);
		if (collected.compareTo(dec(plan, "planTotalAmount")) > 0) {
			return EsbServer.fail("超过计划剩余可加入金额");
		}
		if (sum(rows(s, "planJoins", p.get("custId"), p.get("planId")), "joinAmount").add(amount).compareTo(dec(plan, "investMaxAmount")) > 0) {
			return EsbServer.fail("超过单人加入上限");
		}
		account.addProperty("accountAvailable", dec(account, "accountAvailable").subtract(amount));
		plan.addProperty("alreadyCollectAmount", collected);
		plan.addProperty("alreadyCollectPeople", dec(plan, "alreadyCollectPeople").intValue() + 1);
		if (collected.compareTo(dec(plan, "planTotalAmount")) == 0) {
			plan.addProperty("wealthPlanStatus", "计划满额");
		}
		String now = String.valueOf(System.currentTimeMillis());
		JsonObject record = new JsonObject();
		record.addProperty("id", s.nextId());
		record.addProperty("planId", p.get("planId"));
		record.addProperty("custId", p.get("custId"));
		record.addProperty("nickName", EsbServer.str(s.customer(p.get("custId")), "nickName"));
		record.addProperty("joinAmount", amount);
		record.addProperty("createDate", now);
		s.table("planJoins").add(record);
		JsonObject flow = new JsonObject();
		flow.addProperty("id", s.nextId());
		flow.addProperty("custId", p.get("custId"));
		flow.addProperty("planId", p.get("planId"));
		flow.addProperty("memo", "加入理财计划");
		flow.addProperty("tradeType", "加入");
		flow.addProperty("bankrollFlowDirection", "支出");
		flow.addProperty("tradeAmount", amount);
		flow.addProperty("tradeDate", now);
		s.table("planFundFlows").add(flow);
		return EsbServer.ok("加入成功");
	}

	/** The customer's investment summary: balance, frozen, money in plans, income got and expected. */
	static String countWealthAccount(Map<String, String> p, EsbServer s) {
		JsonObject account = s.find("accounts", "custId", p.get("custId"));
		BigDecimal inPlans = BigDecimal.ZERO;
		BigDecimal received = BigDecimal.ZERO;
		BigDecimal predicted = BigDecimal.ZERO;
		for (JsonObject plan : custPlanRows(s, p.get("custId")).values()) {
			if (!"已结束".equals(EsbServer.str(plan, "wealthPlanStatus"))) {
				inPlans = inPlans.add(dec(plan, "joinAmount"));
			}
			received = received.add(dec(plan, "receiveIncome"));
			predicted = predicted.add(dec(plan, "predictIncome"));
		}
		JsonObject o = new JsonObject();
		o.addProperty("accountAvailable", dec(account, "accountAvailable"));
		o.addProperty("accountFreezeAmount", dec(account, "accountFreezeAmount"));
		o.addProperty("accountTotalAmount", dec(account, "accountAvailable").add(dec(account, "accountFreezeAmount")).add(inPlans));
		o.addProperty("receiveIncome", received);
		o.addProperty("predictTotalIncome", predicted);
		o.addProperty("waitIncome", predicted.subtract(received).max(BigDecimal.ZERO));
		return o.toString();
	}

	/** The plans the customer has joined, one row a plan. */
	static String custPlans(Map<String, String> p, EsbServer s) {
		JsonArray rows = new JsonArray();
		custPlanRows(s, p.get("custId")).values().forEach(rows::add);
		return EsbServer.page(rows, p);
	}

	/** One of the customer's plans in detail. */
	static String custPlanDetail(Map<String, String> p, EsbServer s) {
		JsonObject row = custPlanRows(s, p.get("custId")).get(p.get("planId"));
		if (row == null) {
			return EsbServer.fail("未加入该计划");
		}
		JsonObject plan = s.find("plans", "id", p.get("planId"));
		JsonArray joins = rows(s, "planJoins", p.get("custId"), p.get("planId"));
		long end = Long.parseLong(EsbServer.str(plan, "planEndTime"));
		JsonObject o = new JsonObject();
		for (String f : new String[] {"planTypeName", "planName", "joinAmount", "minYearRate", "planEndTime", "predictIncome"}) {
			o.add(f, row.get(f));
		}
		o.addProperty("lockTerm", EsbServer.str(plan, "lockTerm"));
		o.addProperty("incomeHandleMethod", EsbServer.str(plan, "incomeHandleMethod"));
		o.addProperty("valueDate", EsbServer.str(plan, "lockStartTime"));
		o.addProperty("planJoinDate", EsbServer.str(joins.get(0).getAsJsonObject(), "createDate"));
		o.addProperty("planResidueDays", Math.max(0, (end - System.currentTimeMillis() + DAY - 1) / DAY));
		o.addProperty("availableAmount", dec(row, "joinAmount").subtract(sum(rows(s, "planLoans", p.get("custId"), p.get("planId")), "tenderAmount")));
		o.add("agreementList", new JsonArray());
		return o.toString();
	}

	/** Per plan id: the customer's joined amount, income got and expected, with the plan's names and rates. */
	private static Map<String, JsonObject> custPlanRows(EsbServer s, String custId) {
		Map<String, JsonObject> byPlan = new LinkedHashMap<>();
		for (JsonElement e : rows(s, "planJoins", custId, null)) {
			String planId = EsbServer.str(e.getAsJsonObject(), "planId");
			if (byPlan.containsKey(planId)) {
				continue;
			}
			JsonObject plan = s.find("plans", "id", planId);
			BigDecimal joined = sum(rows(s, "planJoins", custId, planId), "joinAmount");
			BigDecimal income = BigDecimal.ZERO;
			BigDecimal award = BigDecimal.ZERO;
			for (JsonElement f : rows(s, "planFundFlows", custId, planId)) {
				String type = EsbServer.str(f.getAsJsonObject(), "tradeType");
				if (type.equals("收益")) {
					income = income.add(dec(f.getAsJsonObject(), "tradeAmount"));
				} else if (type.equals("奖励")) {
					award = award.add(dec(f.getAsJsonObject(), "tradeAmount"));
				}
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", planId);
			for (String f : new String[] {"planTypeName", "planName", "planEndTime", "awardRate", "wealthPlanStatus"}) {
				o.add(f, plan.get(f));
			}
			o.add("minYearRate", plan.get("yearRate"));
			o.addProperty("joinAmount", joined);
			o.addProperty("receiveIncome", income);
			o.addProperty("receiveAward", award);
			o.addProperty("predictIncome", joined.multiply(dec(plan, "yearRate")).multiply(dec(plan, "lockTerm"))
					.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP));
			byPlan.put(planId, o);
		}
		return byPlan;
	}

	/** Rows of a section for a customer and/or a plan (null = any). */
	private static JsonArray rows(EsbServer s, String section, String custId, String planId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.table(section)) {
			JsonObject o = e.getAsJsonObject();
			if ((custId == null || custId.equals(EsbServer.str(o, "custId"))) && (planId == null || planId.equals(EsbServer.str(o, "planId")))) {
				out.add(o);
			}
		}
		return out;
	}

	private static JsonArray newestFirst(JsonArray rows) {
		JsonArray out = new JsonArray();
		for (int i = rows.size() - 1; i >= 0; i--) {
			out.add(rows.get(i));
		}
		return out;
	}

	private static BigDecimal sum(JsonArray rows, String field) {
		BigDecimal total = BigDecimal.ZERO;
		for (JsonElement e : rows) {
			total = total.add(dec(e.getAsJsonObject(), field));
		}
		return total;
	}

	private static BigDecimal dec(JsonObject o, String field) {
		String v = EsbServer.str(o, field);
		return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
	}

	private static double scale(JsonObject plan) {
		return dec(plan, "alreadyCollectAmount").divide(dec(plan, "planTotalAmount"), 4, RoundingMode.HALF_UP).doubleValue();
	}
}
