/*
 * Exercises HistoryDao's search history and keyword history against the app database. Each save is
 * followed by later(), which spaces the records apart so their newest-first order is certain. The
 * search test walks through saving, the four-entry cap, moving an old entry to the top, storing
 * new-job counts and clearing. The keyword test checks the ten-entry cap and that saving an
 * existing keyword moves it to the front instead of adding a duplicate.
 */
package com.android.quanzhi.module.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.quanzhi.controller.dto.KeywordDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchHistoryDto;
import com.android.quanzhi.module.application.MApplication;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search and keyword history of the find-job screen, kept in the app's database through MyDbProvider. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

	/**
	 * Runs main-looper work due within the next 5 ms, then sleeps 2 ms of real time, so
	 * consecutive saves are not recorded at the same moment.
	 */
	private static void later() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		try {
			// An interrupt only shortens the wait; the test carries on.
			Thread.sleep(2);
		} catch (InterruptedException e) {
		}
	}

	@Test
	public void searchHistoryKeepsTheLastFourSearchesWithTheirTextAndCounts() {
		for (int i = 1; i <= 5; i++) {
			SearchConditionDto condition = new SearchConditionDto();
			condition.setKeyword("java" + i);
			condition.setWorkPlace(Arrays.asList("3002"));
			HistoryDao.saveSearchHistory(condition);
			later();
		}
		List<SearchHistoryDto> history = HistoryDao.getSearchHistory();
		// Five saves and four kept: the oldest, java1, is dropped, leaving java5 first and java2
		// last.
		assertEquals(4, history.size());
		// The condition text joins the keyword and the place name shown for code "3002" with "+".
		assertEquals("java5+深圳", history.get(0).getConditionText());
		assertEquals("java5", history.get(0).getCondition().getKeyword());
		assertEquals(Arrays.asList("3002"), history.get(0).getCondition().getWorkPlace());
		assertEquals("java2", history.get(3).getCondition().getKeyword());

		// Refreshing java2, the last entry, moves it to the front.
		HistoryDao.refreshSearchHistory(history.get(3).getKey());
		history = HistoryDao.getSearchHistory();
		assertEquals("java2", history.get(0).getCondition().getKeyword());

		history.get(0).setCount("12");
		// The count is read back from the database, not from the list object that was just edited.
		HistoryDao.updateSearchCounts(history.subList(0, 1), MApplication.getInstance());
		assertEquals("12", HistoryDao.getSearchHistory().get(0).getCount());

		HistoryDao.clearSearchHistory();
		assertEquals(0, HistoryDao.getSearchHistory().size());
	}

	@Test
	public void keywordHistoryKeepsTenDistinctKeywordsNewestFirst() {
		for (int i = 1; i <= 11; i++) {
			HistoryDao.saveKeyword("k" + i, "", "");
			later();
		}
		HistoryDao.saveKeyword("k3", "", "");
		List<KeywordDto> keywords = HistoryDao.getKeywordHistory();
		// Eleven saves keep k2 to k11; saving k3 again moves it to the front, so the list is k3,
		// k11, k10 and so on down to k4 and then k2, still ten long.
		assertEquals(10, keywords.size());
		assertEquals("k3", keywords.get(0).getKeyword());
		assertEquals("k11", keywords.get(1).getKeyword());
		assertEquals("k2", keywords.get(9).getKeyword());
	}
}
