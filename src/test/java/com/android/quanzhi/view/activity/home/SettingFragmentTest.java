/*
 * Robolectric tests that drive the settings tab of the main screen against JobSiteServer. They
 * cover the logged-in account and person type, the change-password link and logout, the logged-out
 * login and about-us links, and the checks the feedback form runs before it sends. Each test
 * reaches the tab through settings(), which clicks the tab button and waits for the fragment.
 * Activities started by a click are read back with AppScreens.nextStarted(), and dialogs with the
 * latest ShadowAlertDialog, so each such read must come right after the click that caused it.
 */
package com.android.quanzhi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.login.EditPasswordActivity;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.activity.login.ProtocalActivity;
import com.android.quanzhi.view.activity.setting.AboutUsActivity;
import com.android.quanzhi.view.activity.setting.FeedBackActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 6: settings — account, person type, password, feedback, about us, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

	/**
	 * Runs once before the class's tests, so the screens' network requests have a server to reach.
	 */
	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * Returns the same activity so it can wrap AppScreens.startToMain(). The wait is needed
	 * because the fragment appears after the click. The feedback button is shown both logged in
	 * and logged out, so the same wait serves both states.
	 */
	private static MainActivity settings(MainActivity main) {
		main.findViewById(R.id.setting_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.feed_back_btn));
		return main;
	}

	/**
	 * A missing id fails with a NullPointerException, and a view that is not a TextView fails with
	 * a ClassCastException, either of which ends the test.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The cast gives access to getButton(). It is only meaningful right after a click that opened
	 * an alert dialog; otherwise it returns an older dialog or null.
	 */
	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void theAccountIsShownThePersonTypeChangesOnTheServerAndLogoutReturnsToFindJob() {
		// A fresh address for each run, so registration does not clash with accounts left by other
		// tests on the same server.
		String email = AppScreens.newEmail();
		AppScreens.register(email, ResumeCenterFragmentTest.PASSWORD);
		final MainActivity main = AppScreens.startToMain();
		ResumeCenterFragmentTest.loginFromResumeTab(main, email);
		settings(main);
		assertTrue(main.findViewById(R.id.is_login_layout).isShown());
		assertEquals(email, text(main, R.id.login_account_text));
		// A freshly registered account is expected to start with the white-collar type.
		assertEquals(main.getString(R.string.white_collar), text(main, R.id.person_type_text));

		main.findViewById(R.id.person_type_btn).performClick();
		shadowOf(latestDialog()).clickOnItem(1); // 学生
		// The label changes only after the request completes, so the test polls for the student
		// text rather than asserting at once.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.getString(R.string.student).equals(text(main, R.id.person_type_text));
			}
		});
		// Read after the wait, so the stored value reflects the finished update.
		assertEquals("2", PreferenceStore.getInstance().getString("user_type"));

		main.findViewById(R.id.reset_password_btn).performClick();
		assertEquals(EditPasswordActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());

		main.findViewById(R.id.logout_btn).performClick();
		// Logout asks for confirmation first; the session is cleared only after the positive
		// button is pressed.
		ResumeCenterFragmentTest.click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertFalse(UserSession.isLoggedIn(main));
		// After logout the main screen goes back to the job-search tab, whose search button must
		// become visible.
		AppScreens.waitFor(AppScreens.shown(main, R.id.search_btn));
	}

	@Test
	public void loggedOutSettingsOfferLoginAndAboutUsCallsAndShowsTheAgreement() {
		// No login happens in this test, so the tab shows its logged-out layout.
		MainActivity main = settings(AppScreens.startToMain());
		assertTrue(main.findViewById(R.id.not_login_layout).isShown());
		assertFalse(main.findViewById(R.id.logout_btn).isShown());
		main.findViewById(R.id.login_btn).performClick();
		assertEquals(LoginActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());

		main.findViewById(R.id.about_us_btn).performClick();
		AboutUsActivity about = AppScreens.open(AppScreens.nextStarted());
		about.findViewById(R.id.customer_phone_btn).performClick();
		// The phone button opens a confirmation dialog; only its positive button leads to the dial
		// intent checked below.
		ResumeCenterFragmentTest.click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent dial = AppScreens.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The number in the dial URI comes from the string resource, so changing that resource
		// changes the expected URI too.
		assertEquals("tel:" + about.getString(R.string.customer_phone), dial.getDataString());
		about.findViewById(R.id.service_agreement_btn).performClick();
		assertEquals(ProtocalActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
	}

	@Test
	public void feedbackIsCheckedThenSentToTheServer() {
		MainActivity main = settings(AppScreens.startToMain());
		main.findViewById(R.id.feed_back_btn).performClick();
		FeedBackActivity feedback = AppScreens.open(AppScreens.nextStarted());
		feedback.findViewById(R.id.feed_back_btn).performClick();
		assertEquals(feedback.getString(R.string.feed_back_content_none_error), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feed_back_edit)).setText("希望增加更多城市");
		feedback.findViewById(R.id.feed_back_btn).performClick();
		assertEquals(feedback.getString(R.string.feed_back_contact_none_error), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.email_edit)).setText("not-an-address");
		feedback.findViewById(R.id.feed_back_btn).performClick();
		assertEquals(feedback.getString(R.string.regist_email_error), ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.email_edit)).setText("");
		((EditText) feedback.findViewById(R.id.qq_edit)).setText("123456");
		// With the e-mail cleared and a QQ number given, every check passes and the form is sent
		// to the server.
		feedback.findViewById(R.id.feed_back_btn).performClick();
		final FeedBackActivity sent = feedback;
		// Finishing the activity marks the successful send; the success toast is read only after
		// the screen has begun to finish.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return sent.isFinishing();
			}
		});
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success), ShadowToast.getTextOfLatestToast());
	}
}
