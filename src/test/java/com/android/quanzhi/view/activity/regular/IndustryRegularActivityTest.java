/*
 * Robolectric test of the industry picker in MODE_WITH_LIMIT with at most 3 choices on an English
 * resume, opened with industry 101 chosen before. The title counts choices against the limit, and
 * a fourth choice is refused with a toast. Tapping a chosen row drops it and its tag, and confirm
 * returns the remaining ids.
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Industries: EditJobInfoActivity's current industries (MODE_WITH_LIMIT, at most 3) on an English resume. */
@RunWith(RobolectricTestRunner.class)
public class IndustryRegularActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Test
	public void currentIndustries() {
		IndustryRegularActivity activity = Pickers.open(IndustryRegularActivity.class,
				IndustryRegularActivity.MODE_WITH_LIMIT, 3, Arrays.asList(dto("101", "E-commerce")), "1");
		assertEquals("Industry(1/3)", title(activity));

		clickGroup(activity, 1); // 金融
		clickChild(activity, 1, 3); // 银行
		clickChild(activity, 1, 4); // 保险
		// The preselected industry plus two new ones reach the limit of 3, so this choice changes
		// nothing and the title stays at 3/3.
		clickChild(activity, 1, 0); // a fourth one is refused
		assertEquals("最多只能选择3个行业", ShadowToast.getTextOfLatestToast());
		assertEquals("Industry(3/3)", title(activity));

		clickGroup(activity, 0);
		clickChild(activity, 0, 0); // 电子商务, chosen before, is dropped with its tag
		assertEquals(Arrays.asList("Banking", "Insurance"), texts(tags(activity)));
		assertEquals(Arrays.asList("204", "205"), confirm(activity));
	}
}
