package com.android.quanzhi.view.activity.regular;

import static com.android.quanzhi.view.activity.regular.Pickers.clickChild;
import static com.android.quanzhi.view.activity.regular.Pickers.clickGroup;
import static com.android.quanzhi.view.activity.regular.Pickers.clickRow;
import static com.android.quanzhi.view.activity.regular.Pickers.confirm;
import static com.android.quanzhi.view.activity.regular.Pickers.groups;
import static com.android.quanzhi.view.activity.regular.Pickers.title;
import static org.junit.Assert.assertEquals;

import com.android.quanzhi.module.storage.PreferenceStore;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job functions: the search screen's picker and a work experience's, which a blue-collar user gets shorter. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionRegularActivityTest {

	@BeforeClass
	public static void server() {
		// The pickers load their dictionaries from this server, so it is started once before any
		// test.
		JobSiteServer.ensureStarted();
	}

	/** FindJobFragment (INTENT_FLAG): a function with sub-functions opens a list headed by itself. */
	@Test
	public void searchFunctions() {
		ProfessionRegularActivity activity = Pickers.open(ProfessionRegularActivity.class,
				ProfessionRegularActivity.INTENT_FLAG, null, null, null);
		assertEquals("职能类别", title(activity));
		clickGroup(activity, 0); // 计算机/互联网
		clickChild(activity, 0, 0); // 软件工程师
		clickRow(activity, 0); // 软件工程师 itself
		clickRow(activity, 1); // Java工程师 replaces its parent
		// No TOTAL_COUNT was passed, so the /5 is the picker's own limit. The child replaced its
		// parent, which leaves one selected.
		assertEquals("职能类别(1/5)", title(activity));
		assertEquals(Arrays.asList("10101"), confirm(activity));
	}

	/** ProfessionRegularLaunchListener (MODE_ALT, at most 3): user type "3" gets the blue-collar functions. */
	@Test
	public void blueCollarFunctions() {
		// The user type is read when the picker opens, so it has to be set before open.
		PreferenceStore.getInstance().putString("user_type", "3");
		ProfessionRegularActivity activity = Pickers.open(ProfessionRegularActivity.class,
				ProfessionRegularActivity.MODE_ALT, 3, null, "0");
		// The blue-collar tree has only 3 top groups.
		assertEquals(3, groups(activity).getExpandableListAdapter().getGroupCount());
		clickGroup(activity, 0); // 生产/制造
		clickChild(activity, 0, 1); // 技工
		assertEquals(Arrays.asList("60200"), confirm(activity));
	}
}
