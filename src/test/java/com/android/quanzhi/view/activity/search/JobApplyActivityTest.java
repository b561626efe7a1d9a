/*
 * Covers applying to a searched job while logged in. SearchSteps logs in, adds paste resumes, runs
 * a search over all areas and ticks rows. Three cases are tested: a user with one complete resume
 * applies at once, a user with two resumes gets the chooser screen, and a user without a resume is
 * sent to create one and then to the chooser for the same job ids.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.view.activity.search.SearchSteps.ALL_AREAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Applying while logged in: the default resume, the resume chooser, and creating a resume first. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * Ticks one row, clears earlier toasts so the toast read next comes from this apply, and
	 * presses apply.
	 */
	static void apply(JobListActivity2 list, int row) {
		SearchSteps.check(list.listView, row);
		ShadowToast.reset();
		list.findViewById(R.id.apply_btn).performClick();
	}

	@Test
	public void aCompleteDefaultResumeIsUsedAtOnce() {
		SearchSteps.logIn();
		// With one resume added by addPasteResume(true), applying shows the success toast and
		// opens no chooser.
		SearchSteps.addPasteResume(true);
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		apply(list, 0);
		assertEquals(list.getString(R.string.success), SearchSteps.toast());
		ShadowToast.reset();
		list.findViewById(R.id.apply_btn).performClick(); // the same job again: the server has it already
		assertEquals("您已经申请过该职位", SearchSteps.toast());
	}

	@Test
	public void otherwiseTheChosenResumeIsUsed() {
		SearchSteps.logIn();
		SearchSteps.addPasteResume(false);
		// The second resume's id is kept so that row can be found in the chooser below.
		String complete = SearchSteps.addPasteResume(true);
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		apply(list, 0);
		Intent started = AppScreens.nextStarted();
		assertEquals(JobApplyActivity.class.getName(), started.getComponent().getClassName());
		// The chooser gets the ticked job's id as a one-element list in jobs_id.
		assertEquals(Collections.singletonList(list.jobList.get(0).getId()), started.getSerializableExtra("jobs_id"));

		JobApplyActivity chooser = AppScreens.open(started);
		// Pressing apply before any resume is chosen is refused with the apply_no_resume toast.
		chooser.findViewById(R.id.apply_btn).performClick();
		assertEquals(chooser.getString(R.string.apply_no_resume), SearchSteps.toast());

		@SuppressWarnings("unchecked")
		List<ResumeListDto> resumes = (List<ResumeListDto>) started.getSerializableExtra("resume_list");
		ListView rows = (ListView) chooser.findViewById(R.id.listView);
		// Rows are matched by resume id, not by position, because the chooser's order is not fixed
		// here. The title view of the matching row is clicked to choose it.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (((ResumeListDto) rows.getAdapter().getItem(i)).getId().equals(complete)) {
				rows.getAdapter().getView(i, null, rows).findViewById(R.id.title).performClick();
			}
		}
		ShadowToast.reset();
		chooser.findViewById(R.id.apply_btn).performClick();
		assertEquals(chooser.getString(R.string.success), SearchSteps.toast());
		assertTrue(chooser.isFinishing());
		// Both resumes the user created were passed to the chooser in resume_list.
		assertEquals(2, resumes.size());
	}

	@Test
	public void withoutAResumeOneIsCreatedAndThenChosenForTheSameJobs() {
		SearchSteps.logIn();
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		// Row 3 is used, and jobs_id is checked below against the id of job 3.
		apply(list, 3);
		final JobImportResumeActivity create = AppScreens.open(AppScreens.nextStarted());
		assertEquals(View.VISIBLE, create.findViewById(R.id.copy_resume_btn).getVisibility());
		create.findViewById(R.id.copy_resume_btn).performClick();
		// The copy-resume button starts the personal-info editor for result with request code 11.
		IntentForResult edit = SearchSteps.startedForResult(create, 11);
		assertEquals(EditPersionalInfoActivity.class.getName(), edit.intent.getComponent().getClassName());

		// Returning RESULT_OK from that editor makes the screen start the chooser for the same
		// job.
		shadowOf(create).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
		Intent chooser = AppScreens.nextStarted();
		assertEquals(JobApplyActivity.class.getName(), chooser.getComponent().getClassName());
		assertEquals(Collections.singletonList(list.jobList.get(3).getId()), chooser.getSerializableExtra("jobs_id"));
		// Idles the main looper so the work started by that result runs before resume_list is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// The first resume passed to the chooser belongs to the logged-in user.
		assertEquals(UserSession.getUserId(), ((List<ResumeListDto>) chooser.getSerializableExtra("resume_list")).get(0).getUserId());
	}
}
