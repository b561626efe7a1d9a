/*
 * Robolectric tests of Weibo sign-in. openSignIn taps the login screen's Weibo button and checks
 * that the authorization page loads the authorize URL. redirect then hands a callback URL with a
 * query straight to the page's WebViewClient. A code from WeiboServer.authorizeCode for an unbound
 * Weibo user leads to BindingActivity, where the user logs in to an existing account or registers
 * a new one. Once the Weibo user is bound, a later sign-in with the same user logs straight back
 * in. An error query finishes the page and leaves the user logged out.
 */
package com.android.quanzhi.view.activity.login;

import static com.android.quanzhi.view.activity.login.Steps.tap;
import static com.android.quanzhi.view.activity.login.Steps.type;
import static com.android.quanzhi.view.activity.login.Steps.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.sinaweibo.WeiboAuthActivity;

import jobsite.JobSiteServer;
import weibo.WeiboServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: Weibo sign-in, binding the Weibo account to an existing account or a new one, and a cancelled sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WeiboLoginTest {
	/**
	 * The address that redirect appends its query to; authorizeCode is given the same value, so
	 * both sides agree on it.
	 */
	static final String CALLBACK = "http://api.app.example/oauth/callback_sina";
	/** A seeded account of the stand-in server (stubs/resources/jobsite/seed.json). */
	static final String BIND_USER = "lisi@example.com", BIND_PASSWORD = "abc123456";

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** Taps the Weibo button on the login page and opens the sign-in page it starts. */
	private static WeiboAuthActivity openSignIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, R.id.sinaweibo_login_btn);
		Intent auth = AppScreens.nextStarted();
		String url = auth.getStringExtra("url");
		// The URL itself is the failure message, so a mismatch shows what was requested. The
		// client id and redirect prefix must match exactly.
		assertTrue(url, url.startsWith("https://api.weibo.com/oauth2/authorize?client_id=YOUR_SINA_WEIBO_APP_KEY&redirect_uri="));
		WeiboAuthActivity page = AppScreens.open(auth);
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		return page;
	}

	/** The sign-in page redirects to the app's callback address, as the WebView reports it. */
	private static void redirect(WeiboAuthActivity page, String query) {
		WebView web = (WebView) page.findViewById(R.id.webview);
		// Calls shouldOverrideUrlLoading directly instead of loading a page, so the app's callback
		// handling runs on the given query alone.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CALLBACK + "?" + query);
	}

	@Test
	public void anUnboundWeiboAccountIsBoundToAnExistingAccountAndThenSignsInDirectly() throws Exception {
		AppScreens.startToMain();
		redirect(openSignIn(), "code=" + WeiboServer.authorizeCode("微博用户甲", CALLBACK));
		Intent next = AppScreens.nextStarted();
		assertEquals(BindingActivity.class.getName(), next.getComponent().getClassName());
		// The Weibo nickname is already saved even though no account is logged in yet; login
		// happens only after binding.
		assertEquals("微博用户甲", PreferenceStore.getInstance().getString("sina_weibo_nickname"));
		assertFalse(UserSession.isLoggedIn(RuntimeEnvironment.getApplication()));

		BindingActivity binding = AppScreens.open(next);
		type(binding, R.id.account_edit, BIND_USER);
		type(binding, R.id.password_et, BIND_PASSWORD);
		tap(binding, R.id.login_btn);
		waitFinished(binding);
		String userId = UserSession.getUserId();
		assertEquals(BIND_USER, UserSession.getEmail());

		// After logging out, a second sign-in with the same Weibo user must finish the sign-in
		// page and log back in under the same user id.
		UserSession.clearUserInfo();
		WeiboAuthActivity page = openSignIn();
		redirect(page, "code=" + WeiboServer.authorizeCode("微博用户甲", CALLBACK));
		waitFinished(page);
		assertEquals(userId, UserSession.getUserId());
	}

	@Test
	public void anUnboundWeiboAccountRegistersANewAccount() throws Exception {
		AppScreens.startToMain();
		redirect(openSignIn(), "code=" + WeiboServer.authorizeCode("微博用户乙", CALLBACK));
		BindingActivity binding = AppScreens.open(AppScreens.nextStarted());
		tap(binding, R.id.person_type_btn);
		// Item 1 of the person-type list sets userType to "2", and the new account then reports
		// that user type.
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("2", binding.userType);
		type(binding, R.id.mobile_phone_edit, "13912340002");
		tap(binding, R.id.regist_btn);
		waitFinished(binding);
		// Only the mobile is typed before registering, and it ends up stored under the phone key.
		assertEquals("13912340002", PreferenceStore.getInstance().getString("phone"));
		assertEquals("2", UserSession.getUserType());
	}

	@Test
	public void aCancelledSignInComesBackWithoutLoggingIn() {
		WeiboAuthActivity page = openSignIn();
		// The token is emptied first, so the check below shows the error redirect stored no token.
		PreferenceStore.getInstance().putString("sina_weibo_token", "");
		redirect(page, "error=access_denied&error_code=21330");
		assertTrue(page.isFinishing());
		// Idling the main looper runs any posted work, so the null check sees every activity the
		// cancel could have started.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("", PreferenceStore.getInstance().getString("sina_weibo_token"));
		assertFalse(UserSession.isLoggedIn(page));
	}
}
