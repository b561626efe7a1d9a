package com.android.quanzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.android.quanzhi.view.activity.home.LaunchActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Brings up the stand-in job-site server, starts the app from LaunchActivity in Robolectric, follows it to
 * the screen it reaches (the guide on a first run, then the main screen after "skip"), and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@BeforeClass
	public static void server() {
		// Started once, before any test in the class runs.
		JobSiteServer.ensureStarted();
	}

	@Test
	public void start() {
		Robolectric.buildActivity(LaunchActivity.class).setup();
		System.out.println("Screen: LaunchActivity (loading the dictionaries)");
		Activity screen = AppScreens.open(AppScreens.nextStarted());
		print(screen);
		// The skip button is clicked only if the reached screen has one. Otherwise the first
		// screen printed is the last.
		if (screen.findViewById(R.id.skip_btn) != null) {
			screen.findViewById(R.id.skip_btn).performClick();
			print(AppScreens.open(AppScreens.nextStarted()));
		}
	}

	private static void print(Activity screen) {
		// Posted UI updates are applied before the texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println("Shows:  " + AppScreens.shownTexts(screen.getWindow().getDecorView()));
		// The pager is absent on other screens, so pages print only when it exists. The dot count
		// is printed beside it for comparison.
		ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_guide);
		if (pages != null) {
			System.out.println("Pages:  " + pages.getAdapter().getCount() + " (dots: "
					+ ((ViewGroup) screen.findViewById(R.id.layout_dotView)).getChildCount() + ")");
		}
	}
}
