/*
 * Drives the target-job section of a resume editor. The job type comes from a choice dialog, while
 * industry, function and work place are handed back as picker results without running the pickers.
 * One test saves everything and reads the stored target job back through the fixture. The other
 * triggers the salary and keyword checks and expects the editor to stay open.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.TargetJob;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;
import com.android.quanzhi.view.activity.regular.IndustryRegularActivity;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditJobInfoActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/**
	 * The button click must come first, because Robolectric's receiveResult only delivers to an
	 * intent the activity has already started for result. That intent is matched here by the
	 * picker class, and the extra is a one-entry "select_list" like the ones the pickers return.
	 */
	private static void picked(Activity editor, int button, Class<?> picker, RegularDto choice) {
		editor.findViewById(button).performClick();
		shadowOf(editor).receiveResult(new Intent(editor, picker), Activity.RESULT_OK,
				new Intent().putExtra("select_list", (Serializable) Arrays.asList(choice)));
	}

	/** Fills the target-job fields the white-collar configuration requires, but the salary. */
	private static EditJobInfoActivity openFilled(ResumeListDto resume) {
		EditJobInfoActivity editor = ResumeFixture.openSection(ResumeFixture.openHub(resume), 1);
		editor.findViewById(R.id.job_type_btn).performClick();
		AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
		// The first job type item, confirmed with the positive button, is what the saved target
		// job later reports as type "1".
		shadowOf(types).clickOnItem(0);
		ResumeFixture.press(types, DialogInterface.BUTTON_POSITIVE);
		picked(editor, R.id.job_trade_btn, IndustryRegularActivity.class, RegularManager.findIndustry("102"));
		picked(editor, R.id.job_btn, ProfessionRegularActivity.class, RegularManager.findProfession("10101"));
		picked(editor, R.id.work_place_btn, AreaRegularActivity.class, RegularManager.findDistrict("1003"));
		return editor;
	}

	@Test
	public void savesTheTargetJob() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditJobInfoActivity editor = openFilled(resume);
		((EditText) editor.findViewById(R.id.target_salary_edit)).setText("15000");
		editor.findViewById(R.id.job_date_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) editor.findViewById(R.id.job_keyword_edit)).setText("Java,Android");
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);

		TargetJob saved = ResumeFixture.detail(resume).getCn().getTargetJob();
		assertEquals(Arrays.asList("1"), saved.getTargetJobType());
		assertEquals(Arrays.asList("102"), saved.getTargetJobIndustries());
		assertEquals(Arrays.asList("10101"), saved.getTargetJobProfessions());
		assertEquals(Arrays.asList("1003"), saved.getTargetJobCity());
		assertEquals("15000", saved.getTargetSalary());
		// The salary type is never picked in this test, so "1" is the value the editor stores
		// without being told.
		assertEquals("1", saved.getTargetSalaryType());
		assertEquals("Java,Android", saved.getKeyWords());
		// The complete status becomes "1" once every required field plus the salary was given.
		assertEquals("1", saved.getCompleteStatus());
	}

	@Test
	public void salaryAndKeywordRules() {
		EditJobInfoActivity editor = openFilled(ResumeFixture.newResume("0", "1"));
		// openFilled leaves the salary empty, so the first OK stops at the salary check.
		editor.findViewById(R.id.ok_btn).performClick();
		assertEquals("请输入期望薪资", ResumeFixture.toast());

		((EditText) editor.findViewById(R.id.target_salary_edit)).setText("15000");
		((EditText) editor.findViewById(R.id.job_keyword_edit)).setText("Java,一个超过三十个字的关键词一个超过三十个字的关键词一个超过三十个字");
		// The second keyword is 32 characters (12 + 12 + 8), over the limit of 30, while "Java"
		// before the comma passes. The check therefore applies to each comma-separated keyword,
		// and a failure keeps the editor open.
		editor.findViewById(R.id.ok_btn).performClick();
		assertEquals("每个关键词不能超过30个字", ResumeFixture.toast());
		assertFalse(editor.isFinishing());
	}
}
