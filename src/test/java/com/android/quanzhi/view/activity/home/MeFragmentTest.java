/*
 * Registers a new account, opens the my-jobs tab while logged out, and checks that the applied
 * list goes through LoginActivity first. Once the login screen finishes with RESULT_OK, the test
 * hands that result back to MainActivity, which then starts the applied list. After that each list
 * opens straight from its button.
 */
package com.android.quanzhi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.activity.me.ApplyJobListActivity;
import com.android.quanzhi.view.activity.me.FavJobListActivity;
import com.android.quanzhi.view.activity.me.ScanJobListActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 5: my jobs — the applied, favourite and viewed lists, through login first when logged out. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * Clicks the button and returns the class name of the activity the click started.
	 */
	private static String opened(Activity main, int buttonId) {
		main.findViewById(buttonId).performClick();
		return AppScreens.nextStarted().getComponent().getClassName();
	}

	@Test
	public void theListsOpenAfterLoggingInFirst() {
		// A fresh e-mail keeps this registration from clashing with accounts other tests have
		// made.
		String email = AppScreens.newEmail();
		AppScreens.register(email, ResumeCenterFragmentTest.PASSWORD);
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.account_fragment_btn).performClick();
		// The tab's buttons appear after the click, so the test waits until the apply button is
		// shown.
		AppScreens.waitFor(AppScreens.shown(main, R.id.apply_job_btn));

		main.findViewById(R.id.apply_job_btn).performClick();
		Intent login = AppScreens.nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		final LoginActivity loginScreen = AppScreens.open(login);
		((EditText) loginScreen.findViewById(R.id.account_edit)).setText(email);
		((EditText) loginScreen.findViewById(R.id.password_et)).setText(ResumeCenterFragmentTest.PASSWORD);
		loginScreen.findViewById(R.id.login_btn).performClick();
		// Login answers asynchronously, so the test waits for the screen to finish before reading
		// its result code.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return loginScreen.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
		// Robolectric does not deliver the finished screen's result to main by itself, so the test
		// passes it on; main then starts the applied list that was first asked for.
		shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals(ApplyJobListActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());

		// logged in: the lists open at once
		assertEquals(FavJobListActivity.class.getName(), opened(main, R.id.fav_job_btn));
		assertEquals(ScanJobListActivity.class.getName(), opened(main, R.id.scan_job_btn));
		// Tapped again after login, the applied list opens directly instead of the login page.
		assertTrue(opened(main, R.id.apply_job_btn).equals(ApplyJobListActivity.class.getName()));
	}
}
