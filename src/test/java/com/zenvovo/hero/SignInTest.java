/*
 * Checks login, a second login answered as an account switch, logout, and a login before init,
 * which fails; an unknown request name throws IllegalArgumentException.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;

public class SignInTest extends AppTest {
	@Test
	public void loginSwitchAccountAndLogout() throws Exception {
		login();
		String sent = unity();
		// 22 is the length of "LoginCallback_Success_"; the JSON must echo the stored session's
		// user id and token and mark the user "old".
		JSONObject json = new JSONObject(sent.substring(sent.indexOf("LoginCallback_Success_") + 22).trim());
		assertEquals(UnityPlayerActivity.mSession.getmUserID(), json.getString("userID"));
		assertEquals(UnityPlayerActivity.mSession.getmToken(), json.getString("token"));
		assertEquals("old", json.getString("new_user"));
		// Logging in while already signed in answers SwitchAccount instead of Login.
		activity.ClientToSDK("ReqLogin");
		assertSent("Callback SwitchAccountCallback_Success_{\"SwitchAccount\":\"onSwitchAccount\"}");
		activity.ClientToSDK("ReqLogout");
		assertSent("Callback LogoutCallback_Success_{\"Logout\":\"onLogout\"}");
	}

	@Test
	public void loginBeforeInitAnswersFails() {
		// No start here, so init has not succeeded when the login is asked for.
		activity.ReInitSDK();
		activity.ClientToSDK("ReqLogin");
		assertSent("Callback LoginCallback_Fail_{\"Login\":\"onLoginFailed\"}");
	}

	@Test
	public void unknownRequestIsRefused() {
		assertThrows(IllegalArgumentException.class, () -> activity.ClientToSDK("ReqNothing"));
	}
}
