/*
 * Exercises HttpClientUtil against the test server. An asynchronous JSON request answered with an
 * error status must still reach the handler. An encrypted login returns a ResultVo whose success
 * and message entries carry either the customer JSON or the refusal text. login hashes the
 * password with MD5 before posting it.
 */
package com.symelix.app.p2p.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.ResultVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {

	private static ResultVo login(String password) {
		HashMap<String, String> encrypted = new HashMap<String, String>();
		encrypted.put("mobile", "13800138000");
		encrypted.put("loginPassword", CorytTool.encryptMD5(password));
		return GJsonUtil.toObject(HttpClientUtil.postEncrypted(ApiEndpoint.Login.getUrl(), null, encrypted, "login"),
				ResultVo.class);
	}

	@Test
	public void jsonRequestAnsweredWithAnErrorStatusReachesTheHandlerAsAFailure() {
		String url = TestSupport.server().baseUrl() + "mobileFile/file/none.json";
		// A one-element array lets the anonymous handler store a value that the wait lambda can
		// read. Zero means no message has arrived yet.
		int[] what = { 0 };
		HttpClientUtil.requestJsonAsync(url, new HashMap<String, String>(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				what[0] = msg.what;
			}
		});
		TestSupport.waitFor(() -> what[0] != 0);
		assertEquals(273, what[0]);
	}

	@Test
	public void encryptedLoginReadsTheCustomerAndRefusesAWrongPassword() {
		TestSupport.server();
		ResultVo ok = login("abc12345");
		// A success entry is present on acceptance, and message then holds the customer as a JSON
		// string.
		assertNotNull(ok.getValue("success"));
		CustInfo customer = GJsonUtil.toObject((String) ok.getValue("message"), CustInfo.class);
		assertEquals("1001", customer.getId());
		assertEquals("13800138000", customer.getMobile());

		ResultVo refused = login("abc12346");
		// On refusal the success entry is absent and message holds the error text.
		assertNull(refused.getValue("success"));
		assertEquals("用户名或密码错误", refused.getValue("message"));
	}
}
