/*
 * Login tests against JobSiteServer. They cover the login form on the resume tab, LoginActivity
 * opened from the settings tab with its remember flag, and a mobile shared by several accounts. A
 * shared mobile leads through the SMS code screen to MultiAccountActivity, where one account is
 * picked and its password set before the session is filled. Each next screen is taken from
 * AppScreens.nextStarted() and opened in order, and the resulting login is checked through
 * UserSession.
 */
package com.android.quanzhi.view.activity.login;

import static com.android.quanzhi.view.activity.login.Steps.tap;
import static com.android.quanzhi.view.activity.login.Steps.toast;
import static com.android.quanzhi.view.activity.login.Steps.type;
import static com.android.quanzhi.view.activity.login.Steps.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.home.MainActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: log in by account and password (resume tab, login page), remember me, a mobile shared by several accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/** Seeded accounts of the stand-in server (stubs/resources/jobsite/seed.json). */
	static final String EMAIL = "zhangsan@example.com", PASSWORD = "abc123456", MOBILE = "13800000001";
	/** Two accounts (10002, 10003) share this mobile. */
	static final String SHARED_MOBILE = "13800000002", SHARED_PASSWORD = "abc123456";

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Test
	public void logInOnTheResumeTabLandsOnTheResumeCentre() {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.resume_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.account_edit));
		type(main, R.id.account_edit, MOBILE);
		type(main, R.id.password_et, PASSWORD);
		tap(main, R.id.login_btn);
		AppScreens.waitFor(AppScreens.shown(main, R.id.name));
		assertFalse(main.findViewById(R.id.account_edit).isShown());
		assertEquals("张三", ((TextView) main.findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void logInFromTheSettingsTabRememberingTheAccount() {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.setting_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.login_btn));
		main.findViewById(R.id.login_btn).performClick();
		LoginActivity login = AppScreens.open(AppScreens.nextStarted());

		// Each tap flips the stored flag, so two taps leave it at "true" for the login that
		// follows.
		tap(login, R.id.remember_btn);
		assertEquals("", PreferenceStore.getInstance().getString("is_remember_state"));
		tap(login, R.id.remember_btn);
		assertEquals("true", PreferenceStore.getInstance().getString("is_remember_state"));

		type(login, R.id.account_edit, EMAIL);
		type(login, R.id.password_et, "wrong123");
		tap(login, R.id.login_btn);
		// A wrong password shows the server's message, and no session is created.
		assertEquals("账号或密码错误", toast());
		assertFalse(UserSession.isLoggedIn(login));

		type(login, R.id.password_et, PASSWORD);
		tap(login, R.id.login_btn);
		waitFinished(login);
		// Opened from settings, the login screen reports RESULT_OK to its caller when it finishes.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(EMAIL, UserSession.getEmail());
	}

	@Test
	public void aSharedMobileIsVerifiedBySmsAndThenOneAccountChosen() {
		AppScreens.startToMain();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account_edit, SHARED_MOBILE);
		type(login, R.id.password_et, SHARED_PASSWORD);
		// A password login with a shared mobile does not log in directly; it hands over to SMS
		// verification with the flag and METHOD extra checked below.
		tap(login, R.id.login_btn);
		Intent sms = AppScreens.nextStarted();
		assertEquals(1, sms.getFlags());
		assertEquals("MOBILE_LOGIN_SET_PASSWORD", sms.getStringExtra("METHOD"));
		assertFalse(UserSession.isLoggedIn(login));

		SendMsgActivity send = AppScreens.open(sms);
		// The SMS screen shows an extra note when several accounts share the number.
		assertEquals(View.VISIBLE, send.findViewById(R.id.multi_account_text).getVisibility());
		type(send, R.id.code_edit, JobSiteServer.lastMobileCode(SHARED_MOBILE));
		tap(send, R.id.ok_btn);
		MultiAccountActivity accounts = AppScreens.open(AppScreens.nextStarted());
		assertTrue(send.isFinishing());
		// Reached from login, the choice screen includes the set-password fields, unlike the
		// find-password path, where they come on the next screen.
		assertTrue(accounts.findViewById(R.id.set_password_layout).isShown());

		ListView list = (ListView) accounts.findViewById(R.id.listView);
		// More than one row proves that the shared number really maps to several accounts.
		assertTrue(list.getAdapter().getCount() > 1);
		for (int i = 0; i < accounts.accountList.size(); i++) {
			if (accounts.accountList.get(i).getUserId().equals("10002")) {
				shadowOf(list).performItemClick(i);
			}
		}
		// Clicking a row stores that account's id in the activity, and OK uses that id.
		assertEquals("10002", accounts.userId);
		type(accounts, R.id.password_et, SHARED_PASSWORD); // its own password again: the seed stays as it was
		type(accounts, R.id.password_confirm_et, SHARED_PASSWORD);
		tap(accounts, R.id.ok_btn);
		waitFinished(accounts);
		// The session takes the id of the chosen account, not of the other account sharing the
		// number.
		assertEquals("10002", UserSession.getUserId());
	}
}
