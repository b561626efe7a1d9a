package com.android.quanzhi.view.activity.regular;

import static com.android.quanzhi.view.activity.regular.Pickers.clickChild;
import static com.android.quanzhi.view.activity.regular.Pickers.clickGroup;
import static com.android.quanzhi.view.activity.regular.Pickers.clickRow;
import static com.android.quanzhi.view.activity.regular.Pickers.confirm;
import static com.android.quanzhi.view.activity.regular.Pickers.dto;
import static com.android.quanzhi.view.activity.regular.Pickers.groups;
import static com.android.quanzhi.view.activity.regular.Pickers.tags;
import static com.android.quanzhi.view.activity.regular.Pickers.texts;
import static com.android.quanzhi.view.activity.regular.Pickers.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Work places: the search screen's picker (mode 100) and the job intention's (mode 400, 直辖市 only). */
@RunWith(RobolectricTestRunner.class)
public class AreaRegularActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** FindJobFragment: flags 100, the places chosen before; a province, a district under it, a city, OK. */
	@Test
	public void searchPlacesThreeLevels() {
		AreaRegularActivity activity = Pickers.open(AreaRegularActivity.class, 100, null,
				Arrays.asList(dto("1000", "北京")), null);
		// With no limit passed, the count reads out of 5.
		assertEquals("工作地点(1/5)", title(activity));

		clickGroup(activity, 2); // 广东: its first row stands for the whole province
		// Four cities plus the row standing for the whole province.
		assertEquals(4 + 1, groups(activity).getExpandableListAdapter().getChildrenCount(2));
		clickChild(activity, 2, 0);
		assertEquals("工作地点(2/5)", title(activity));

		clickChild(activity, 2, 2); // 深圳 has districts: the third level opens, headed by 深圳 itself
		assertEquals(View.VISIBLE, Pickers.children(activity).getVisibility());
		clickRow(activity, 1); // 南山区 drops its province 广东
		clickRow(activity, 0); // 深圳 drops its district 南山区
		// Back first closes the third level, not the picker.
		activity.onBackPressed();
		assertEquals(View.GONE, Pickers.children(activity).getVisibility());

		clickGroup(activity, 0); // 北京(全部) again: the preselected place is dropped, its tag too
		clickChild(activity, 0, 0);
		assertEquals(Arrays.asList("深圳"), texts(tags(activity)));
		// Only 深圳's code is returned; the province and the district were dropped on the way.
		assertEquals(Arrays.asList("3002"), confirm(activity));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/** EditJobInfoActivity: flags 400, at most 2 here; the maximum, a tag tapped away, back asks first. */
	@Test
	public void targetCitiesLimitTagsAndBack() {
		AreaRegularActivity activity = Pickers.open(AreaRegularActivity.class, 400, 2, null, "0");
		assertEquals(4 + 1, groups(activity).getExpandableListAdapter().getChildrenCount(0)); // 北京 is in area_code
		assertEquals(4, groups(activity).getExpandableListAdapter().getChildrenCount(2)); // 广东 is not

		clickGroup(activity, 2);
		clickChild(activity, 2, 2); // 东莞
		clickChild(activity, 2, 3); // 佛山
		clickGroup(activity, 0);
		clickChild(activity, 0, 0); // a third one is refused
		// The refused choice leaves the count at the limit.
		assertEquals("最多只能选择2个地点", ShadowToast.getTextOfLatestToast());
		assertEquals("工作地点(2/2)", title(activity));

		tags(activity).get(0).performClick(); // tapping the 东莞 tag deselects it
		assertEquals("工作地点(1/2)", title(activity));

		activity.onBackPressed();
		// Back after a change asks before leaving; the positive button saves the choice and
		// finishes.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("选择已修改，是否保存？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The finish is posted, so the looper is idled before checking it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Only the city left after the tag was tapped away is returned.
		assertEquals(Arrays.asList("3004"), Pickers.returned(activity));
	}
}
