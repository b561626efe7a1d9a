/*
 * Job-search form. onCreateView inflates the layout, finds views, wires clicks, then attaches text
 * watchers and content observers and loads the search and keyword histories; the observers are
 * unregistered in onDestroyView. The area, profession and industry pickers are opened with
 * startActivityForResult under request codes 100, 200 and 300, and onActivityResult stores each
 * returned selection, its codes and a display summary. A keyword panel swaps with the main form,
 * and only its ok button commits the three text fields. doSearch requires at least one area, fills
 * searchCondition and opens JobListActivity2.
 */
package com.android.quanzhi.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.AppExitManager;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.KeywordHistoryAdapter;
import com.android.quanzhi.controller.adapter.SearchHistoryAdapter;
import com.android.quanzhi.controller.dto.ConditionsDto;
import com.android.quanzhi.controller.dto.KeywordDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchHistoryDto;
import com.android.quanzhi.controller.jobsearch.ConfirmDialog;
import com.android.quanzhi.controller.jobsearch.MaxLengthWatcher;
import com.android.quanzhi.controller.jobsearch.SearchDatabaseProxy;
import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.database.HistoryDao;
import com.android.quanzhi.module.database.KeywordHistoryUri;
import com.android.quanzhi.module.database.SearchHistoryUri;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;
import com.android.quanzhi.view.activity.regular.IndustryRegularActivity;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;
import com.android.quanzhi.view.activity.search.JobListActivity2;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FindJobFragment extends Fragment implements View.OnClickListener

{

	/**
	 * Shared condition: onActivityResult writes code lists into it as selections arrive, and
	 * doSearch fills the rest before sending it to JobListActivity2 as the "condition" extra.
	 */
	private SearchConditionDto searchCondition = new SearchConditionDto();
	/**
	 * Current picks from the three picker screens; each goes back to its picker as the
	 * "select_list" extra and is replaced by the list returned in onActivityResult.
	 */
	private List<RegularDto> areaSelection = new ArrayList<RegularDto>();
	private List<RegularDto> professionSelection = new ArrayList<RegularDto>();
	private List<RegularDto> industrySelection = new ArrayList<RegularDto>();
	/**
	 * Data values of the matching selections, rebuilt as new lists in onActivityResult and copied
	 * into searchCondition by doSearch.
	 */
	private List<String> workPlaceCodes = new ArrayList<String>();
	private List<String> jobCategoryCodes = new ArrayList<String>();
	private List<String> companyIndustryCodes = new ArrayList<String>();
	/**
	 * Trimmed texts from the keyword panel, committed only when ok is pressed; an empty string
	 * means the field is unused.
	 */
	String keyword = "";
	String jobTitle = "";
	String companyName = "";
	/**
	 * Fetched once in onCreate and used by the ok button to hide the keyboard.
	 */
	InputMethodManager inputMethodManager;
	List<SearchHistoryDto> searchHistory;
	List<KeywordDto> keywords;
	/**
	 * Given to both content observers when they are created in setupWatchersAndObservers.
	 */
	private Handler handler = new FindJobHandler(this);

	private SearchHistoryChangeObserver historyObserver;
	private KeywordChangeObserver keywordObserver;


	private TextView professionChoose;
	private TextView industryChoose;
	TextView keywordChoose;

	ScrollView scrollView;
	LinearLayout mainContainer;
	LinearLayout keywordContainer;
	LinearLayout listContainer;
	EditText keyWordEdit;
	EditText jobNameEdit;
	EditText companyNameEdit;
	SearchHistoryAdapter historyAdapter;
	KeywordHistoryAdapter keywordAdapter;
	ListView historyList;
	private ListView keywordList;
	private LinearLayout searchButton;
	private ImageButton deleteButton;

	private TextView areaChoose;

	private RelativeLayout keyWordLayout;
	private RelativeLayout workPlaceLayout;
	private RelativeLayout professionLayout;
	private RelativeLayout industryLayout;
	private ImageButton cleanKeyWordButton;
	private ImageButton cleanJobNameButton;
	private ImageButton cleanCompanyNameButton;
	private ImageButton okButton;
	private ImageButton backButton;

	LinearLayout searchLayout;


	/**
	 * Must run after findViews, since it uses the edit texts, clear buttons and both lists.
	 * Observers are registered with notifyForDescendants true, so changes under child URIs also
	 * notify them; both lists are then filled once.
	 */
	private void setupWatchersAndObservers() {
		keyWordEdit.addTextChangedListener(new MaxLengthWatcher(keyWordEdit, cleanKeyWordButton));
		jobNameEdit.addTextChangedListener(new MaxLengthWatcher(jobNameEdit,cleanJobNameButton));
		companyNameEdit.addTextChangedListener(new MaxLengthWatcher(companyNameEdit, cleanCompanyNameButton));

		historyObserver = new SearchHistoryChangeObserver(this, handler);
		keywordObserver = new KeywordChangeObserver(this, handler);

		getActivity().getContentResolver().registerContentObserver(SearchHistoryUri.uri,
				true, historyObserver);
		getActivity().getContentResolver().registerContentObserver(KeywordHistoryUri.uri,
				true, keywordObserver);
		loadSearchHistory();
		loadKeywords();
	}
	


	/**
	 * Shows the history section only when the list from SearchHistoryManager is non-empty. In that
	 * case it sets a fresh-time range on each entry's condition and sends all entries, paired with
	 * their keys, through saveConditions. The adapter and click listener are set even when the
	 * list is null or empty.
	 */
	private void loadSearchHistory() {
		searchHistory = new ArrayList<SearchHistoryDto>();
		searchHistory = SearchHistoryManager.getSearchHistories();

		if (searchHistory != null && searchHistory.size() != 0) {
			searchLayout.setVisibility(View.VISIBLE);
			List<ConditionsDto> list = new ArrayList<ConditionsDto>();
			for (SearchHistoryDto history : searchHistory) {
				ConditionsDto dto = new ConditionsDto();
				SearchConditionDto condition = history.getCondition();
				List<String> freshTime = new ArrayList<String>();
				// fresh-time range in seconds: from the last visit up to now
				if (SearchHistoryManager.getLastVisitTime() != 0) {
					// Dividing milliseconds by 1000 truncates to whole seconds, e.g. 5999 ms gives
					// "5". With no recorded last visit (0) this is skipped and the condition gets
					// an empty list.
					freshTime.add(String.valueOf(SearchHistoryManager
							.getLastVisitTime() / 1000));
					freshTime
							.add(String.valueOf(Calendar.getInstance()
									.getTimeInMillis() / 1000));
				}
				condition.setFreshTime(freshTime);

				dto.setCondition(condition);
				dto.setKey(history.getKey());
				list.add(dto);
			}
			saveConditions(list);
		} else {
			searchLayout.setVisibility(View.GONE);
		}

		historyAdapter = new SearchHistoryAdapter(searchHistory, getActivity());
		historyList.setAdapter(historyAdapter);
		AppExitManager.setListViewHeight(historyList, 2);

		historyList
				.setOnItemClickListener(new SearchHistoryItemClickListener(this));
	}

	/**
	 * Same pattern for keyword history from HistoryDao: listContainer is shown only for a
	 * non-empty result, and the adapter is set either way.
	 */
	private void loadKeywords() {
		keywords = new ArrayList<KeywordDto>();
		keywords = HistoryDao.getKeywordHistory();

		if (keywords != null && keywords.size() != 0) {
			listContainer.setVisibility(View.VISIBLE);
		} else {
			listContainer.setVisibility(View.GONE);
		}

		keywordAdapter = new KeywordHistoryAdapter(keywords, getActivity());
		keywordList.setAdapter(keywordAdapter);

		keywordList.setOnItemClickListener(new KeywordItemClickListener(this));
	}

	/**
	 * Joins the non-empty committed fields with "+" in the order keyword, job title, company,
	 * adding a prefix to job title and company. Example: keyword "java", jobTitle "dev",
	 * companyName "" gives "java+zw：dev". When all three are empty it returns "" without saving;
	 * otherwise it first stores the three values through SearchDatabaseProxy.
	 */
	final String getConditionSummary() {
		String summary = "";
		if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(jobTitle)
				&& TextUtils.isEmpty(companyName)) {
			return summary;
		} else {
			SearchDatabaseProxy.saveValue(keyword, jobTitle, companyName);

			if (!TextUtils.isEmpty(keyword)) {
				summary = keyword;
			}
			if (!TextUtils.isEmpty(jobTitle)) {
				if (!TextUtils.isEmpty(summary))
					summary = summary + "+" + "zw：" + jobTitle;
				else
					summary = "zw：" + jobTitle;
			}
			if (!TextUtils.isEmpty(companyName)) {
				if (!TextUtils.isEmpty(summary))
					summary = summary + "+" + "gs：" + companyName;
				else
					summary = "gs：" + companyName;
			}
			return summary;
		}
	}

	/**
	 * Area is the only required criterion; without one a toast is shown and nothing else happens.
	 * Otherwise every field is copied into searchCondition, it is recorded as
	 * SearchHistoryManager's current condition, and JobListActivity2 is opened with it.
	 */
	private void doSearch() {

		if (areaSelection.size() == 0) {
			ToastUtil.show(R.string.search_area_empty);
			return;
		}
		searchCondition.setKeyword(keyword);
		searchCondition.setJobTitle(jobTitle);
		searchCondition.setComName(companyName);
		searchCondition.setWorkPlace(workPlaceCodes);
		searchCondition.setJobCategory(jobCategoryCodes);
		searchCondition.setCompanyIndustry(companyIndustryCodes);
		SearchHistoryDto lastHistory = new SearchHistoryDto();
		lastHistory.setCondition(searchCondition);
		SearchHistoryManager.setCurrentCondition(lastHistory.getCondition());

		Intent intent = new Intent(getActivity(), JobListActivity2.class);
		intent.putExtra("condition", searchCondition);
		startActivity(intent);
	}

	/**
	 * Each view registered here is handled by a case in onClick; this must run after findViews or
	 * these fields are still null.
	 */
	private void setClickListeners() {
		searchButton.setOnClickListener(this);
		workPlaceLayout.setOnClickListener(this);
		industryLayout.setOnClickListener(this);
		professionLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cleanKeyWordButton.setOnClickListener(this);
		cleanJobNameButton.setOnClickListener(this);
		cleanCompanyNameButton.setOnClickListener(this);
		keyWordLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Looks up every view from the inflated root; all later setup depends on these fields being
	 * assigned first.
	 */
	private void findViews(View root) {
		searchButton = (LinearLayout) root.findViewById(R.id.search_btn);
		keyWordLayout = (RelativeLayout) root.findViewById(R.id.key_word);
		workPlaceLayout = (RelativeLayout) root.findViewById(R.id.work_place);
		professionLayout = (RelativeLayout) root
				.findViewById(R.id.profession_btn);
		historyList = (ListView) root.findViewById(R.id.listView_search);
		industryLayout = (RelativeLayout) root.findViewById(R.id.industry_btn);
		areaChoose = (TextView) root.findViewById(R.id.area_choose);
		keywordChoose = (TextView) root.findViewById(R.id.keyword_choose);
		searchLayout = (LinearLayout) root.findViewById(R.id.search_layout);
		deleteButton = (ImageButton) root.findViewById(R.id.delete_btn);
		professionChoose = (TextView) root.findViewById(R.id.profession_choose);
		industryChoose = (TextView) root.findViewById(R.id.industry_choose);
		keywordContainer = (LinearLayout) root
				.findViewById(R.id.keyword_container);
		mainContainer = (LinearLayout) root.findViewById(R.id.main_container);
		okButton = (ImageButton) root.findViewById(R.id.ok_btn);
		keyWordEdit = (EditText) root.findViewById(R.id.key_word_edit);
		jobNameEdit = (EditText) root.findViewById(R.id.job_name_et);
		companyNameEdit = (EditText) root.findViewById(R.id.company_name_et);
		cleanKeyWordButton = (ImageButton) root.findViewById(R.id.clean_key_word_btn);
		cleanJobNameButton = (ImageButton) root.findViewById(R.id.clean_job_name_btn);
		cleanCompanyNameButton = (ImageButton) root.findViewById(R.id.clean_company_name_btn);
		keywordList = (ListView) root.findViewById(R.id.listView_keyword);
		listContainer = (LinearLayout) root.findViewById(R.id.list_container);
		scrollView = (ScrollView) root.findViewById(R.id.scroll_view);
		backButton = (ImageButton) root.findViewById(R.id.back_btn);
	}

	/**
	 * The counting work is started by TaskLauncher.startAddCount, and its result goes to a
	 * SearchHistoryCountCallback bound to this fragment.
	 */
	private void saveConditions(List<ConditionsDto> conditions) {
		TaskLauncher
				.startAddCount(new SearchHistoryCountCallback(this), conditions);
	}

	/**
	 * Order matters: views must be found before listeners, watchers and observers use them.
	 * Posting the scroll runnable runs it later on the UI thread instead of during view creation.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.findjob_fragment, container,
				false);
		findViews(root);
		setClickListeners();
		setupWatchersAndObservers();
		scrollView.post(new ScrollJobListRunnable(this));

		return root;
	}

	/**
	 * Ignores results that are not RESULT_OK or carry no data. Each request code matches the one
	 * used in onClick: 100 is area, 200 profession, 300 industry. Each case replaces its selection
	 * with the returned "select_list", rebuilds the codes from getDataValue, stores them on
	 * searchCondition, and shows the names or the choose prompt for an empty list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (data == null)
				return;
			switch (requestCode) {
			case 100:
				areaSelection = (List<RegularDto>) data
						.getSerializableExtra("select_list");
				workPlaceCodes = new ArrayList<String>();
				for (RegularDto regular : areaSelection) {
					workPlaceCodes.add(regular.getDataValue());
				}
				searchCondition.setWorkPlace(workPlaceCodes);

				if (areaSelection.size() != 0) {
					StringBuilder area = new StringBuilder();
					// Adds a comma after every name but the last, so names A, B, C give "A,B,C".
					for (int i = 0; i < areaSelection.size(); i++) {
						area.append(areaSelection.get(i).getDataName());
						if (i != areaSelection.size() - 1) {
							area.append(",");
						}
					}

					areaChoose.setText(area.toString());
				} else
					areaChoose.setText(getString(R.string.choose_plz));
				break;
			case 200:
				professionSelection = (List<RegularDto>) data
						.getSerializableExtra("select_list");
				jobCategoryCodes = new ArrayList<String>();
				for (RegularDto regular : professionSelection) {
					jobCategoryCodes.add(regular.getDataValue());
				}
				searchCondition.setJobCategory(jobCategoryCodes);
				if (professionSelection.size() != 0) {
					StringBuilder profession = new StringBuilder();
					for (int i = 0; i < professionSelection.size(); i++) {
						profession.append(professionSelection.get(i)
								.getDataName());
						if (i != professionSelection.size() - 1) {
							profession.append(",");
						}
					}

					professionChoose.setText(profession.toString());
				} else
					professionChoose.setText(getString(R.string.choose_plz));
				break;
			case 300:
				industrySelection = new ArrayList<RegularDto>();
				industrySelection = (List<RegularDto>) data
						.getSerializableExtra("select_list");
				companyIndustryCodes = new ArrayList<String>();
				for (RegularDto regular : industrySelection) {
					companyIndustryCodes.add(regular.getDataValue());
				}
				searchCondition.setCompanyIndustry(companyIndustryCodes);

				if (industrySelection.size() != 0) {
					StringBuilder industry = new StringBuilder();
					for (int i = 0; i < industrySelection.size(); i++) {
						industry.append(industrySelection.get(i).getDataName());
						if (i != industrySelection.size() - 1) {
							industry.append(",");
						}
					}

					industryChoose.setText(industry.toString());
				} else
					industryChoose.setText(getString(R.string.choose_plz));
				break;

			default:
				break;
			}

		}
	}


	/**
	 * The input method service is looked up once here, not on every ok press.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}

	
	

	/**
	 * Starts the MobclickAgent page that onPause ends under the same name, so the pair brackets
	 * the time the page is visible.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找工作");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("找工作");
	}

	/**
	 * Removes the observers registered in setupWatchersAndObservers before the views go away, so
	 * later content changes no longer reach this fragment.
	 */
	@Override
	public void onDestroyView() {
		getActivity().getContentResolver().unregisterContentObserver(historyObserver);
		getActivity().getContentResolver().unregisterContentObserver(keywordObserver);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.work_place:
			MobclickAgent.onEvent(getActivity(), SearchJobIds.WORK_PLACE);
			Intent areaIntent = new Intent(getActivity(), AreaRegularActivity.class);
			areaIntent.setFlags(100);
			areaIntent.putExtra("select_list",
					(Serializable) areaSelection);
			// Request code 100 routes the result to the area case of onActivityResult; the current
			// selection is sent as "select_list".
			startActivityForResult(areaIntent, 100);
			break;
		case R.id.profession_btn:
			MobclickAgent.onEvent(getActivity(), SearchJobIds.PROFESSION);
			Intent professionIntent = new Intent(getActivity(),
					ProfessionRegularActivity.class);
			professionIntent.putExtra("select_list",
					(Serializable) professionSelection);
			professionIntent.setFlags(ProfessionRegularActivity.INTENT_FLAG);
			startActivityForResult(professionIntent,
					200);
			break;
		case R.id.industry_btn:
			MobclickAgent.onEvent(getActivity(), SearchJobIds.INDUSTRY);
			Intent industryIntent = new Intent(getActivity(),
					IndustryRegularActivity.class);
			industryIntent.putExtra("select_list",
					(Serializable) industrySelection);
			industryIntent.setFlags(IndustryRegularActivity.INTENT_FLAG);
			startActivityForResult(industryIntent,
					300);
			break;
		case R.id.search_btn:
			MobclickAgent.onEvent(getActivity(), SearchJobIds.SEARCH);

			doSearch();

			break;
		case R.id.delete_btn:
			// The confirm dialog is given a ClearSearchHistoryDialogListener bound to this
			// fragment.
			ConfirmDialog.show(getActivity(),
					new ClearSearchHistoryDialogListener(this), null);
			break;
		// Commits the panel: the three trimmed texts become the committed fields, and
		// keywordChoose shows their summary or the input prompt when it is empty. The keyboard is
		// then hidden and the main form is shown again.
		case R.id.ok_btn:
			keywordContainer.setVisibility(View.GONE);
			keyword = keyWordEdit.getText().toString().trim();
			jobTitle = jobNameEdit.getText().toString().trim();
			companyName = companyNameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(getConditionSummary())) {
				keywordChoose.setText(getString(R.string.input_plz));
			} else {
				keywordChoose.setText(getConditionSummary());
			}
			inputMethodManager.hideSoftInputFromWindow(
					keyWordEdit.getWindowToken(), 0);
			// The scroll is posted to run after this click handler returns.
			scrollView.post(new ScrollFindJobRunnable(this));
			mainContainer.setVisibility(View.VISIBLE);
			break;
		// Opens the keyword panel filled with the committed values, so edits that were left with
		// back instead of ok are discarded.
		case R.id.key_word:
			MobclickAgent.onEvent(getActivity(), SearchJobIds.KEYWORD);
			keyWordEdit.setText(keyword);
			jobNameEdit.setText(jobTitle);
			companyNameEdit.setText(companyName);
			mainContainer.setVisibility(View.GONE);
			keywordContainer.setVisibility(View.VISIBLE);
			break;
		case R.id.clean_key_word_btn:
			keyWordEdit.setText("");
			break;
		case R.id.clean_job_name_btn:
			jobNameEdit.setText("");
			break;
		case R.id.clean_company_name_btn:
			companyNameEdit.setText("");
			break;
		// Back leaves keyword, jobTitle and companyName unchanged; only ok writes them.
		case R.id.back_btn:
			mainContainer.setVisibility(View.VISIBLE);
			keywordContainer.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}
}
