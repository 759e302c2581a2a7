/*
 * Drives login and a signed-in start under the app's test runner, then checks what the shared
 * preferences and the chat helper hold afterwards. The tests read the same preferences through the
 * application context, so each assertion sees what the app itself wrote there.
 */
package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.solteto.juyouche.activity.LoginActivity;
import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.http.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginTest {

	@Test
	public void rightPasswordStoresTheUserAndSignsInToChat() throws Exception {
		// After a correct login, the user id, a non-empty token, the login flag and the chat id
		// must all be stored, and the chat helper's static flag must be set.
		TestApp.login("13800000001", "123456");
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		assertEquals("1001", prefs.getString("user_id", ""));
		assertFalse("".equals(prefs.getString("user_token", "")));
		assertTrue(prefs.getBoolean("app_login", false));
		assertEquals("jyc1001", prefs.getString("user_imid", ""));
		assertTrue(ChatHelper.loggedIn);
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() throws Exception {
		LoginActivity login = TestApp.open(LoginActivity.class);
		TestApp.type(login, R.id.login_username_et, "13800000001");
		TestApp.type(login, R.id.login_password_et, "654321");
		TestApp.click(login, R.id.login_btn);
		// The message arrives with the server's reply, so the test waits on the latest toast
		// rather than reading it at once; the screen must then stay open and the login flag stay
		// unset.
		TestApp.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(new SharedPrefs(login).getBoolean("app_login", false));
	}

	@Test
	public void staleTokenLeadsToTheLoginScreen() throws Exception {
		SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
		// Seeds a signed-in state whose token is the literal "stale", so opening the main screen
		// has to end in the dialog that leads back to login.
		prefs.put("user_id", "1001").put("user_token", "stale").put("app_login", true);
		MainActivity main = TestApp.open(MainActivity.class);
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tv_dialog_confirm).performClick();
		TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The defaults are the opposite of the expected values (true and "x"), so these checks
		// pass only if the app wrote false and an empty token, not if it just left the keys unset.
		assertFalse(prefs.getBoolean("app_login", true));
		assertEquals("", prefs.getString("user_token", "x"));
	}
}
