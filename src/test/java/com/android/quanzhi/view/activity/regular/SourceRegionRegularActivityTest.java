/*
 * Opens the source-region picker with no flags, a limit of one and language "1", which gives
 * English labels. It picks two cities in turn under one province, then leaves with Back and checks
 * that the confirmation dialog keeps the last choice as the result.
 */
package com.android.quanzhi.view.activity.regular;

import static com.android.quanzhi.view.activity.regular.Pickers.clickChild;
import static com.android.quanzhi.view.activity.regular.Pickers.clickGroup;
import static com.android.quanzhi.view.activity.regular.Pickers.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Source region: EditPersionalInfoActivity (no flags, one only) on an English resume; two levels. */
@RunWith(RobolectricTestRunner.class)
public class SourceRegionRegularActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Test
	public void sourceRegion() {
		SourceRegionRegularActivity activity = Pickers.open(SourceRegionRegularActivity.class, 0, 1, null, "1");
		assertEquals("Location", title(activity));
		clickGroup(activity, 2); // Guangdong
		clickChild(activity, 2, 0); // Guangzhou
		clickChild(activity, 2, 1); // Shenzhen replaces it
		// Choosing Guangzhou and then Shenzhen still reads 1/1, because the limit of one makes
		// each new city replace the previous one.
		assertEquals("Location(1/1)", title(activity));

		activity.onBackPressed(); // changed: asks first; "是" keeps the choice
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs whatever the dialog click posted to the main looper, so the result code and intent
		// are read only after that work has finished.
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing the negative button ends with RESULT_OK and code 3002 for Shenzhen, not the
		// earlier Guangzhou.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Arrays.asList("3002"), Pickers.returned(activity));
	}
}
