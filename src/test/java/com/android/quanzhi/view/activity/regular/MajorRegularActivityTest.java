/*
 * Opens the major-category picker with one entry already chosen and a limit of one, then picks a
 * different entry. It checks that the new choice took the old one's place in the title count, in
 * the popup of selected tags and in the codes returned on OK.
 */
package com.android.quanzhi.view.activity.regular;

import static com.android.quanzhi.view.activity.regular.Pickers.clickChild;
import static com.android.quanzhi.view.activity.regular.Pickers.clickGroup;
import static com.android.quanzhi.view.activity.regular.Pickers.confirm;
import static com.android.quanzhi.view.activity.regular.Pickers.dto;
import static com.android.quanzhi.view.activity.regular.Pickers.tags;
import static com.android.quanzhi.view.activity.regular.Pickers.texts;
import static com.android.quanzhi.view.activity.regular.Pickers.title;
import static org.junit.Assert.assertEquals;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Major category: EditEducationActivity (flags 400, one only); a new choice replaces the old one. */
@RunWith(RobolectricTestRunner.class)
public class MajorRegularActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Test
	public void majorCategoryReplaced() {
		MajorRegularActivity activity = Pickers.open(MajorRegularActivity.class, 400, 1,
				Arrays.asList(dto("101", "计算机科学与技术")), "0");
		// The title already reads 1/1 before any tap, so the preselected dto with code 101 counts
		// against the limit of one even though it is a fresh object.
		assertEquals("专业类别(1/1)", title(activity));
		clickGroup(activity, 1); // 经济学
		clickChild(activity, 1, 1); // 金融学
		// The title still reads 1/1 after choosing 金融学 because the limit is one, so the new pick
		// replaced 计算机科学与技术 rather than adding a second entry. The tag list and the returned code
		// 202 confirm it.
		assertEquals("专业类别(1/1)", title(activity));
		assertEquals(Arrays.asList("金融学"), texts(tags(activity)));
		assertEquals(Arrays.asList("202"), confirm(activity));
	}
}
