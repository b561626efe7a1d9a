/*
 * Drives RegularPicker's single- and multi-choice dialogs on a bare Robolectric activity and reads
 * them back through ShadowAlertDialog. The tests check the labels shown for a dictionary status,
 * which entries start checked, and which RegularDto values reach the callback. Each test opens its
 * dialogs and then takes the latest one Robolectric recorded, so the assertions concern the dialog
 * shown last.
 */
package com.android.quanzhi.controller.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.quanzhi.controller.dto.RegularDto;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The flat dictionaries' dialogs, as the resume screens open them. */
@RunWith(RobolectricTestRunner.class)
public class RegularPickerTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** EditEducationActivity's degree (status 7): the tapped entry is handed back. */
	@Test
	public void singleChoiceOfDegree() {
		final List<RegularDto> chosen = new ArrayList<RegularDto>();
		// The callback stores the tapped item instead of asserting inside it, so if the call never
		// happens the list stays empty and the get below fails.
		RegularPicker.showSingleChoice(screen(), 7, new SingleSelectCallback() {
			@Override
			public void onSelected(RegularDto item) {
				chosen.add(item);
			}
		}, "0");
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Entry 4 is labelled 本科 but carries data value "5", so the label's position and the data
		// value differ by one and the test checks both.
		assertEquals("本科", dialog.getItems()[4].toString());
		dialog.clickOnItem(4);
		assertEquals("5", chosen.get(0).getDataValue());
	}

	/** EditJobInfoActivity's job types (status 8, English): the chosen ones come checked; opening another
	 *  dictionary in between leaves this one whole. */
	@Test
	public void multiChoiceOfJobTypes() {
		final List<String> chosen = new ArrayList<String>();
		MultiSelectCallback callback = new MultiSelectCallback() {
			@Override
			public void onSelected(List<RegularDto> selectedItems) {
				for (RegularDto dto : selectedItems) {
					chosen.add(dto.getDataValue());
				}
			}
		};
		RegularDto fullTime = new RegularDto();
		fullTime.setDataValue("1");
		Activity screen = screen();
		// The status-16 single choice opened between the two multi-choice calls checks that one
		// picker does not overwrite another's list; the second status-8 dialog must still show its
		// own three entries.
		RegularPicker.showMultiChoice(screen, Arrays.asList(fullTime), 8, callback, "1");
		RegularPicker.showSingleChoice(screen, 16, null, "1");
		RegularPicker.showMultiChoice(screen, Arrays.asList(fullTime), 8, callback, "1");

		// Taken after the third call, so this is the dialog from the second showMultiChoice.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Idling runs pending main-thread work before the labels and the checked state are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Full-time", "Part-time", "Internship"), items(dialog));
		// Entry 0 has data value "1", the same as fullTime's, so it starts checked; tapping entry
		// 2 adds a second value, giving "1" and "3" once the positive button is pressed.
		assertTrue(dialog.getListView().isItemChecked(0));
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1", "3"), chosen);
	}

	/**
	 * Builds and fully sets up a new plain Activity on each call, so every dialog gets its own
	 * window to attach to.
	 */
	private static Activity screen() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Turns the shadow's CharSequence labels into strings so they can be compared with a List of
	 * String.
	 */
	private static List<String> items(AlertDialog dialog) {
		List<String> items = new ArrayList<String>();
		for (CharSequence item : shadowOf(dialog).getItems()) {
			items.add(item.toString());
		}
		return items;
	}
}
