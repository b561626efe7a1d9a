/*
 * Checks the paged guide that the launch screen opens and the help pages reached from settings.
 * Each test builds the activity from the intent the previous screen started, then moves the
 * ViewPager. It compares each dot's background drawable and the visibility of the try, skip and
 * back buttons.
 */
package com.android.quanzhi.view.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.view.activity.home.LaunchActivity;
import com.android.quanzhi.view.activity.home.MainActivity;
import com.android.quanzhi.view.activity.setting.HelpActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the guide pages (from the first start) and the help pages swipe, with their dots. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Test
	public void guidePagesSwipeWithDotsAndOfferTryOnTheLastPage() {
		// Setting up the launch screen makes it start the guide; nextStarted picks up that intent
		// and AppScreens.open builds the activity from it.
		Robolectric.buildActivity(LaunchActivity.class).setup();
		GuideActivity guide = AppScreens.open(AppScreens.nextStarted());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.layout_dotView);
		// Three pages and three dots; on the first page the try button is hidden.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.try_btn).getVisibility());

		// On the last page, index 2, only dot 2 has the current drawable, try appears and skip
		// hides.
		pager.setCurrentItem(2);
		assertEquals(R.drawable.dot_current, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, guide.findViewById(R.id.try_btn).getVisibility());
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.skip_btn).getVisibility());

		// Going back to a middle page brings skip back, and tapping it finishes the guide.
		pager.setCurrentItem(1);
		assertEquals(View.VISIBLE, guide.findViewById(R.id.skip_btn).getVisibility());
		guide.findViewById(R.id.skip_btn).performClick();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void helpPagesSwipeWithDotsAndBackCloses() {
		// The help button belongs to the settings tab, whose content appears after the click, so
		// the test waits until it is shown.
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.setting_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.help_btn));
		main.findViewById(R.id.help_btn).performClick();
		HelpActivity help = AppScreens.open(AppScreens.nextStarted());
		ViewPager pager = (ViewPager) help.findViewById(R.id.vp_guide);
		ViewGroup dots = (ViewGroup) help.findViewById(R.id.layout_dotView);
		// The dot count follows the adapter's page count rather than a fixed number.
		assertEquals(pager.getAdapter().getCount(), dots.getChildCount());
		pager.setCurrentItem(1);
		assertEquals(R.drawable.dot_current, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		// Back finishes the help screen.
		help.findViewById(R.id.back_btn).performClick();
		assertTrue(help.isFinishing());
	}
}
