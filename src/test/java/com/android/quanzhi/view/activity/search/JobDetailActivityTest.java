/*
 * Drives the job detail screen in Robolectric against a job site server started once per class.
 * Each test runs a search over all seeded areas, opens a results row with openRow, taps buttons
 * through tap, and checks fields, toasts and started intents. Loading is asynchronous, so openRow
 * and waitJob poll until the screen's loaded job matches the expected id; SearchSteps reuses
 * openRow for its own detail steps. Every test starts logged out, so login-dependent actions are
 * checked first from the guest side and then after SearchSteps.logIn.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.view.activity.search.SearchSteps.ALL_AREAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.CompanyJobListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.view.activity.map.WorkPlaceActivity;

import jobsite.JobSiteServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

/** The job detail opened from the results list: its pages, previous / next, favourite, send, share, map. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

	/**
	 * Runs once before any test of the class; every search, favourite and apply below talks to
	 * this server.
	 */
	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * Clears the session before each test, so a login made by an earlier test cannot turn a guest
	 * path into a logged-in one.
	 */
	@Before
	public void loggedOut() {
		UserSession.clearUserInfo();
	}

	/**
	 * Clicks the row, takes the intent the list started, checks its flags and that its position
	 * extra equals the row, opens the detail from that intent, then blocks until the job it loaded
	 * has the list's id for that row.
	 */
	static JobDetailActivity openRow(JobListActivity2 list, int row) {
		shadowOf(list.listView).performItemClick(row);
		Intent started = AppScreens.nextStarted();
		assertEquals(111, started.getFlags());
		assertEquals(row, started.getIntExtra("position", -1));
		JobDetailActivity detail = AppScreens.open(started);
		waitJob(detail, list.jobList.get(row).getId());
		return detail;
	}

	/**
	 * Comparing the id, not only checking non-null, matters after previous or next: the old job
	 * stays in jobDetail until the new one arrives.
	 */
	static void waitJob(final JobDetailActivity detail, final String jobId) {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.jobDetail != null && detail.jobDetail.getId().equals(jobId);
			}
		});
	}

	/**
	 * Resetting toasts first makes SearchSteps.toast wait for a toast raised by this click rather
	 * than return an older one; the 600 ms idle lets work posted to the main looper run.
	 */
	static void tap(JobDetailActivity detail, int id) {
		ShadowToast.reset();
		detail.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void previousAndNextWalkTheSearchListAndStopAtItsEnds() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		// Row 19 is the last row that search loads, since it waits for page 1 only.
		JobDetailActivity detail = openRow(list, 19);
		assertEquals(list.jobList.get(19).getJobTitle(),
				((TextView) detail.findViewById(R.id.job_name)).getText().toString());

		tap(detail, R.id.next_btn); // the last loaded job: nothing after it
		assertEquals(19, detail.position);
		tap(detail, R.id.last_btn);
		assertEquals(18, detail.position);
		waitJob(detail, list.jobList.get(18).getId());

		// Row 0 is the other end: previous must keep position 0, and next must load the job of row
		// 1.
		detail = openRow(list, 0);
		tap(detail, R.id.last_btn);
		assertEquals(0, detail.position);
		tap(detail, R.id.next_btn);
		waitJob(detail, list.jobList.get(1).getId());
	}

	@Test
	public void theCompanyAndItsJobsLoadWhenTheirPagesAreShown() {
		final JobDetailActivity detail = openRow(SearchSteps.search(ALL_AREAS), 0);
		// Showing page 1 is what starts the company request, so the test waits for companyDetail
		// before reading its views.
		detail.viewPager.setCurrentItem(1);
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.companyDetail != null;
			}
		});
		assertTrue(detail.findViewById(R.id.company_description_layout).isShown());
		assertEquals(detail.companyDetail.getTelephone(),
				((TextView) detail.findViewById(R.id.company_detail_phone)).getText().toString());

		detail.viewPager.setCurrentItem(2);
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.page == 2; // the company's first page of jobs has come
			}
		});
		detail.findViewById(R.id.company_detail_website).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = AppScreens.nextStarted();
		assertEquals(Intent.ACTION_VIEW, home.getAction());
		assertEquals(detail.companyDetail.getComHomepage(), home.getDataString());

		// a row of the company's jobs shows that job on the first page
		ListView jobs = null;
		// Finds the company's job list among the pager's children; if there were several
		// ListViews, the last one would win.
		for (int i = 0; i < detail.viewPager.getChildCount(); i++) {
			if (detail.viewPager.getChildAt(i) instanceof ListView) {
				jobs = (ListView) detail.viewPager.getChildAt(i);
			}
		}
		assertEquals(0, jobs.getHeaderViewsCount());
		// Picks row 1 when row 0 is the job already shown, so the click has to load a different
		// job and waitJob proves the change.
		int other = ((CompanyJobListDto) jobs.getAdapter().getItem(0)).getId().equals(detail.jobId) ? 1 : 0;
		String jobId = ((CompanyJobListDto) jobs.getAdapter().getItem(other)).getId();
		shadowOf(jobs).performItemClick(other);
		waitJob(detail, jobId);
		// Choosing a company job also returns the pager to the first page.
		assertEquals(0, detail.viewPager.getCurrentItem());
	}

	@Test
	public void favouriteAndUnfavouriteNeedALogin() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		JobDetailActivity detail = openRow(list, 2);
		// As a guest, the favourite button starts an activity for result with request code 11
		// instead of saving.
		tap(detail, R.id.fav_btn);
		assertEquals(11, SearchSteps.startedForResult(detail, 11).requestCode);

		String userId = SearchSteps.logIn();
		// A fresh detail is opened after logging in, and the tap now saves the job on the server.
		detail = openRow(list, 2);
		tap(detail, R.id.fav_btn);
		assertEquals(detail.getString(R.string.job_collection_success), SearchSteps.toast());
		assertEquals(Collections.singletonList(list.jobList.get(2).getId()), SearchSteps.favouriteIds(userId));

		// A second tap removes it again; the toast is only consumed so that it does not linger.
		tap(detail, R.id.fav_btn);
		SearchSteps.toast();
		assertTrue(SearchSteps.favouriteIds(userId).isEmpty());
		detail.onBackPressed();
		assertEquals(12345, shadowOf(detail).getResultCode());
	}

	@Test
	public void applyingFromTheDetailIsForThatJob() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		JobDetailActivity detail = openRow(list, 4);
		tap(detail, R.id.apply_btn);
		Intent guest = AppScreens.nextStarted();
		assertEquals(JobApplyNotLoginActivity.class.getName(), guest.getComponent().getClassName());
		assertEquals(Collections.singletonList(list.jobList.get(4).getId()), guest.getSerializableExtra("job_ids"));

		SearchSteps.logIn();
		// With a login and a complete paste resume, the same button applies directly and shows the
		// success toast.
		SearchSteps.addPasteResume(true);
		tap(detail, R.id.apply_btn);
		assertEquals(detail.getString(R.string.success), SearchSteps.toast());
	}

	@Test
	public void sendByEmailChecksTheAddressesThenSends() {
		JobDetailActivity detail = openRow(SearchSteps.search(ALL_AREAS), 0);
		tap(detail, R.id.send_btn);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText from = (EditText) dialog.findViewById(R.id.from_edit);
		EditText to = (EditText) dialog.findViewById(R.id.to_edit);
		from.setText("me@example.com");
		// Four addresses split by a comma, a semicolon and a space are refused as too many, and
		// the dialog stays open.
		to.setText("a@example.com,b@example.com;c@example.com d@example.com");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(detail.getString(R.string.resume_send_email_too_much), SearchSteps.toast());
		assertTrue(dialog.isShowing());

		ShadowToast.reset();
		// Two addresses split by a full-width comma are accepted: the mail is sent and the dialog
		// closes.
		to.setText("a@example.com，b@example.com");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(detail.getString(R.string.success), SearchSteps.toast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareAndMapUseTheLoadedJob() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		JobDetailActivity detail = openRow(list, 0);
		tap(detail, R.id.share_btn);
		Intent share = AppScreens.nextStarted();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text must end with a link built from the job's company URL and the job id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"http://c.recruit.example/" + detail.jobDetail.getComUrl() + "/job/" + detail.jobId));

		// Clicked directly with a plain idle rather than tap, because no toast is checked here.
		detail.findViewById(R.id.map_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent map = AppScreens.nextStarted();
		assertEquals(WorkPlaceActivity.class.getName(), map.getComponent().getClassName());
	}
}
