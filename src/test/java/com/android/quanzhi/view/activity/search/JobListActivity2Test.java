package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.view.activity.search.SearchSteps.ALL_AREAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.view.activity.home.MainActivity;

import jobsite.JobSiteServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The results list (count, pages, sort, empty) and favouring / applying to the checked jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobListActivity2Test {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Before
	public void loggedOut() {
		UserSession.clearUserInfo();
	}

	@Test
	public void searchShowsTheCountAndLoadsTheNextPageAtTheEndOfTheScroll() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		// All 31 seeded jobs are counted, but the first page holds 20.
		assertEquals("31", ((TextView) list.findViewById(R.id.job_count)).getText().toString());
		assertEquals(20, list.adapter.getCount());
		assertTrue(list.hasMore);

		ListView view = list.listView;
		// The same scroll as SearchSteps.searchTwoPages. It must make the list ask for page 2,
		// which brings the other 11.
		shadowOf(view).getOnScrollListener().onScroll(view, 0, 20, 21);
		SearchSteps.waitLoaded(list);
		assertEquals(31, list.adapter.getCount());
		assertFalse(list.hasMore);
		// The helper must hold the same jobs as the list.
		assertEquals(list.jobList, com.android.quanzhi.controller.jobsearch.JobSearchHelper.getJobList());

		// the end: scrolling to the last row asks for nothing more
		shadowOf(view).getOnScrollListener().onScroll(view, 0, 31, 31);
		// With hasMore false, reaching the end starts no load and leaves no footer.
		assertFalse(list.isLoading);
		assertEquals(0, view.getFooterViewsCount());
	}

	@Test
	public void sortingByFirstPublicationReloadsTheListInThatOrder() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		list.findViewById(R.id.relative_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_time).performClick();
		SearchSteps.waitLoaded(list);
		assertEquals(list.getString(R.string.first_release_time),
				((TextView) list.findViewById(R.id.relative_text)).getText().toString());
		// The reload starts again from page 1, so 20 rows.
		assertEquals(20, list.jobList.size());
		for (int i = 1; i < list.jobList.size(); i++) {
			// lastPubTime must parse as a long, and the order must not increase.
			assertTrue(Long.parseLong(list.jobList.get(i - 1).getLastPubTime()) >= Long.parseLong(list.jobList.get(i).getLastPubTime()));
		}
	}

	@Test
	public void aSearchWithoutResultsShowsTheEmptyView() {
		// An area outside ALL_AREAS, so no seeded job matches.
		JobListActivity2 list = SearchSteps.search("9000");
		assertTrue(list.emptyText.isShown());
		assertEquals(View.GONE, list.listView.getVisibility());
		assertEquals(View.GONE, list.errorLayout.getVisibility());
	}

	@Test
	public void aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
		JobListActivity2 list = SearchSteps.search("1000");
		ConnectivityManager net = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		// With no active network, the reload that the sort change starts fails. The network is
		// restored before retry.
		shadowOf(net).setActiveNetworkInfo(null);
		list.findViewById(R.id.relative_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.time).performClick();
		SearchSteps.waitLoaded(list);
		assertTrue(list.errorLayout.isShown());
		assertEquals(View.GONE, list.listView.getVisibility());

		shadowOf(net).setActiveNetworkInfo(online);
		list.findViewById(R.id.retry_btn).performClick();
		SearchSteps.waitLoaded(list);
		assertEquals(View.GONE, list.errorLayout.getVisibility());
		// Area 1000 holds 6 seeded jobs.
		assertEquals(6, list.adapter.getCount());
	}

	@Test
	public void aSearchHistoryRowReopensTheListForNewJobs() {
		SearchSteps.search("1000");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the list records the search
		MainActivity main = AppScreens.startToMain();
		ListView history = (ListView) main.findViewById(R.id.listView_search);
		assertEquals(1, history.getAdapter().getCount());
		shadowOf(history).performItemClick(0);
		JobListActivity2 again = AppScreens.open(AppScreens.nextStarted());
		SearchSteps.waitLoaded(again);
		assertEquals(again.getString(R.string.new_job), ((TextView) again.findViewById(R.id.type_text)).getText().toString());
		assertEquals(6, again.jobResult.getCount()); // the searched area's jobs again (the first visit: no earlier one to count from)
	}

	@Test
	public void favouringSendsTheCheckedJobsAfterLoggingIn() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		SearchSteps.check(list.listView, 1, 3);
		list.findViewById(R.id.fav_btn).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());

		String userId = SearchSteps.logIn();
		// The session is filled before confirming. The login screen is still started, for request
		// code 33, and its result is handed back here.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		IntentForResult login = SearchSteps.startedForResult(list, 33);
		shadowOf(list).receiveResult(login.intent, Activity.RESULT_OK, new Intent());

		assertEquals(list.getString(R.string.job_collection_success), SearchSteps.toast());
		// The server lists row 3's job before row 1's.
		assertEquals(ids(list.jobList.get(3), list.jobList.get(1)), SearchSteps.favouriteIds(userId));
	}

	@Test
	public void applyingHandsOnOnlyTheCheckedJobs() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		// With nothing checked, apply only shows an error toast.
		list.findViewById(R.id.apply_btn).performClick();
		assertEquals(list.getString(R.string.job_select_none_error), SearchSteps.toast());

		SearchSteps.check(list.listView, 0, 2);
		List<String> checked = ids(list.jobList.get(0), list.jobList.get(2));
		list.findViewById(R.id.apply_btn).performClick();
		// Tapped twice. The first start is dropped below, and the second must still carry the
		// checked jobs, so a tap keeps the checks.
		list.findViewById(R.id.apply_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent guest = AppScreens.nextStarted();
		assertEquals(JobApplyNotLoginActivity.class.getName(), guest.getComponent().getClassName());
		assertEquals(checked, guest.getSerializableExtra("job_ids"));

		// logged in, without a resume: create one, for these jobs
		SearchSteps.logIn();
		list.findViewById(R.id.apply_btn).performClick();
		Intent create = AppScreens.nextStarted();
		assertEquals(JobImportResumeActivity.class.getName(), create.getComponent().getClassName());
		// This screen takes the ids under "jobs_id", not "job_ids".
		assertEquals(checked, create.getSerializableExtra("jobs_id"));
	}

	/**
	 * Keeps the order the jobs are given in, which favouriteIds results are compared against.
	 */
	static List<String> ids(JobModelsDto... jobs) {
		String[] ids = new String[jobs.length];
		for (int i = 0; i < jobs.length; i++) {
			ids[i] = jobs[i].getId();
		}
		return Arrays.asList(ids);
	}
}
