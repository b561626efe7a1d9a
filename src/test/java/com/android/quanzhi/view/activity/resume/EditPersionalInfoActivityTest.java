/*
 * Exercises the personal-info section of a resume editor. fillRequired supplies everything except
 * the dates from text edits, choice dialogs, the birthday dialog and a city handed back as an
 * area-picker result. The tests save and read the stored info back, and go through camera capture
 * and crop to upload a head photo. They also leave with unsaved changes, save a resume built with
 * second argument "2" without a work start date, and reject a too-recent birthday.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.PersonalUpdateResultDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditPersionalInfoActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	private static void text(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/**
	 * DatePickerDialog months count from 0, so (1990, 4, 6) is 6 May 1990. The positive button
	 * then hands the date to the editor.
	 */
	private static void pickDate(DatePickerDialog dialog, int year, int month, int day) {
		dialog.updateDate(year, month, day);
		ResumeFixture.press(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	/** Fills what the field configuration requires of every identity, except the dates. */
	private static void fillRequired(EditPersionalInfoActivity editor) {
		text(editor, R.id.name_edit, "李雷");
		editor.findViewById(R.id.gender_btn).performClick();
		// Gender item 0 is stored as sex "1", as savesThePersonalInfo checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		editor.findViewById(R.id.birthday_btn).performClick();
		pickDate(editor.birthdayDialog, 1990, 4, 6);
		editor.findViewById(R.id.live_place_btn).performClick();
		List<RegularDto> city = new ArrayList<RegularDto>();
		city.add(RegularManager.findDistrict("1003"));
		// The live-place click starts the area picker, so the receiveResult that follows has a
		// started intent to answer. District 1003 is what residenceCity later reports.
		shadowOf(editor).receiveResult(new Intent(editor, AreaRegularActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) city));
		editor.findViewById(R.id.top_education_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		text(editor, R.id.mobile_phone_edit, "13800138000");
		text(editor, R.id.email_edit, "lilei@example.cn");
	}

	@Test
	public void savesThePersonalInfo() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditResumeActivity hub = ResumeFixture.openHub(resume);
		EditPersionalInfoActivity editor = ResumeFixture.openSection(hub, 0);
		fillRequired(editor);
		editor.findViewById(R.id.work_time_btn).performClick();
		pickDate(editor.workTimeDialog, 2012, 6, 1);
		// Month index 6 is July, so the work-time label reads 2012-7: the year, then the month
		// counted from 1 with no padding.
		assertEquals("2012-7", ((TextView) editor.findViewById(R.id.work_time_text)).getText().toString());
		text(editor, R.id.qq_edit, "123456");

		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);

		// Besides storing the info, the editor returns it in its result intent under
		// "personal_info".
		PersonalUpdateResultDto result = (PersonalUpdateResultDto) shadowOf(editor).getResultIntent()
				.getSerializableExtra("personal_info");
		assertEquals("李雷", result.getCn().getName());
		PersonalInfoDto saved = ResumeFixture.detail(resume).getCn().getPersonalInformation();
		assertEquals("李雷", saved.getName());
		assertEquals("1", saved.getSex());
		assertEquals("1990", saved.getBirthdayY());
		assertEquals("1003", saved.getResidenceCity());
		assertEquals("13800138000", saved.getMobile());
		assertEquals("123456", saved.getQq());
		Calendar start = Calendar.getInstance();
		// The start work time is stored as seconds since the epoch, so it is scaled to
		// milliseconds for Calendar. Only the year is compared, which keeps the day and time zone
		// out of the check.
		start.setTimeInMillis(Long.parseLong(saved.getStartWorkTime()) * 1000);
		assertEquals(2012, start.get(Calendar.YEAR));
		assertEquals("1", saved.getCompleteStatus());
	}

	@Test
	public void takesCropsAndUploadsAHeadPhoto() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditPersionalInfoActivity editor = ResumeFixture.openSection(ResumeFixture.openHub(resume), 0);
		// Item 0 of the photo dialog starts a camera capture for result. Answering it with
		// RESULT_OK and no data moves the editor on to a crop request, whose answer carries a 150
		// by 150 bitmap under "data".
		editor.findViewById(R.id.upload_photo_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
		Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		// The upload finishes later, so the test waits until the session holds a non-empty photo
		// value and then expects the resume to store that same value.
		AppScreens.waitFor(() -> UserSession.getPhoto() != null && UserSession.getPhoto().length() > 0);
		assertEquals(UserSession.getPhoto(), ResumeFixture.detail(resume).getCn().getPersonalInformation().getPhoto());
	}

	@Test
	public void leavingWithChangesAsksToSave() {
		EditResumeActivity hub = ResumeFixture.openHub(ResumeFixture.newResume("0", "1"));
		EditPersionalInfoActivity editor = ResumeFixture.openSection(hub, 0);
		text(editor, R.id.name_edit, "韩梅梅");
		// With the name edited, Back does not finish the editor but shows a dialog, and that
		// dialog's negative button then finishes it.
		editor.onBackPressed();
		assertFalse(editor.isFinishing());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ResumeFixture.press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void studentSavesWithoutStartWorkTime() {
		// The second argument "2" builds the resume for which no work start time is picked. The
		// save still succeeds with only fillRequired's fields.
		ResumeListDto resume = ResumeFixture.newResume("0", "2");
		EditPersionalInfoActivity editor = ResumeFixture.openSection(ResumeFixture.openHub(resume), 0);
		fillRequired(editor);
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);
		assertEquals("李雷", ResumeFixture.detail(resume).getCn().getPersonalInformation().getName());
	}

	@Test
	public void rejectsBirthdayOfAChild() {
		ResumeListDto resume = ResumeFixture.newResume("0", "2");
		EditPersionalInfoActivity editor = ResumeFixture.openSection(ResumeFixture.openHub(resume), 0);
		fillRequired(editor);
		editor.findViewById(R.id.birthday_btn).performClick();
		// A birthday ten years before the current year, on 1 January, is rejected on OK with the
		// birthday toast, and the editor stays open.
		pickDate(editor.birthdayDialog, Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);
		editor.findViewById(R.id.ok_btn).performClick();
		assertEquals("出生日期不正确", ResumeFixture.toast());
		assertFalse(editor.isFinishing());
		assertNotNull(editor);
	}
}
