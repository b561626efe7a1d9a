/*
 * Covers the work-experience section (hub field 2) of a new standard resume. newCompany fills one
 * company and its first position. Pickers that open other screens are answered by giving the
 * editor a result directly, and the date and choice dialogs are answered through Robolectric
 * shadows. One test saves, checks the row and the server copy, then deletes with a long press. The
 * other test gives an end year before the start year and expects the save to be refused with a
 * toast.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.JobDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.WorkDto;
import com.android.quanzhi.view.activity.regular.IndustryRegularActivity;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;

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
public class WorkExperienceListActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/**
	 * Opens the date dialog behind a button and confirms a date on day 1. DatePickerDialog months
	 * are 0-based, so month 2 becomes 3 in the shown text.
	 */
	private static void pickDate(View entry, int button, int year, int month) {
		entry.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, 1);
		ResumeFixture.press(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	/** Opens a new company from the list and fills the company and its first position, from the start date to the end date. */
	private static EditWorkExperienceActivity newCompany(WorkExperienceListActivity list, int startYear, int endYear) {
		list.findViewById(R.id.add_btn).performClick();
		EditWorkExperienceActivity editor = AppScreens.open(AppScreens.nextStarted());
		((EditText) editor.findViewById(R.id.company_name_edit)).setText("星辰科技");
		editor.findViewById(R.id.company_industry_btn).performClick();
		// Gives the editor the picker screen's answer, a one-element select_list holding industry
		// "102", as if the industry screen had returned RESULT_OK.
		shadowOf(editor).receiveResult(new Intent(editor, IndustryRegularActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) Arrays.asList(RegularManager.findIndustry("102"))));
		// The first child of the container is the first position of the company, so every position
		// field below is read from it.
		View entry = ((LinearLayout) editor.findViewById(R.id.container)).getChildAt(0);
		((EditText) entry.findViewById(R.id.company_position_edit)).setText("Java工程师");
		entry.findViewById(R.id.profession_btn).performClick();
		shadowOf(editor).receiveResult(new Intent(editor, ProfessionRegularActivity.class), Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) Arrays.asList(RegularManager.findProfession("10101"))));
		// Start month 2 and end month 5 are shown as -3 and -6. With 2010 and 2013 this gives the
		// row text 2010-3/2013-6.
		pickDate(entry, R.id.job_start_year_btn, startYear, 2);
		pickDate(entry, R.id.job_end_year_btn, endYear, 5);
		entry.findViewById(R.id.job_type_btn).performClick();
		// Job type item 0 is saved as job nature "1", as the later assertion checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) entry.findViewById(R.id.salary_edit)).setText("12000");
		return editor;
	}

	@Test
	public void addsAndDeletesACompany() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		WorkExperienceListActivity list = ResumeFixture.openSection(ResumeFixture.openHub(resume), 2);
		EditWorkExperienceActivity editor = newCompany(list, 2010, 2013);
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);
		ResumeFixture.returnTo(list, editor);

		ListView rows = (ListView) list.findViewById(R.id.listView);
		assertEquals(1, rows.getAdapter().getCount());
		// The row joins its visible texts: the company name, then the position, then the period.
		assertEquals("星辰科技 | Java工程师 | 2010-3/2013-6 /", ResumeFixture.rows(rows));
		WorkDto saved = ResumeFixture.detail(resume).getCn().getWorkExperience().getWork().get(0);
		JobDto job = saved.getJob().get(0);
		// getCompayIndustries is the DTO's own getter name. The industry code chosen in newCompany
		// comes back as a one-element list.
		assertEquals(Arrays.asList("102"), saved.getCompayIndustries());
		assertEquals(Arrays.asList("10101"), job.getJobProfessions());
		assertEquals("1", job.getJobNature());
		assertEquals("1", job.getSalaryType());

		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// Deletion is asynchronous, so the test waits for the adapter to empty before it asks the
		// server.
		AppScreens.waitFor(() -> rows.getAdapter().getCount() == 0);
		List<WorkDto> left = ResumeFixture.detail(resume).getCn().getWorkExperience().getWork();
		assertTrue(left == null || left.isEmpty());
	}

	@Test
	public void rejectsAPeriodThatEndsBeforeItStarts() {
		WorkExperienceListActivity list = ResumeFixture.openSection(ResumeFixture.openHub(ResumeFixture.newResume("0", "1")), 2);
		// The years are swapped (start 2013, end 2010) with the same months, so the start comes
		// after the end.
		EditWorkExperienceActivity editor = newCompany(list, 2013, 2010);
		editor.findViewById(R.id.ok_btn).performClick();
		// The check runs in the editor before any request, so the toast is already there right
		// after the click and no wait is needed.
		assertEquals("开始时间不能晚于结束时间或当前时间", ResumeFixture.toast());
		// A refused save leaves the editor open.
		assertFalse(editor.isFinishing());
	}
}
