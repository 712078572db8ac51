// Stand-in for the app's server, for the tests and the start command: login and customer-status services.
package esb;

import com.google.gson.JsonObject;

import java.util.Map;

public final class LoginServices {

	private LoginServices() {
	}

	static void register(EsbServer server) {
		server.route("Login", LoginServices::login);
		server.route("FINDCUSTINFOEXIST", LoginServices::custInfoExist);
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
