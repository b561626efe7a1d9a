/*
 * Robolectric tests of the account tab's applied, favourite and viewed job lists. Each test logs
 * in and acts on a search result list so the server holds jobs for the user. It then opens the
 * list with fromAccountTab and waits with doneLoading until the activity's loading flag clears
 * before reading its jobs. Rows are checked through SearchSteps, and the server's state is read
 * back with favouriteIds and appliedIds for the same user id.
 */
package com.android.quanzhi.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.view.activity.home.MainActivity;
import com.android.quanzhi.view.activity.search.JobDetailActivity;
import com.android.quanzhi.view.activity.search.JobListActivity2;
import com.android.quanzhi.view.activity.search.SearchSteps;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The applied, favourite and viewed jobs, opened from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class MyJobListsTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** Account tab of a new start of the app, then one of its buttons. */
	static Intent fromAccountTab(int buttonId) {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.account_fragment_btn).performClick();
		// The tab's button may not be on screen right after switching tabs, so the test waits
		// until it is shown before clicking it.
		AppScreens.waitFor(AppScreens.shown(main, buttonId));
		main.findViewById(buttonId).performClick();
		return AppScreens.nextStarted();
	}

	/**
	 * Inverts the given condition, so waitFor returns once the activity's loading flag reads
	 * false.
	 */
	static void doneLoading(final Callable<Boolean> loading) {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return !loading.call();
			}
		});
	}

	/**
	 * Keeps the list's order, so every comparison with an expected id list depends on order.
	 */
	static List<String> ids(List<JobModelsDto> jobs) {
		String[] ids = new String[jobs.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = jobs.get(i).getId();
		}
		return Arrays.asList(ids);
	}

	@Test
	public void appliedJobsOpenTheDetailAtTheirPlace() {
		SearchSteps.logIn();
		SearchSteps.addPasteResume(true);
		JobListActivity2 list = SearchSteps.search(SearchSteps.ALL_AREAS);
		SearchSteps.check((android.widget.ListView) list.findViewById(R.id.listView), 0, 1, 2);
		list.findViewById(R.id.apply_btn).performClick();
		// Waiting for the toast means the apply was answered, so the applied list opened next
		// holds the three jobs.
		SearchSteps.toast();

		final ApplyJobListActivity applied = AppScreens.open(fromAccountTab(R.id.apply_job_btn));
		doneLoading(new Callable<Boolean>() {
			public Boolean call() {
				return applied.loading;
			}
		});
		assertEquals(applied.getString(R.string.apply_job_count, 3), ((TextView) applied.findViewById(R.id.count)).getText().toString());
		// Row 2 starts the detail with flags 444 and position 2, the row's index in the applied
		// list.
		shadowOf(applied.jobList).performItemClick(2);
		Intent started = AppScreens.nextStarted();
		assertEquals(444, started.getFlags());
		assertEquals(2, started.getIntExtra("position", -1));

		final JobDetailActivity detail = AppScreens.open(started);
		detail.findViewById(R.id.last_btn).performClick();
		// The looper clock moves 600 ms so delayed work from the previous button runs. The detail
		// should then show the title of applied job 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		final String previous = applied.jobs.get(1).getJobTitle();
		AppScreens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) detail.findViewById(R.id.job_name)).getText().toString().equals(previous);
			}
		});
	}

	@Test
	public void favouriteJobsCancelAndApplyOnlyTheChecked() {
		String userId = SearchSteps.logIn();
		SearchSteps.addPasteResume(true);
		JobListActivity2 list = SearchSteps.search(SearchSteps.ALL_AREAS);
		android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.listView);
		SearchSteps.check(rows, 0, 1, 2);
		list.findViewById(R.id.fav_btn).performClick();
		SearchSteps.toast();

		final FavJobListActivity fav = AppScreens.open(fromAccountTab(R.id.fav_job_btn));
		Callable<Boolean> loading = new Callable<Boolean>() {
			public Boolean call() {
				return fav.loading;
			}
		};
		doneLoading(loading);
		assertEquals(3, fav.jobs.size());
		SearchSteps.check(fav.jobList, 0);
		// The toast is reset so SearchSteps.toast waits for the cancel's own answer, not the
		// earlier favourite toast.
		ShadowToast.reset();
		fav.findViewById(R.id.cancel_fav_btn).performClick();
		assertEquals(fav.getString(R.string.success), SearchSteps.toast());
		// Cancelling drops the checked row from the list. The server's favourites must equal the
		// remaining ids in order, and the selection must be empty.
		assertEquals(2, fav.jobs.size());
		assertEquals(ids(fav.jobs), SearchSteps.favouriteIds(userId));
		assertTrue(fav.jobAdapter.getSelectedJobs().isEmpty());

		SearchSteps.check(fav.jobList, 1);
		ShadowToast.reset();
		fav.findViewById(R.id.apply_btn).performClick();
		assertEquals(fav.getString(R.string.success), SearchSteps.toast());
		// Only the job checked at row 1 ends up on the server's applied list.
		assertEquals(Collections.singletonList(fav.jobs.get(1).getId()), SearchSteps.appliedIds(userId));
	}

	@Test
	public void viewedJobsFavourTheChecked() {
		String userId = SearchSteps.logIn();
		JobListActivity2 list = SearchSteps.search(SearchSteps.ALL_AREAS);
		// Jobs 4 and 6 are viewed in that order, and the viewed list must show 6 before 4.
		SearchSteps.view(list, 4);
		SearchSteps.view(list, 6);

		final ScanJobListActivity viewed = AppScreens.open(fromAccountTab(R.id.scan_job_btn));
		doneLoading(new Callable<Boolean>() {
			public Boolean call() {
				return viewed.loading;
			}
		});
		assertEquals(Arrays.asList(SearchSteps.jobs(list).get(6).getId(), SearchSteps.jobs(list).get(4).getId()), ids(viewed.jobs));
		// Row 1 of the viewed list is job 4, so favouring it leaves only job 4 among the server's
		// favourites.
		SearchSteps.check(viewed.jobList, 1);
		ShadowToast.reset();
		viewed.findViewById(R.id.fav_btn).performClick();
		SearchSteps.toast();
		assertEquals(Collections.singletonList(SearchSteps.jobs(list).get(4).getId()), SearchSteps.favouriteIds(userId));
	}
}
