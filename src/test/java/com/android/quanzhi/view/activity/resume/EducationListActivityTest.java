/*
 * Tests the education list of a resume. Adding an entry fills every field from text, choice
 * dialogs, a major handed back as a picker result and two month dates, and the test checks both
 * the list row and the stored entry. A tap opens the entry for editing and a long press with
 * confirm deletes it. A second test leaves an entry with only a start date through Back and
 * expects it to reopen with that date.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.EducationDetailDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.view.activity.regular.MajorRegularActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EducationListActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/**
	 * Clicks a date button and fills the newest dialog, with the day always 1 and the month
	 * counted from 0.
	 */
	private static void pickDate(Activity editor, int button, int year, int month) {
		editor.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, 1);
		ResumeFixture.press(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void addsOpensAndDeletesAnEducation() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EducationListActivity list = ResumeFixture.openSection(ResumeFixture.openHub(resume), 3);
		list.findViewById(R.id.add_btn).performClick();
		EditEducationActivity editor = AppScreens.open(AppScreens.nextStarted());
		((EditText) editor.findViewById(R.id.school_name_edit)).setText("北京大学");
		editor.findViewById(R.id.degree_btn).performClick();
		// Degree item 4 is stored as "5". Class rank item 1 becomes "2" and student leader item 0
		// becomes "1", as the asserts below show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		editor.findViewById(R.id.discipline_type_btn).performClick();
		shadowOf(editor).receiveResult(new Intent(editor, MajorRegularActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) Arrays.asList(RegularManager.findMajor("101"))));
		((EditText) editor.findViewById(R.id.discipline_name_edit)).setText("计算机科学");
		// Month 8 is September and month 5 is June, so the row shows 2008-9/2012-6.
		pickDate(editor, R.id.start_date_btn, 2008, 8);
		pickDate(editor, R.id.end_date_btn, 2012, 5);
		editor.findViewById(R.id.class_rank_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		editor.findViewById(R.id.student_leader_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);
		// The editor's result goes back to the list, so the new row is there before it is read.
		ResumeFixture.returnTo(list, editor);

		ListView rows = (ListView) list.findViewById(R.id.listView);
		// The row shows school, period, degree label and major name, with 本科 as the label for
		// degree item 4.
		assertEquals("北京大学 | 2008-9/2012-6 | 本科 | 计算机科学 /", ResumeFixture.rows(rows));
		EducationDetailDto saved = ResumeFixture.detail(resume).getCn().getEducationBackground().getEducation().get(0);
		assertEquals("5", saved.getDegree());
		assertEquals("101", saved.getMajorCategory());
		assertEquals("2", saved.getClassRank());
		assertEquals("1", saved.getIsStudentCadre());

		// a tap opens the entry for editing; it does not delete it
		rows.performItemClick(null, 0, 0);
		// The started intent carries the entry under "education_detail", and the stored count
		// stays at 1.
		Intent opened = AppScreens.nextStarted();
		assertEquals(EditEducationActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("北京大学", ((EducationDetailDto) opened.getSerializableExtra("education_detail")).getSchoolName());
		assertEquals(1, ResumeFixture.detail(resume).getCn().getEducationBackground().getEducation().size());

		// A long press asks first, and the positive button deletes. The test then waits until the
		// adapter is empty.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AppScreens.waitFor(() -> rows.getAdapter().getCount() == 0);
		List<EducationDetailDto> left = ResumeFixture.detail(resume).getCn().getEducationBackground().getEducation();
		// After the last entry is deleted, the stored list may come back null, which is counted as
		// zero.
		assertEquals(0, left == null ? 0 : left.size());
	}

	@Test
	public void anEducationLeftWithOnlyItsStartDateOpensAgain() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EducationListActivity list = ResumeFixture.openSection(ResumeFixture.openHub(resume), 3);
		list.findViewById(R.id.add_btn).performClick();
		EditEducationActivity editor = AppScreens.open(AppScreens.nextStarted());
		((EditText) editor.findViewById(R.id.school_name_edit)).setText("北京大学");
		pickDate(editor, R.id.start_date_btn, 2008, 8);
		// Back with unsaved input asks first. The positive button here finishes the editor with
		// the entry kept, which the later tap proves by reopening it.
		editor.findViewById(R.id.back_btn).performClick();
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		ResumeFixture.waitFinished(editor);
		ResumeFixture.returnTo(list, editor);

		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		EditEducationActivity reopened = AppScreens.open(AppScreens.nextStarted());
		// The reopened editor shows the start date as 2008-9, which is month index 8 plus one.
		assertEquals("2008-9", ((TextView) reopened.findViewById(R.id.start_date_text)).getText().toString());
	}
}
