/*
 * Drives the find-job tab of MainActivity end to end. The area and profession pickers are separate
 * activities: the test catches the intent each click starts and feeds a result back with
 * receiveResult, as the picker would. The keyword panel takes the main container's place, and its
 * OK button writes a summary and the search fields. Search builds a SearchConditionDto that
 * reaches JobListActivity2 under the "condition" extra. Search history is seeded through
 * SearchHistoryManager, shown with new-job counts, rerun on tap and cleared after a confirmation.
 */
package com.android.quanzhi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.KeywordDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.module.database.HistoryDao;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;
import com.android.quanzhi.view.activity.search.JobListActivity2;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Job 3: find job — the pickers, the keyword panel, search, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class FindJobFragmentTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * Reads its arguments as name, value pairs in order, so picked("北京", "1000") gives one
	 * RegularDto named 北京 with value 1000.
	 */
	private static ArrayList<RegularDto> picked(String... nameValue) {
		ArrayList<RegularDto> list = new ArrayList<RegularDto>();
		for (int i = 0; i < nameValue.length; i += 2) {
			RegularDto dto = new RegularDto();
			dto.setDataName(nameValue[i]);
			dto.setDataValue(nameValue[i + 1]);
			list.add(dto);
		}
		return list;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void searchNeedsAWorkPlaceAndOpensTheResultsWithThePickedConditions() {
		MainActivity main = AppScreens.startToMain();
		// click idles the main looper, so the toast is posted before it is read.
		ResumeCenterFragmentTest.click(main.findViewById(R.id.search_btn));
		assertEquals(main.getString(R.string.search_area_empty), ShadowToast.getTextOfLatestToast());
		// With no work place picked, search only shows the toast and starts nothing.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

		main.findViewById(R.id.work_place).performClick();
		// Robolectric only records started activities, so the test plays the picker's part itself
		// with receiveResult.
		Intent area = AppScreens.nextStarted();
		assertEquals(AreaRegularActivity.class.getName(), area.getComponent().getClassName());
		assertEquals(100, area.getFlags());
		// The picked items go back under "select_list" as a list of RegularDto, and the tab shows
		// their names.
		shadowOf(main).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("select_list", picked("北京", "1000")));
		assertEquals("北京", text(main, R.id.area_choose));

		main.findViewById(R.id.profession_btn).performClick();
		Intent profession = AppScreens.nextStarted();
		assertEquals(ProfessionRegularActivity.class.getName(), profession.getComponent().getClassName());
		shadowOf(main).receiveResult(profession, Activity.RESULT_OK,
				new Intent().putExtra("select_list", picked("软件工程师", "0101", "测试工程师", "0102")));
		// Several professions are joined with a comma, in the order they were picked.
		assertEquals("软件工程师,测试工程师", text(main, R.id.profession_choose));

		main.findViewById(R.id.key_word).performClick();
		assertTrue(main.findViewById(R.id.keyword_container).isShown());
		((EditText) main.findViewById(R.id.key_word_edit)).setText("Java");
		((EditText) main.findViewById(R.id.job_name_et)).setText("工程师");
		main.findViewById(R.id.ok_btn).performClick();
		// The summary joins keyword and job title with "+", putting "zw：" before the title; a
		// company name gets "gs：" instead, as the next test shows.
		assertEquals("Java+zw：工程师", text(main, R.id.keyword_choose));
		// OK also closes the panel and brings the main container back.
		assertTrue(main.findViewById(R.id.main_container).isShown());

		main.findViewById(R.id.search_btn).performClick();
		Intent results = AppScreens.nextStarted();
		assertEquals(JobListActivity2.class.getName(), results.getComponent().getClassName());
		SearchConditionDto condition = (SearchConditionDto) results.getSerializableExtra("condition");
		// The condition carries the picked values, not their names.
		assertEquals(Arrays.asList("1000"), condition.getWorkPlace());
		assertEquals(Arrays.asList("0101", "0102"), condition.getJobCategory());
		assertEquals("Java", condition.getKeyword());
		assertEquals("工程师", condition.getJobTitle());
	}

	@Test
	public void aKeywordFromTheHistoryRefillsThePanel() {
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.key_word).performClick();
		((EditText) main.findViewById(R.id.key_word_edit)).setText("Android");
		((EditText) main.findViewById(R.id.company_name_et)).setText("示例科技");
		main.findViewById(R.id.ok_btn).performClick();
		assertEquals("Android+gs：示例科技", text(main, R.id.keyword_choose));

		// Both fields are emptied after reopening the panel, so only the history entry can refill
		// them.
		main.findViewById(R.id.key_word).performClick();
		main.findViewById(R.id.clean_key_word_btn).performClick();
		main.findViewById(R.id.clean_company_name_btn).performClick();
		final ListView history = (ListView) main.findViewById(R.id.listView_keyword);
		// The history list may fill after the panel opens, so the test waits until its first item
		// is the keyword just saved before tapping it.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return history.getAdapter().getCount() > 0
						&& "Android".equals(((KeywordDto) history.getAdapter().getItem(0)).getKeyword());
			}
		});
		// Tapping the entry refills the keyword and company fields, rebuilds the summary and
		// closes the panel.
		history.performItemClick(null, 0, 0);
		assertEquals("Android", text(main, R.id.key_word_edit));
		assertEquals("示例科技", text(main, R.id.company_name_et));
		assertEquals("Android+gs：示例科技", text(main, R.id.keyword_choose));
		assertTrue(main.findViewById(R.id.main_container).isShown());
	}

	@Test
	public void searchHistoryShowsNewJobCountsRerunsOnTapAndIsClearedAfterConfirming() {
		// what the results list records for a search
		SearchConditionDto searched = new SearchConditionDto();
		searched.setWorkPlace(new ArrayList<String>(Arrays.asList("1000")));
		SearchHistoryManager.setCurrentCondition(searched);
		SearchHistoryManager.removeCurrentHistory();

		// After the two calls above, the history holds a search for work place 1000, which the tab
		// lists when it opens.
		MainActivity main = AppScreens.startToMain();
		final ListView list = (ListView) main.findViewById(R.id.listView_search);
		assertTrue(main.findViewById(R.id.search_layout).isShown());
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				View row = list.getAdapter().getView(0, null, list);
				// The row must read 新增N个职位 with N from 1 up; the pattern rejects 0 and leading
				// zeros, so the wait lasts until a real count is shown.
				return ((TextView) row.findViewById(R.id.new_count)).getText().toString().matches("新增[1-9][0-9]*个职位");
			}
		});

		list.performItemClick(null, 0, 0);
		Intent rerun = AppScreens.nextStarted();
		assertEquals(JobListActivity2.class.getName(), rerun.getComponent().getClassName());
		SearchConditionDto condition = (SearchConditionDto) rerun.getSerializableExtra("condition");
		assertEquals(Arrays.asList("1000"), condition.getWorkPlace());
		// Rerunning a history entry keeps its work place and sets the fresh-time code to
		// FRESH_TIME_LAST_VISIT.
		assertEquals(FilterConstants.FRESH_TIME_LAST_VISIT, condition.getFreshTimeCode());

		// Delete asks for confirmation first; the positive button empties the stored history, and
		// the list is then hidden.
		main.findViewById(R.id.delete_btn).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ResumeCenterFragmentTest.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return HistoryDao.getSearchHistory().isEmpty();
			}
		});
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !list.isShown();
			}
		});
	}
}
