/*
 * Robolectric tests of the work-place map, opened from a search result list and from a job's
 * detail. The LbsManager singleton is cleared by reflection before each test. The first test pages
 * the map through a two-page result list and compares the marker count with the jobs that have a
 * latitude. The second gives the location manager a last known position and checks that the
 * detail's map holds that one job and that position. In both tests, tapping a marker and then its
 * popup starts JobDetailActivity for that job.
 */
package com.android.quanzhi.view.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.module.lbs.LbsManager;
import com.android.quanzhi.view.activity.search.JobDetailActivity;
import com.android.quanzhi.view.activity.search.JobListActivity2;
import com.android.quanzhi.view.activity.search.SearchSteps;

import jobsite.JobSiteServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The work-place map opened from the results list and from a job's detail. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlaceActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** Each test is a new start of the app: no location manager left from an earlier one (it keeps its context). */
	@Before
	public void newProcess() throws Exception {
		Field instance = LbsManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so it is set on a null target; with it null, no test reuses an
		// instance an earlier test built.
		instance.set(null, null);
	}

	/**
	 * Counts jobs in [from, to) with a non-empty latitude, clipped to the list size. For 33 jobs,
	 * located(jobs, 20, 40) checks indices 20 to 32. The overlay size is compared with this count,
	 * since only those jobs get markers.
	 */
	static int located(List<JobModelsDto> jobs, int from, int to) {
		int n = 0;
		for (int i = from; i < Math.min(to, jobs.size()); i++) {
			n += TextUtils.isEmpty(jobs.get(i).getLatitude()) ? 0 : 1;
		}
		return n;
	}

	static String pageText(WorkPlaceActivity map) {
		return ((TextView) map.findViewById(R.id.count_text)).getText().toString();
	}

	@Test
	public void theMapShowsEachLoadedPageOfTheList() {
		JobListActivity2 list = SearchSteps.searchTwoPages();
		List<JobModelsDto> jobs = SearchSteps.jobs(list);
		WorkPlaceActivity map = AppScreens.open(SearchSteps.openMap(list));
		// The page label starts at page 1 of 2, and its markers come from jobs 0 to 19.
		assertEquals("第1/2页", pageText(map));
		assertEquals(located(jobs, 0, 20), map.jobOverlay.size());

		// Previous on the first page and next on the last page both leave the page unchanged.
		map.findViewById(R.id.last_btn).performClick();
		assertEquals("第1/2页", pageText(map));
		map.findViewById(R.id.next_btn).performClick();
		assertEquals("第2/2页", pageText(map));
		assertEquals(located(jobs, 20, 40), map.jobOverlay.size());
		map.findViewById(R.id.next_btn).performClick();
		assertEquals("第2/2页", pageText(map));

		// a marker's popup opens that job
		int last = map.jobOverlay.size() - 1;
		map.jobOverlay.onTap(last);
		// The job is read back from the overlay, so the popup title and the started detail are
		// compared with the marker actually tapped.
		JobModelsDto job = map.jobOverlay.locations.get(last).getDto();
		TextView name = (TextView) map.findViewById(R.id.job_name);
		assertEquals(job.getJobTitle(), name.getText().toString());
		((android.view.View) name.getParent()).performClick();
		// The looper is idled so work posted by the popup click runs before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = AppScreens.nextStarted();
		assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(job.getId(), ((JobModelsDto) detail.getSerializableExtra("job_models_dto")).getId());
	}

	@Test
	public void theDetailsMapShowsThatJobAndTheUsersPlaceAndItsPopupOpensTheJob() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The GPS fix is set before the list and map open, and the map's locationData must then
		// equal it.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		JobListActivity2 list = SearchSteps.search(SearchSteps.ALL_AREAS);
		List<JobModelsDto> jobs = SearchSteps.jobs(list);
		// Opens job 5's detail and its map from there; that map must hold exactly one marker.
		WorkPlaceActivity map = AppScreens.open(SearchSteps.openMapFromDetail(list, 5));
		assertEquals(1, map.jobOverlay.size());
		assertEquals(39.9, map.locationData.latitude, 1e-9);
		assertEquals(116.4, map.locationData.longitude, 1e-9);
		map.jobOverlay.onTap(0);
		((android.view.View) map.findViewById(R.id.job_name).getParent()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = AppScreens.nextStarted();
		assertEquals(jobs.get(5).getId(), ((JobModelsDto) detail.getSerializableExtra("job_models_dto")).getId());
	}
}
