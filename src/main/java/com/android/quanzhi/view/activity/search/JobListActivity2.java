/*
 * Shows job search results for the SearchConditionDto carried by the intent, one page at a time.
 * The user can change the sort order or the posting-time scope, open the filter and map screens,
 * and apply to or favourite the checked jobs. onCreate binds the views, reads the condition, and
 * builds the dialogs, popups and a list with a scroll listener. It then clears isLoading and calls
 * loadJobList, which passes pageIndex, pageSize, searchOrder and condition to
 * TaskLauncher.startSearchJobs. isLoading lets one search run at a time; refreshJobList cancels
 * the running request and clears it before starting over at page 1.
 */
package com.android.quanzhi.view.activity.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.SearchJobListAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.SearchConditionDto;
import com.android.quanzhi.controller.dto.SearchOrderDto;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.controller.jobsearch.SearchHistoryManager;
import com.android.quanzhi.controller.jobsearch.SearchOptions;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.BaseTask;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.map.WorkPlaceActivity;
import com.android.quanzhi.view.widgets.JobTypePopup;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.android.quanzhi.view.widgets.RelativePopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobListActivity2 extends BaseActivity {

	/**
	 * The adapter renders this list and the map screen receives it. refreshJobList replaces it and
	 * hands the new instance to the adapter, so both keep pointing at the same list.
	 */
	List<JobModelsDto> jobList = new ArrayList<JobModelsDto>();
	SearchJobListAdapter adapter;

	/**
	 * One-based page number sent with each search, which refreshJobList puts back to 1. The map
	 * button passes pageIndex - 1, so it passes 0 while this is still 1.
	 */
	int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * Starts true, so any loadJobList call made while the screen is being set up returns at the
	 * guard. onCreate clears it just before the first load, and refreshJobList clears it after
	 * cancelling the running request.
	 */
	boolean isLoading = true;

	private SearchConditionDto condition;
	private SearchOrderDto searchOrder;
	JobResultDto jobResult;

	ListView listView;
	View headerView;
	private View footerView;
	/**
	 * Progress footer that refreshJobList detaches before each fresh search.
	 */
	View footerProgressView;

	/**
	 * Set back to true by every search that gets past the guard in loadJobList.
	 */
	boolean hasMore = true;
	
	private AlertDialog favDialog;
	/**
	 * Ids of the checked jobs, rebuilt from the adapter by the apply and favourite clicks. They
	 * are sent by favoriteSelectedJobs or as the job_ids extra.
	 */
	private List<String> selectedJobIds = new ArrayList<String>();

	private RelativePopup relativePopup;
	private JobTypePopup typePopup;

	LoadingDialog loadingDialog;

	/**
	 * Handle of the last search started by loadJobList. refreshJobList cancels it, and onDestroy
	 * and the back button pass it to addListener.
	 */
	private BaseTask requestHandle;
	
	private TextView titleText;
	LinearLayout jobCountLayout;
	TextView jobCountText;
	
	private RelativeLayout relativeBtn;
	private TextView relativeText;
	
	private RelativeLayout typeBtn;
	private TextView typeText;
	
	private RelativeLayout filterBtn;
	
	private ImageButton mapButton;
	private LinearLayout applyLayout;
	private ImageButton backButton;
	private LinearLayout favLayout;

	LinearLayout errorLayout;
	private Button retryButton;
	TextView emptyText;

	/**
	 * Handler tied to this activity; loadJobList posts a JobList2CleanupTask on it 300 ms after
	 * each search starts.
	 */
	Handler handler = new JobList2Handler(this);
	
	
	/**
	 * Reads the search condition and picks the starting sort. The intent must carry a condition
	 * extra, because its getters are called without a null check. When keyword, job title and
	 * company name are all empty, as in a search by location only, results are ordered by
	 * freshTimeKey under the release time label. If any one of them is set, keywordKey and the
	 * relevance label are used.
	 */
	private void initFromIntent(Intent intent) {
		condition = (SearchConditionDto) intent.getSerializableExtra("condition");
		searchOrder = new SearchOrderDto();
		searchOrder.setSort(FilterConstants.defaultSort);
		
		if (TextUtils.isEmpty(condition.getKeyword()) && TextUtils.isEmpty(condition.getJobTitle()) && TextUtils.isEmpty(condition.getComName())) {
			searchOrder.setKey(FilterConstants.freshTimeKey);
			relativeText.setText(getString(R.string.release_time));
		} else {
			searchOrder.setKey(FilterConstants.keywordKey);
			relativeText.setText(getString(R.string.relative));
		}
		
		// The type label shows new jobs only when the code equals newJobTimeCode; an empty code or
		// any other code shows all jobs.
		if (!TextUtils.isEmpty(condition.getFreshTimeCode()) && condition.getFreshTimeCode().equals(FilterConstants.newJobTimeCode)) {
			typeText.setText(getString(R.string.new_job));
		} else {
			typeText.setText(getString(R.string.all_job));
		}
	}
	
	/**
	 * Shows the loading dialog and submits an application for the given job ids with the chosen
	 * resume, passing its id, applicable language and source. The outcome goes to
	 * JobList2ResumeApplyCallback.
	 */
	final void applyWithResume(ResumeListDto res, List<String> ids) {
		loadingDialog.show();
		TaskLauncher.startApplyWithResume(new JobList2ResumeApplyCallback(this),
				UserSession.getUserId(), res.getId(), ids,
				res.getCanApplyLang(), res.getSource());
	}

	/**
	 * initFromIntent can run first because it only needs the sort and type labels that findViews
	 * has already bound. The later steps need the other bound views.
	 */
	private void initWithIntent(Intent intent) {
		initFromIntent(intent);
		initLoadingDialog();
		initPopups();
		initListView();
		initFavDialog();
	}
	
	/**
	 * Shown when a user who is not logged in taps favourite. The positive button hands off to
	 * JobList2LoginListener and the negative one to JobList2EventListener.
	 */
	private void initFavDialog() {
		favDialog = new AlertDialog.Builder(this).setTitle(R.string.fav_job).setMessage(R.string.fav_job_message)
				.setPositiveButton(getString(R.string.login_now), new JobList2LoginListener(this))
				.setNegativeButton(getString(R.string.cancel), new JobList2EventListener(this))
				.create();
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	private void initPopups() {
		relativePopup = new RelativePopup(relativeBtn, this);
		typePopup = new JobTypePopup(typeBtn, this);
	}

	/**
	 * Inflates the header, footer and progress footer with the application context and no parent.
	 * Only the header is attached here, as a non-selectable view added before setAdapter.
	 */
	private void initListView() {
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_head_item, null);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_item, null);
		footerProgressView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_list_footer_progress, null);
		
		listView.addHeaderView(headerView, null, false);
		listView.setHeaderDividersEnabled(false);
		
		adapter = new SearchJobListAdapter(getApplicationContext(), jobList);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JobList2ItemClickListener(this));
		// Scroll events go to JobList2ScrollListener, which gets this activity. It is registered
		// while isLoading is still true, so no load can pass the guard until onCreate clears the
		// flag.
		listView.setOnScrollListener(new JobList2ScrollListener(this));
	}

	/**
	 * Restarts the search at page 1 after the sort or condition changed. It cancels the running
	 * search, then clears isLoading so that the loadJobList call at the end gets past the guard.
	 */
	private void refreshJobList() {
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}

		isLoading = false;
		jobCountLayout.setVisibility(View.GONE);

		// headerView is detached from both the header and the footer positions, then reattached as
		// a footer only when the list has no footers, so it is never attached twice.
		listView.removeFooterView(footerProgressView);
		listView.removeHeaderView(headerView);
		listView.removeFooterView(headerView);

		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(headerView, null, false);
		}

		// Resets to the first page and gives the adapter a new empty list before loading.
		pageIndex = 1;
		jobList = new ArrayList<JobModelsDto>();
		adapter.setJobs(jobList, true);
		loadJobList();
	}

	/**
	 * Loads the page given by pageIndex with the current order and condition; it does not reset
	 * the page or the list. Within this class isLoading goes back to false only in refreshJobList
	 * and onCreate.
	 */
	final void loadJobList() {
		// only one search request at a time
		if (isLoading) {
			return;
		}
		hasMore = true;
		isLoading = true;
		// Shows the list, hides the empty message, puts the condition's summary in the title and
		// records the condition as current in SearchHistoryManager.
		listView.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		titleText.setText(JobSearchHelper.buildSearchString(condition));
		SearchHistoryManager.setCurrentCondition(condition);

		// The handle is kept so that refreshJobList can cancel this request.
		requestHandle = TaskLauncher.startSearchJobs(new JobList2SearchCallback(this), pageIndex,
				pageSize, searchOrder, condition);

		handler.postDelayed(new JobList2CleanupTask(this), 300);
	}

	/**
	 * Saves every id in selectedJobIds as a favourite for the logged-in user. The caller must fill
	 * that list first, as the fav_btn click does.
	 */
	private void favoriteSelectedJobs() {
		loadingDialog.show();
		TaskLauncher.startSaveJobs(new JobList2FavoriteCallback(this),
				UserSession.getUserId(), selectedJobIds);
	}

	/**
	 * Does not send the jobs itself. It starts a query for the user, whose result goes to
	 * JobList2ApplyCallback; the application is sent by applyWithResume, which needs a resume.
	 */
	private void applySelectedJobs() {
		loadingDialog.show();
		TaskLauncher.startQuery(new JobList2ApplyCallback(this),
				UserSession.getUserId());
	}

	/**
	 * Binds every view this screen uses and must run before setListeners and initWithIntent. The
	 * retry button is looked up inside the error layout.
	 */
	protected void findViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		jobCountLayout = (LinearLayout) findViewById(R.id.job_count_layout);
		relativeBtn = (RelativeLayout) findViewById(R.id.relative_btn);
		relativeText = (TextView) findViewById(R.id.relative_text);
		typeBtn = (RelativeLayout) findViewById(R.id.type_btn);
		typeText = (TextView) findViewById(R.id.type_text);
		filterBtn = (RelativeLayout) findViewById(R.id.filter_btn);
		listView = (ListView) findViewById(R.id.listView);
		jobCountText = (TextView) findViewById(R.id.job_count);
		mapButton = (ImageButton) findViewById(R.id.map_btn);
		applyLayout = (LinearLayout) findViewById(R.id.apply_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		favLayout = (LinearLayout) findViewById(R.id.fav_btn);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		retryButton = (Button) errorLayout.findViewById(R.id.retry_btn);
		emptyText = (TextView) findViewById(R.id.empty_tv);
	}

	protected void setListeners() {
		relativeBtn.setOnClickListener(this);
		typeBtn.setOnClickListener(this);
		filterBtn.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	/**
	 * Acts only on RESULT_OK. Code 11 comes back from JobFilterActivity with a new condition and
	 * restarts the search. Code 44 comes back from JobApplyNotLoginActivity and applies only if
	 * the user is now logged in, and 33 favourites on the same check. Code 22 from the map screen
	 * falls through to default.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case 11:
			if (data != null) {
				condition = (SearchConditionDto) data.getSerializableExtra("condition");
				refreshJobList();
			}
			break;

		case 44:
			if (UserSession.isLoggedIn(getApplicationContext())) {
				applySelectedJobs();
			}
			break;

		case 33:
			if (UserSession.isLoggedIn(getApplicationContext())) {
				favoriteSelectedJobs();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A back press first closes whichever sort or type popup is showing, and that consumes the
	 * press. The activity finishes only when neither popup was open.
	 */
	@Override
	public void onBackPressed() {
		if (relativePopup.dismissIfShowing())
			return;
		if (typePopup.dismissIfShowing())
			return;
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			addListener(requestHandle);
			finish();
			break;
		case R.id.apply_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10027);
			// Applying needs at least one checked job. When logged in it goes straight to
			// applySelectedJobs; otherwise the checked ids go to the not-logged-in apply screen,
			// and the flow resumes in onActivityResult with code 44.
			if (adapter.getSelectedJobs().size() == 0) {
				ToastUtil.show(R.string.job_select_none_error);
				break;
			}
			if (UserSession.isLoggedIn(getApplicationContext())) {
				applySelectedJobs();
				break;
			}
			selectedJobIds.clear();
			for (JobModelsDto j : adapter.getSelectedJobs()) {
				selectedJobIds.add(j.getId());
			}
			Intent apply = new Intent(this, JobApplyNotLoginActivity.class);
			apply.putExtra("job_ids", (Serializable) selectedJobIds);
			startActivityForResult(apply, 44);
			break;
		case R.id.fav_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10028);
			// The ids are collected before the empty check because favoriteSelectedJobs reads
			// selectedJobIds directly.
			selectedJobIds.clear();
			for (JobModelsDto j : adapter.getSelectedJobs()) {
				selectedJobIds.add(j.getId());
			}
			if (selectedJobIds.size() == 0) {
				ToastUtil.show(R.string.job_collection_empty_error);
				break;
			}
			if (UserSession.isLoggedIn(getApplicationContext())) {
				favoriteSelectedJobs();
				break;
			}
			favDialog.show();
			break;
		case R.id.map_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10020);
			// With no loaded jobs there is nothing to place on the map, so the tap does nothing.
			if (jobList == null || jobList.size() == 0) {
				break;
			}
			Intent toMapIntent = new Intent(JobListActivity2.this, WorkPlaceActivity.class);
			toMapIntent.putExtra("job_list", (Serializable) jobList);
			toMapIntent.putExtra("PAGE", pageIndex - 1);
			startActivityForResult(toMapIntent, 22);
			break;
		case R.id.relative_btn:
			relativePopup.show(relativeBtn);
			break;
		case R.id.type_btn:
			typePopup.show(typeBtn);
			break;
		case R.id.filter_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10012);
			Intent filter = new Intent(JobListActivity2.this, JobFilterActivity.class);
			filter.putExtra("condition", condition);
			startActivityForResult(filter, 11);
			break;
		case R.id.retry_btn:
			// Asks for the current page again; the request goes out only if isLoading is false at
			// that moment.
			errorLayout.setVisibility(View.GONE);
			loadJobList();
			break;
		case R.id.first_time:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10007);
			// Each sort option changes only the order key and leaves the condition untouched. It
			// restarts from page 1, then updates the label and closes the popup.
			searchOrder.setKey(FilterConstants.lastPubtimeKey);
			refreshJobList();
			relativeText.setText(getString(R.string.first_release_time));
			relativePopup.dismissIfShowing();
			break;
		case R.id.relative:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10009);
			searchOrder.setKey(FilterConstants.keywordKey);
			refreshJobList();
			relativeText.setText(getString(R.string.relative));
			relativePopup.dismissIfShowing();
			break;
		case R.id.time:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10008);
			searchOrder.setKey(FilterConstants.freshTimeKey);
			refreshJobList();
			relativeText.setText(getString(R.string.release_time));
			relativePopup.dismissIfShowing();
			break;
		case R.id.all_job:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10010);
			// All jobs clears both the posting-time code and its range. New jobs sets the code and
			// the range that SearchOptions derives from it.
			condition.setFreshTimeCode("");
			condition.setFreshTime(new ArrayList<String>());
			refreshJobList();
			typeText.setText(getString(R.string.all_job));
			typePopup.dismissIfShowing();
			break;
		case R.id.new_job:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10011);
			condition.setFreshTimeCode(FilterConstants.newJobTimeCode);
			condition.setFreshTime(SearchOptions.getFreshTimeRange(FilterConstants.newJobTimeCode));
			refreshJobList();
			typeText.setText(getString(R.string.new_job));
			typePopup.dismissIfShowing();
			break;

		default:
			break;
		}
	}

	/**
	 * Order matters here: findViews, setListeners and initWithIntent run first, and isLoading is
	 * cleared only just before the first load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_list_activity2);

		Intent intent = getIntent();

		findViews();
		setListeners();
		initWithIntent(intent);
		
		isLoading = false;
		loadJobList();

	}

	/**
	 * Passes the last request handle to BaseActivity.addListener before teardown, as the back
	 * button does.
	 */
	@Override
	protected void onDestroy() {
		addListener(requestHandle);
		super.onDestroy();
	}



}
