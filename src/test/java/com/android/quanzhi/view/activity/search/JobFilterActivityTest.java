/*
 * Exercises the filter screen opened from the results list. openFilter clicks the list's filter
 * button and opens the activity started with request code 11. choose drives a
 * JobFilterSelectActivity for one filter row and hands its result back to the filter with
 * receiveResult, the same way the filter's own result is later handed to the list. The tests check
 * that a confirmed degree reloads the list, that company nature accepts at most five choices, and
 * that back asks before leaving only after a change.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.view.activity.search.SearchSteps.ALL_AREAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The filter opened from the results list; OK reloads the list, back with changes asks first. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterActivityTest {

	/**
	 * Started once for the class; the filtered search reloads against this server.
	 */
	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	static JobFilterActivity openFilter(JobListActivity2 list) {
		list.findViewById(R.id.filter_btn).performClick();
		return AppScreens.open(SearchSteps.startedForResult(list, 11).intent);
	}

	/** Opens the choice list of one filter row and picks the given row. */
	static void choose(JobFilterActivity filter, int rowId, int requestCode, int item) {
		// The filter is expected to set the started intent's flags to the same value as its
		// request code, and a single click on a choice row finishes the select screen.
		filter.findViewById(rowId).performClick();
		IntentForResult started = SearchSteps.startedForResult(filter, requestCode);
		assertEquals(requestCode, started.intent.getFlags());
		JobFilterSelectActivity select = AppScreens.open(started.intent);
		shadowOf((ListView) select.findViewById(R.id.listView)).performItemClick(item);
		assertTrue(select.isFinishing());
		shadowOf(filter).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	@Test
	public void aDegreeChosenAndConfirmedReloadsTheListWithThatDegree() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		JobFilterActivity filter = openFilter(list);
		// Degree uses request code 1; row 5 is expected to show the degree text checked below.
		choose(filter, R.id.degree, 1, 5);
		assertEquals("本科", ((TextView) filter.findViewById(R.id.degree_text)).getText().toString());

		filter.findViewById(R.id.ok_btn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
		// The filter's own intent stands in as the request intent, so the list reloads with the
		// chosen degree.
		shadowOf(list).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		SearchSteps.waitLoaded(list);
		// Fewer than the 31 seeded jobs shows that the filter narrowed the list; any job left must
		// have an empty degree or one containing 5.
		assertTrue(list.jobResult.getCount() < 31);
		for (JobModelsDto job : list.jobList) {
			assertTrue(job.getDegree().isEmpty() || job.getDegree().contains("5"));
		}
	}

	@Test
	public void companyNatureTakesAtMostFive() {
		JobFilterActivity filter = openFilter(SearchSteps.search(ALL_AREAS));
		filter.findViewById(R.id.company_type).performClick();
		JobFilterSelectActivity select = AppScreens.open(SearchSteps.startedForResult(filter, 3).intent);
		ListView rows = (ListView) select.findViewById(R.id.listView);
		// Six clicks: the sixth is refused with the max-error toast, which leaves five selected.
		for (int i = 0; i < 6; i++) {
			shadowOf(rows).performItemClick(i);
		}
		assertEquals(select.getString(R.string.company_nature_select_max_error), SearchSteps.toast());
		assertEquals(5, select.adapter.getSelectedItems().size());
	}

	@Test
	public void backWithChangesAsksBeforeLeaving() {
		JobFilterActivity filter = openFilter(SearchSteps.search(ALL_AREAS));
		// With nothing changed, back finishes at once without a dialog.
		filter.onBackPressed();
		assertTrue(filter.isFinishing());

		filter = openFilter(SearchSteps.search(ALL_AREAS));
		// Choosing a company size (request code 4, row 2) counts as a change, so back now shows a
		// dialog; confirming it finishes the filter with RESULT_OK.
		choose(filter, R.id.company_size, 4, 2);
		filter.onBackPressed();
		assertFalse(filter.isFinishing());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(filter.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
	}
}
