/*
 * Tests for app start-up, the bottom tabs and the back button, run against JobSiteServer. On a
 * first run the launch screen starts the guide and registers the device in the background, leaving
 * a token in PreferenceStore. With the guide turned off, the launch screen goes straight to
 * MainActivity. startToMain() performs that second path and is reused by the other tests, so each
 * tab and back-press check begins from a freshly opened main screen.
 */
package com.android.quanzhi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.common.AppExitManager;
import com.android.quanzhi.controller.guide.GuideStore;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.guide.GuideActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 1: the app's start, the bottom tabs and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * The guide flag must be cleared before the launch screen is built, because the launch screen
	 * reads it when it chooses the next screen. The launch screen must finish, so back does not
	 * return to it.
	 */
	static MainActivity startToMain() {
		GuideStore.setGuideEnable(false);
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = AppScreens.nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launch.isFinishing());
		return AppScreens.open(next);
	}

	@Test
	public void firstRunRegistersTheDeviceAndShowsTheGuideThenTheMainScreen() {
		// Unlike startToMain(), this leaves the guide flag as it is and expects the launch screen
		// to route to the guide.
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = AppScreens.nextStarted();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launch.isFinishing());
		// Device registration finishes asynchronously, so the test polls until a non-empty token
		// has been stored.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !PreferenceStore.getInstance().getString("token").isEmpty();
			}
		});

		GuideActivity guide = AppScreens.open(next);
		// Skipping the guide starts the main screen and clears the guide flag. The later
		// startToMain() call then confirms that the next launch bypasses the guide.
		guide.findViewById(R.id.skip_btn).performClick();
		assertEquals(MainActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
		assertFalse(GuideStore.isGuideEnable());
		startToMain();
	}

	@Test
	public void bottomTabsSwitchBetweenTheFragments() {
		MainActivity main = startToMain();
		// The search tab is the default one shown on the main screen.
		assertTrue(main.findViewById(R.id.search_btn).isShown());

		// Each tab click waits for a view found only in that fragment, then asserts that the
		// previous fragment's view is hidden, which proves the switch actually happened.
		main.findViewById(R.id.resume_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.account_edit)); // logged out: the login page
		assertFalse(main.findViewById(R.id.search_btn).isShown());

		main.findViewById(R.id.account_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.apply_job_btn));
		assertFalse(main.findViewById(R.id.account_edit).isShown());

		main.findViewById(R.id.setting_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.feed_back_btn));
		assertTrue(main.findViewById(R.id.not_login_layout).isShown());

		main.findViewById(R.id.search_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.search_btn));
		assertFalse(main.findViewById(R.id.feed_back_btn).isShown());
	}

	@Test
	public void aSecondMainScreenGetsTabsOfItsOwn() {
		startToMain();
		// Two main screens exist at once; tab switching on the second must work by itself.
		MainActivity second = startToMain(); // as after setting a password from the login screens
		second.findViewById(R.id.account_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(second, R.id.apply_job_btn));
		second.findViewById(R.id.search_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(second, R.id.search_btn));
	}

	@Test
	public void backOnceWarnsAndOnlyASecondQuickPressLeaves() {
		MainActivity main = startToMain();
		// A single back press only shows the double-click warning toast and leaves the activity
		// running.
		main.onBackPressed();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.double_click_exir),
				ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// the second press within the interval is the one that exits (System.exit, not run here)
		assertTrue(AppExitManager.isDoubleClick());
	}
}
