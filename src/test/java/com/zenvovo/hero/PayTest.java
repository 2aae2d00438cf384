/*
 * Drives ReqPay, ReqPayList and ReqThirdPayList through ClientToSDK, then checks the PayParams the
 * SDK logs, the callbacks written to the Unity output and the analytics log. With the default
 * SuperSYSDK a pay answers Fail. A replacement SDK that reports a result later makes the app
 * answer Success, with a JSON of the purchase.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ssy185.sdk.PayParams;
import com.ssy185.sdk.SuperSYSDK;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;

public class PayTest extends AppTest {
	@Test
	public void payReachesTheSdkAndReportsUnpaid() {
		login();
		activity.ClientToSDK("ReqPay", ROLE, PAY);
		// The item id and name fill productId, productName and productDesc, gold 50 becomes
		// coinNum, order A1 goes in extension, and buyNum is 1.
		assertTrue(log("SuperSYSDK"), log("SuperSYSDK").contains("pay PayParams{productId=gem_300, productName=300 Gems, "
				+ "productDesc=300 Gems, price=4.99, buyNum=1, coinNum=50, serverId=3, serverName=S3, roleId=R1, "
				+ "roleName=Hero, roleLevel=2, vip=0, extension=A1}"));
		assertSent("Callback PayCallback_Fail_{\"pay\":\"onFail\"}");
	}

	@Test
	public void paidSdkReportsThePurchase() throws Exception {
		// This SDK posts result 10 to the main thread, so the success callback only arrives after
		// idle().
		install(new SuperSYSDK() {
			@Override
			public void pay(Activity activity, PayParams params) {
				// The user pays on the billing page, after the game has gone on.
				activity.getMainExecutor().execute(() -> listener.onPayResult(10, "paid"));
			}
		});
		login();
		activity.ClientToSDK("ReqPay", ROLE, PAY);
		idle();
		String sent = unity();
		// 20 is the length of "PayCallback_Success_", so the JSON starts right after it.
		JSONObject json = new JSONObject(sent.substring(sent.indexOf("PayCallback_Success_") + 20).trim());
		assertEquals("A1", json.getString("purchase_order"));
		assertEquals("4.99", json.getString("purchase_revenue"));
		// Pins the coin amount the app sends for a 4.99 pay: 40.
		assertEquals("40", json.getString("purchase_virtualCoinAmount"));
		assertTrue(log("ZenvovoSDKAnalytics").contains("ats purchase_success {userId=guest1, purchase_revenue=4.99}"));
		// The same pay with no price must still report success, with the order, type, currency and
		// goods name.
		activity.ClientToSDK("ReqPay", ROLE, PAY.replace(",\"setmItemAmount\":4.99", ""));
		idle();
		assertSent("PayCallback_Success_{\"result\":\"onSuccess\",\"purchase_order\":\"A1\",\"purchase_type\":\"online\","
				+ "\"purchase_currency\":\"USD\",\"purchase_goodsName\":\"300 Gems\"");
	}

	@Test
	public void nonIntegerGoldStopsPayBeforeTheSdk() {
		login();
		// Gold "12.5" is not an integer, so ClientToSDK throws, and the SDK never logs a pay.
		assertThrows(NumberFormatException.class,
				() -> activity.ClientToSDK("ReqPay", ROLE.replace("\"50\"", "\"12.5\""), PAY));
		assertFalse(log("SuperSYSDK").contains("pay "));
	}

	@Test
	public void payListAnswersWithTheBodyOrTheFailure() throws Exception {
		// Local server on a free port (0): it answers 200 with an empty item list, or 503 when the
		// request has any query string.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/list", exchange -> {
			byte[] body = "{\"items\":[]}".getBytes("UTF-8");
			exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 503, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
		try {
			activity.ClientToSDK("ReqPayList", url);
			// The list is fetched in the background and answered on the UI thread, hence await
			// rather than assertSent.
			await("Callback PayListCallback_Success_{\"items\":[]}\n");
			activity.ClientToSDK("ReqPayList", url + "?down");
			// A status other than 200 is reported as "HTTP" and the code, not as the body.
			await("Callback PayListCallback_Fail_HTTP 503\n");
		} finally {
			server.stop(0);
		}
		// After stop, the port refuses connections, so the failure text is the exception.
		activity.ClientToSDK("ReqPayList", url);
		await("Callback PayListCallback_Fail_java.net.ConnectException");
	}

	@Test
	public void thirdPayListReportsTheMissingMethod() {
		start();
		activity.ClientToSDK("ReqThirdPayList");
		// Expects a Fail answer for queryInventoryAsync, the method this request calls.
		assertSent("CallbackByCallFunction CallFunctionCallback_queryInventoryAsync_Fail_");
	}
}
