// Stand-in for the app's server, for the tests and the start command: login, registration, SMS codes,
// passwords, mobile / email binding, feedback and customer-status services.
package esb;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public final class LoginServices {

	private LoginServices() {
	}

	static void register(EsbServer server) {
		server.route("Login", LoginServices::login);
		server.route("FINDCUSTINFOEXIST", LoginServices::custInfoExist);
		server.route("SENDREGISTERCODE", (p, s) -> sendCode(p, s, false));
		server.route("SENDMESSAGECODE", (p, s) -> sendCode(p, s, true));
		server.route("REGISTER", LoginServices::register);
		server.route("SENDMESSAGEFORFINDPASSWORD", LoginServices::checkCode);
		server.route("CUSTOMERINFOCHECK", LoginServices::customerInfoCheck);
		server.route("RESETLOGINPASSWORD", LoginServices::resetLoginPassword);
		server.route("SENDMAILFORFINDPASSWORD", LoginServices::mailForFindPassword);
		server.route("UPDATEMOBILE", LoginServices::updateMobile);
		server.route("SEND_MAILFORBINDEMAIL", (p, s) -> bindEmail(p, s, "绑定邮箱"));
		server.route("UPDATEEMAIL", (p, s) -> bindEmail(p, s, "修改邮箱"));
		server.route("SETWITHDRAWPASSWORD", LoginServices::setWithdrawPassword);
		server.route("UPDATELOGINPASSWORD", LoginServices::updateLoginPassword);
		server.route("ADDSUGGESTFEEDBACK", LoginServices::addSuggestion);
	}

	/** SMS code to a mobile: a new one (register, bind) or a customer's (find password, bank cards); kept in smsCodes. */
	static String sendCode(Map<String, String> p, EsbServer s, boolean registered) {
		String mobile = p.get("mobile");
		if (registered != (s.find("customers", "mobile", mobile) != null)) {
			return EsbServer.fail(registered ? "该手机号未注册" : "该手机号已注册");
		}
		JsonObject row = s.find("smsCodes", "mobile", mobile);
		if (row == null) {
			row = new JsonObject();
			row.addProperty("mobile", mobile);
			s.table("smsCodes").add(row);
		}
		row.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
		row.addProperty("messageType", p.getOrDefault("messageType", ""));
		row.addProperty("sendTime", p.getOrDefault("sendTime", ""));
		return EsbServer.ok("验证码已发送");
	}

	/** Whether code is the last one sent to mobile. */
	static boolean codeMatches(EsbServer s, String mobile, String code) {
		JsonObject row = s.find("smsCodes", "mobile", mobile);
		return row != null && code != null && code.equals(EsbServer.str(row, "code"));
	}

	/** A code once used is gone. */
	private static void useCode(EsbServer s, String mobile) {
		s.table("smsCodes").remove(s.find("smsCodes", "mobile", mobile));
	}

	/** Register: plain nickName + mobileVerifyCode, encrypted mobile + loginPassword (md5). Adds the customer and an empty account. */
	static String register(Map<String, String> p, EsbServer s) {
		String mobile = p.get("mobile");
		if (s.find("customers", "mobile", mobile) != null) {
			return EsbServer.fail("该手机号已注册");
		}
		if (!codeMatches(s, mobile, p.get("mobileVerifyCode"))) {
			return EsbServer.fail("验证码错误");
		}
		useCode(s, mobile);
		String id = s.nextId();
		JsonObject c = new JsonObject();
		for (String f : new String[] {"realName", "idCard", "email", "withdrawalPassword", "escrowAccount", "photoUrl"}) {
			c.addProperty(f, "");
		}
		c.addProperty("id", id);
		c.addProperty("custCode", "C" + id);
		c.addProperty("mobile", mobile);
		c.addProperty("loginPassword", p.get("loginPassword"));
		c.addProperty("enableStatus", "正常");
		c.addProperty("nickName", p.get("nickName"));
		c.addProperty("realNameAuthCount", "0");
		s.table("customers").add(c);
		JsonObject a = new JsonObject();
		a.addProperty("custId", id);
		for (String f : new String[] {"accountAvailable", "accountFreezeAmount", "accountTotalAmount", "awardAmount", "remainderPrincipal"}) {
			a.addProperty(f, 0.00);
		}
		s.table("accounts").add(a);
		return EsbServer.ok("注册成功");
	}

	/** Find password step 1: plain verityCode, encrypted mobile; the code stays for step 3. */
	static String checkCode(Map<String, String> p, EsbServer s) {
		if (s.find("customers", "mobile", p.get("mobile")) == null) {
			return EsbServer.fail("该手机号未注册");
		}
		return codeMatches(s, p.get("mobile"), p.get("verityCode")) ? EsbServer.ok("验证码正确") : EsbServer.fail("验证码错误");
	}

	/** Find password step 2: plain custName, encrypted mobile + credentialsCode. */
	static String customerInfoCheck(Map<String, String> p, EsbServer s) {
		JsonObject c = s.find("customers", "mobile", p.get("mobile"));
		if (c == null || !EsbServer.str(c, "realName").equals(p.get("custName"))
				|| !EsbServer.str(c, "idCard").equalsIgnoreCase(p.get("credentialsCode"))) {
			return EsbServer.fail("姓名或证件号码不正确");
		}
		return EsbServer.ok("验证通过");
	}

	/** Find password step 3: encrypted targetAddress (mobile), loginPassword (md5), verificationCode. */
	static String resetLoginPassword(Map<String, String> p, EsbServer s) {
		String mobile = p.get("targetAddress");
		JsonObject c = s.find("customers", "mobile", mobile);
		if (c == null || !codeMatches(s, mobile, p.get("verificationCode"))) {
			return EsbServer.fail("验证码错误");
		}
		useCode(s, mobile);
		c.addProperty("loginPassword", p.get("loginPassword"));
		return EsbServer.ok("密码重置成功");
	}

	/** Find password by mail: encrypted email + mobile of one customer; the mail goes to mails. */
	static String mailForFindPassword(Map<String, String> p, EsbServer s) {
		JsonObject c = s.find("customers", "mobile", p.get("mobile"));
		if (c == null || !EsbServer.str(c, "email").equalsIgnoreCase(p.get("email"))) {
			return EsbServer.fail("手机号与邮箱不匹配");
		}
		mail(s, EsbServer.str(c, "id"), p.get("email"), "找回密码");
		return EsbServer.ok("邮件已发送");
	}

	private static void mail(EsbServer s, String custId, String email, String kind) {
		JsonObject m = new JsonObject();
		m.addProperty("custId", custId);
		m.addProperty("email", email);
		m.addProperty("kind", kind);
		s.table("mails").add(m);
	}

	/** Bind mobile: plain custId + mobileVerifyCode, encrypted mobile (new, with the code sent to it). */
	static String updateMobile(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		String mobile = p.get("mobile");
		if (s.find("customers", "mobile", mobile) != null) {
			return EsbServer.fail("该手机号已注册");
		}
		if (c == null || !codeMatches(s, mobile, p.get("mobileVerifyCode"))) {
			return EsbServer.fail("验证码错误");
		}
		useCode(s, mobile);
		c.addProperty("mobile", mobile);
		return EsbServer.ok("绑定成功");
	}

	/** Bind / update email: plain custId, encrypted email; the email is the customer's and a mail goes out. */
	static String bindEmail(Map<String, String> p, EsbServer s, String kind) {
		JsonObject c = s.customer(p.get("custId"));
		JsonObject owner = s.find("customers", "email", p.get("email"));
		if (owner != null) {
			return EsbServer.fail(owner == c ? "新邮箱与原邮箱相同" : "该邮箱已被绑定");
		}
		c.addProperty("email", p.get("email"));
		mail(s, p.get("custId"), p.get("email"), kind);
		return EsbServer.ok("邮件已发送");
	}

	/** Trade password: plain custId, encrypted withdrawalPassword (md5) and, once one is set, oldWithdrawalPassword. */
	static String setWithdrawPassword(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		String old = EsbServer.str(c, "withdrawalPassword");
		if (c == null || !old.isEmpty() && !old.equalsIgnoreCase(p.get("oldWithdrawalPassword"))) {
			return EsbServer.fail("原交易密码错误");
		}
		c.addProperty("withdrawalPassword", p.get("withdrawalPassword"));
		return EsbServer.ok("交易密码设置成功");
	}

	/** Change login password: plain custId, encrypted oldPassword + loginPassword (md5). */
	static String updateLoginPassword(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		if (c == null || !EsbServer.str(c, "loginPassword").equalsIgnoreCase(p.get("oldPassword"))) {
			return EsbServer.fail("原密码错误");
		}
		c.addProperty("loginPassword", p.get("loginPassword"));
		return EsbServer.ok("密码修改成功");
	}

	/** Feedback: plain suggestContent, custId, memo; kept in suggestions. */
	static String addSuggestion(Map<String, String> p, EsbServer s) {
		if (s.customer(p.get("custId")) == null || p.getOrDefault("suggestContent", "").isEmpty()) {
			return EsbServer.fail("提交失败");
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", s.nextId());
		row.addProperty("custId", p.get("custId"));
		row.addProperty("suggestContent", p.get("suggestContent"));
		row.addProperty("memo", p.getOrDefault("memo", ""));
		s.table("suggestions").add(row);
		return EsbServer.ok("感谢您的反馈信息");
	}

	/** Login: encrypted mobile + loginPassword (md5 hex). The customer goes back even when frozen; the app refuses it. */
	static String login(Map<String, String> p, EsbServer s) {
		JsonObject c = s.find("customers", "mobile", p.get("mobile"));
		String pwd = p.get("loginPassword");
		if (c == null || pwd == null || !pwd.equalsIgnoreCase(EsbServer.str(c, "loginPassword"))) {
			return EsbServer.fail("用户名或密码错误");
		}
		JsonObject env = EsbServer.result(true, custInfo(c).toString());
		env.getAsJsonObject("result").addProperty("photoUrl", EsbServer.str(c, "photoUrl"));
		return env.toString();
	}

	/** The customer as the app's model.CustInfo reads it (no password hashes). */
	static JsonObject custInfo(JsonObject c) {
		JsonObject o = new JsonObject();
		o.addProperty("id", EsbServer.str(c, "id"));
		o.addProperty("mobile", EsbServer.str(c, "mobile"));
		o.addProperty("enableStatus", EsbServer.str(c, "enableStatus"));
		o.addProperty("nickName", EsbServer.str(c, "nickName"));
		o.addProperty("email", EsbServer.str(c, "email"));
		o.addProperty("custName", EsbServer.str(c, "realName"));
		o.addProperty("credentialsCode", EsbServer.str(c, "idCard"));
		o.addProperty("credentialsType", EsbServer.str(c, "idCard").isEmpty() ? "" : "身份证");
		o.addProperty("custCode", EsbServer.str(c, "custCode"));
		o.addProperty("realNameAuthCount", EsbServer.str(c, "realNameAuthCount"));
		o.addProperty("headImage", EsbServer.str(c, "photoUrl"));
		return o;
	}

	/** Which set-up steps the customer has done: "0" done, "1" not done (the app's reading). */
	static String custInfoExist(Map<String, String> p, EsbServer s) {
		JsonObject c = s.customer(p.get("custId"));
		JsonObject o = new JsonObject();
		o.addProperty("accountIs", flag(c, "escrowAccount"));
		o.addProperty("custName", flag(c, "realName"));
		o.addProperty("withdrawalPassword", flag(c, "withdrawalPassword"));
		o.addProperty("email", flag(c, "email"));
		o.addProperty("mobile", flag(c, "mobile"));
		o.addProperty("loginPassword", flag(c, "loginPassword"));
		return o.toString();
	}

	private static String flag(JsonObject c, String field) {
		return EsbServer.str(c, field).isEmpty() ? "1" : "0";
	}
}
