/*
 * Reads and writes the app's search history, keyword history and cached image paths through the
 * content URIs that MyDbProvider serves, using the application's content resolver everywhere
 * except updateSearchCounts. Both histories are read newest first by opt_time, and that same
 * column decides eviction: saving a row when a table already holds its cap, four searches or ten
 * keywords, first deletes the row with the smallest opt_time. Repeating a keyword, or calling
 * refreshSearchHistory for a search, only rewrites opt_time, which moves that row to the front.
 * Each search is stored twice, as serialized JSON for rebuilding the condition and as display text
 * built from looked-up names. Cursor columns are read through the static index fields, which must
 * stay in step with the projection arrays.
 */
package com.android.quanzhi.module.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DtoSerializer;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.KeywordDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchHistoryDto;
import com.android.quanzhi.module.application.MApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片缓存、搜索历史和关键字历史的数据访问
 */
public class HistoryDao {

	/**
	 * idIndex and optTimeIndex are 0 and 1 in both searchHistoryColumns and keywordHistoryColumns,
	 * so either table's cursor can use them; reordering an array without changing these indices
	 * makes getString read the wrong column.
	 */
	public static int idIndex = 0;
	public static int optTimeIndex = 1;
	/**
	 * Index into imagePathColumns, which projects only the image_path column.
	 */
	public static int imagePathIndex = 0;
	private static String[] imagePathColumns = { "image_path" };
	/**
	 * Positions 2 to 4 of searchHistoryColumns: the serialized JSON, the display text and the
	 * new-job count.
	 */
	public static int conditionIndex = 2;
	public static int conditionTextIndex = 3;
	public static int newJobCountIndex = 4;
	/**
	 * Projection shared by saveSearchHistory and getSearchHistory; its order must match idIndex,
	 * optTimeIndex and the three indices above.
	 */
	private static String[] searchHistoryColumns = { "_id", "opt_time", "condition", "condition_text", "new_job_count" };

	/**
	 * Positions 2 to 4 of keywordHistoryColumns; they reuse the numbers of the search-history
	 * indices but point into a different projection.
	 */
	public static int keywordIndex = 2;
	public static int jobNameIndex = 3;
	public static int companyNameIndex = 4;
	/**
	 * Projection for keyword_history, used by getKeywordHistory, saveKeyword and insertKeyword.
	 */
	private static String[] keywordHistoryColumns = { "_id", "opt_time", "keyword", "job_name", "company_name" };

	/**
	 * Returns the image_path of the first image_cache row whose imageId matches, or an empty
	 * string when nothing matches or the query yields no cursor.
	 */
	public static String getImagePath(String imageId) {
		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		String imagePath = "";
		// No sort order is passed, so when several rows share an imageId, the database decides
		// which one comes first.
		Cursor cursor = resolver.query(ImageCacheUri.uri, imagePathColumns, "imageId=?", new String[] { StringFormats.format(imageId, "") }, null);

		if (cursor != null) {
			// The break after the first row turns this loop into a single read; later matching
			// rows are never looked at.
			while (cursor.moveToNext()) {
				imagePath = cursor.getString(imagePathIndex);
				break;
			}
			cursor.close();
		}
		return imagePath;
	}

	/**
	 * Lists every keyword_history row newest first, copying only keyword, job name and company
	 * name; the list is empty, not null, when there are no rows or no cursor.
	 */
	public static List<KeywordDto> getKeywordHistory() {
		List<KeywordDto> keywordList = new ArrayList<KeywordDto>();
		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		Cursor cursor = resolver.query(KeywordHistoryUri.uri, keywordHistoryColumns, null, null, "opt_time desc");
		if (cursor != null) {

			while (cursor.moveToNext()) {
				KeywordDto keywordDto = new KeywordDto();
				keywordDto.setKeyword(cursor.getString(keywordIndex));
				keywordDto.setJobName(cursor.getString(jobNameIndex));
				keywordDto.setCompanyName(cursor.getString(companyNameIndex));
				keywordList.add(keywordDto);
			}
			cursor.close();
		}
		return keywordList;
	}

	/**
	 * Records a search. The condition object is changed in place: a missing fresh-time list,
	 * fresh-time code or salary display gets a default before serializing, so both the stored JSON
	 * and the display text include those defaults.
	 */
	public static void saveSearchHistory(SearchConditionDto condition) {
		// 搜索的最新时间为空时补上默认值
		if (condition.getFreshTime() == null) {
			condition.setFreshTime(new ArrayList<String>());
		}
		// 搜索的最新时间 代码
		if (TextUtils.isEmpty(condition.getFreshTimeCode())) {
			condition.setFreshTimeCode("");
		}
		// 薪资显示方式为空时，默认包含面议
		if (TextUtils.isEmpty(condition.getSalarydisplay())) {
			// Because this runs before buildConditionText, a condition with a salary flag but no
			// display choice gets the include-negotiable note in its text.
			condition.setSalarydisplay(FilterConstants.salaryDisplayWithNegotiable);
		}

		String conditionJsonString = DtoSerializer.serialize(condition);
		ContentValues values = new ContentValues();
		values.put("condition", conditionJsonString);
		String conditionText = buildConditionText(condition);
		values.put("condition_text", conditionText);
		// opt_time drives both read order and eviction, and the table declares it NOT NULL, so it
		// must be set here; new_job_count is left out and stays null until updateSearchCounts
		// writes it.
		values.put("opt_time", System.currentTimeMillis());
		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		// Sorted newest first, so when the loop below ends, lastOldId holds the _id of the row
		// with the smallest opt_time.
		Cursor cursor = resolver.query(SearchHistoryUri.uri, searchHistoryColumns, null, null, "opt_time desc");
		int count = 0;
		String lastOldId = "";
		if (cursor != null) {
			count = cursor.getCount();
			while (cursor.moveToNext()) {
				lastOldId = cursor.getString(idIndex);
			}
			cursor.close();
		}
		// Caps the table at four rows: with 0 to 3 rows the new row is simply added; with 4, the
		// oldest is deleted first, leaving four. lastOldId is empty only when count is 0, which
		// always takes the insert branch. No duplicate check is made, so saving the same search
		// twice adds a second row.
		if (count < 4) {
			resolver.insert(SearchHistoryUri.uri, values);
		} else {
			resolver.delete(SearchHistoryUri.uri, "_id=?", new String[] { lastOldId });
			resolver.insert(SearchHistoryUri.uri, values);
		}

	}

	/**
	 * Records a keyword together with its job and company name. If a row already has all three
	 * values equal, only its opt_time is refreshed, moving it to the front; otherwise
	 * insertKeyword adds a row under its cap of ten.
	 */
	public static void saveKeyword(String keyword, String jobName, String companyName) {

		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		boolean isExist = false;
		Cursor cursor = resolver.query(KeywordHistoryUri.uri, keywordHistoryColumns, null, null, "opt_time desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The match is exact and case-sensitive on all three columns; a row that differs
				// in any one of them counts as a different entry.
				if (cursor.getString(keywordIndex).equals(keyword) && cursor.getString(jobNameIndex).equals(jobName) && cursor.getString(companyNameIndex).equals(companyName)) {
					String id = cursor.getString(idIndex);
					// This update runs while the cursor is still open, and the break stops the
					// scan at the first match, so a second equal row would keep its old time.
					touchKeywordHistory(id);
					isExist = true;
					break;
				}
			}
			cursor.close();
		}

		if (!isExist) {
			insertKeyword(keyword, jobName, companyName);
		}
	}

	/**
	 * Writes each DTO's count into new_job_count of the row whose _id equals its key;
	 * getSearchHistory sets those keys from _id. An empty list makes no calls, and each update
	 * triggers the provider's change notification.
	 */
	public static void updateSearchCounts(List<SearchHistoryDto> searchHistoryList, Context context) {
		for (SearchHistoryDto searchHistoryDto : searchHistoryList) {
			ContentValues values = new ContentValues();
			values.put("new_job_count", searchHistoryDto.getCount());
			context.getContentResolver().update(SearchHistoryUri.uri, values, "_id=?", new String[] { searchHistoryDto.getKey() });
		}
	}

	/**
	 * Builds the readable summary stored in condition_text. Keyword, job title and company name
	 * come first with no separator between them; each later part is added with a '+' prefix, and
	 * lists inside a part are joined with commas. Codes become names through RegularManager
	 * lookups with FilterConstants.nameLookupType.
	 */
	private static String buildConditionText(SearchConditionDto condition) {
		StringBuffer stringBuffer = new StringBuffer();
		if (!TextUtils.isEmpty(condition.getKeyword())) {
			stringBuffer.append(condition.getKeyword());
		}
		if (!TextUtils.isEmpty(condition.getJobTitle())) {
			stringBuffer.append("" + condition.getJobTitle());
		}
		if (!TextUtils.isEmpty(condition.getComName())) {
			stringBuffer.append("" + condition.getComName());
		}
		// Each district name gets a comma in front, giving text such as ',A,B', which passes
		// through stripLeadingComma before the '+' is added.
		List<String> workplaceA = condition.getWorkPlace();
		String workPlaceAText = "";
		if (workplaceA != null && workplaceA.size() != 0) {
			for (String str : workplaceA) {
				workPlaceAText += "," + RegularManager.getDistrictName(str, FilterConstants.nameLookupType);
			}
		}
		workPlaceAText = StringUtils.stripLeadingComma(workPlaceAText);
		if (!TextUtils.isEmpty(workPlaceAText)) {
			stringBuffer.append("+" + workPlaceAText);
		}
		// workplaceB holds the condition's job categories, and they are looked up as profession
		// names, not places.
		List<String> workplaceB = condition.getJobCategory();
		String workPlaceBText = "";
		if (workplaceB != null && workplaceB.size() != 0) {
			for (String str : workplaceB) {
				workPlaceBText += "," + RegularManager.getProfessionName(str, FilterConstants.nameLookupType);
			}
		}
		workPlaceBText = StringUtils.stripLeadingComma(workPlaceBText);
		if (!TextUtils.isEmpty(workPlaceBText)) {
			stringBuffer.append("+" + workPlaceBText);
		}
		// Company industries follow the same comma pattern, looked up as industry names.
		List<String> companyIndustry = condition.getCompanyIndustry();
		String companyIndustryText = "";
		if (companyIndustry != null && companyIndustry.size() != 0) {
			for (String str : companyIndustry) {
				companyIndustryText += "," + RegularManager.getIndustryName(str, FilterConstants.nameLookupType);
			}
		}
		companyIndustryText = StringUtils.stripLeadingComma(companyIndustryText);
		if (!TextUtils.isEmpty(companyIndustryText)) {
			stringBuffer.append("+" + companyIndustryText);
		}
		if (!TextUtils.isEmpty(condition.getWorkExperenceFlag())) {
			stringBuffer.append("+" + RegularManager.getWorkExperienceName(condition.getWorkExperenceFlag(), FilterConstants.nameLookupType));
		}
		// Only the first degree in the list appears in the text; any further entries are ignored
		// here.
		if (condition.getDegree() != null && condition.getDegree().size() != 0) {
			stringBuffer.append("+" + RegularManager.getDegreeName(condition.getDegree().get(0), FilterConstants.nameLookupType));
		}
		// The negotiable note belongs to the salary part, so it never appears when there is no
		// salary flag.
		if (!TextUtils.isEmpty(condition.getSalaryFlag())) {
			stringBuffer.append("+" + RegularManager.getSalaryName(condition.getSalaryFlag(), FilterConstants.nameLookupType));
			if (!TextUtils.isEmpty(condition.getSalarydisplay()) && condition.getSalarydisplay().equals(FilterConstants.salaryDisplayWithNegotiable)) {
				stringBuffer.append("(" + MApplication.getInstance().getResources().getString(R.string.include_negotiable) + ")");
			}
		}
		// Commas go only between company-nature names, so this part needs no leading-comma
		// stripping.
		if (condition.getCompanyNature() != null && condition.getCompanyNature().size() != 0) {
			List<String> natureList = condition.getCompanyNature();
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < natureList.size(); i++) {
				stringBuilder.append(RegularManager.getCompanyTypeName(natureList.get(i), FilterConstants.nameLookupType));
				if (i != natureList.size() - 1) {
					stringBuilder.append(",");
				}
			}
			stringBuffer.append("+" + stringBuilder.toString());
		}
		if (!TextUtils.isEmpty(condition.getCompanySize())) {
			stringBuffer.append("+" + RegularManager.getCompanySizeName(condition.getCompanySize(), FilterConstants.nameLookupType));
		}
		// A leading '+' is left when keyword, job title and company name are all empty, and it is
		// dropped here. Example: keyword 'java' with districts A and B gives 'java+A,B'; with no
		// keyword the buffer is '+A,B' and 'A,B' is returned. A condition with nothing set gives
		// an empty string.
		if (stringBuffer.length() > 0 && String.valueOf(stringBuffer.charAt(0)).equals("+")) {
			return stringBuffer.substring(1);
		}

		return stringBuffer.toString();
	}

	/**
	 * Reads every search_history row newest first into SearchHistoryDto objects holding the parsed
	 * condition, the display text, _id as key and new_job_count as count, which is null until
	 * updateSearchCounts sets it. Returns an empty list when there are no rows or no cursor.
	 */
	public static List<SearchHistoryDto> getSearchHistory() {
		List<SearchHistoryDto> histList = new ArrayList<SearchHistoryDto>();
		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		Cursor cursor = resolver.query(SearchHistoryUri.uri, searchHistoryColumns, null, null, "opt_time desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SearchConditionDto dto = new SearchConditionDto();
				// When the stored JSON fails to parse or deserialize, dto keeps the empty
				// SearchConditionDto made above, so the row is still listed with its display text
				// and the remaining rows are still read.
				try {
					JSONObject json = new JSONObject(cursor.getString(conditionIndex));
					dto = DtoSerializer.deserialize(SearchConditionDto.class, json);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				SearchHistoryDto searchHistoryDto = new SearchHistoryDto();
				searchHistoryDto.setCondition(dto);
				searchHistoryDto.setConditionText(cursor.getString(conditionTextIndex));
				searchHistoryDto.setKey(cursor.getString(idIndex));
				searchHistoryDto.setCount(cursor.getString(newJobCountIndex));

				histList.add(searchHistoryDto);
			}
			cursor.close();
		}
		return histList;
	}

	/**
	 * Sets the row's opt_time to now, which puts it first in getSearchHistory and makes it the
	 * last candidate for eviction in saveSearchHistory.
	 */
	public static void refreshSearchHistory(String key) {
		ContentValues values = new ContentValues();
		values.put("opt_time", System.currentTimeMillis());

		MApplication.getInstance().getContentResolver().update(SearchHistoryUri.uri, values, "_id=?", new String[] { key });
	}

	/**
	 * Uses the same eviction as saveSearchHistory with a cap of ten: with 10 rows, the one with
	 * the smallest opt_time is deleted before inserting, so the table stays at ten.
	 */
	private static void insertKeyword(String keyword, String jobName, String companyName) {
		ContentValues values = new ContentValues();
		values.put("keyword", keyword);
		values.put("job_name", jobName);
		values.put("company_name", companyName);
		values.put("opt_time", System.currentTimeMillis());
		ContentResolver resolver = MApplication.getInstance().getContentResolver();
		Cursor cursor = resolver.query(KeywordHistoryUri.uri, keywordHistoryColumns, null, null, "opt_time desc");
		int count = 0;
		String lastOldId = "";
		if (cursor != null) {
			count = cursor.getCount();
			while (cursor.moveToNext()) {
				lastOldId = cursor.getString(idIndex);
			}
			cursor.close();
		}
		if (count < 10) {
			resolver.insert(KeywordHistoryUri.uri, values);
		} else {
			resolver.delete(KeywordHistoryUri.uri, "_id=?", new String[] { lastOldId });
			resolver.insert(KeywordHistoryUri.uri, values);
		}
	}

	/**
	 * Deletes every search_history row; keyword history is left as it is.
	 */
	public static void clearSearchHistory() {
		MApplication.getInstance().getContentResolver().delete(SearchHistoryUri.uri, null, null);
	}

	/**
	 * Refreshes opt_time on one keyword row so getKeywordHistory lists it first and insertKeyword
	 * evicts it last.
	 */
	private static void touchKeywordHistory(String id) {
		ContentValues values = new ContentValues();
		values.put("opt_time", System.currentTimeMillis());
		MApplication.getInstance().getContentResolver().update(KeywordHistoryUri.uri, values, "_id=?", new String[] { id });
	}
}
