/*
 * Shows one job's details in a three-page pager (job detail, company description, the company's
 * jobs) and offers apply, favorite, email, share and previous/next actions. The starting job comes
 * from the intent extra "job_models_dto", and the intent flags pick which shared job list (111,
 * 222, 333 or 444) backs previous/next navigation. Each server request goes through TaskLauncher
 * with a callback object that holds this activity. Package-private fields such as favoriteId,
 * jobDetail, shareKey, jobLoaded, companyLoaded, page and resultChanged are the state that the
 * callback, listener and handler classes in the same package can reach.
 */
package com.android.quanzhi.view.activity.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.UrlBuilder;
import com.android.quanzhi.controller.adapter.DetailPagerAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.CompanyDetailDto;
import com.android.quanzhi.controller.dto.JobDetailDto;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.job.JobListStore;
import com.android.quanzhi.controller.job.JobDetailFormatter;
import com.android.quanzhi.controller.jobsearch.JobSearchHelper;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.widgets.AutoEmailCompleteEditText;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobDetailActivity extends BaseActivity {

	private TextView titleText;
	private ImageButton backBtn;
	ViewPager viewPager;
	private Button jobDetailBtn;
	private Button companyDescBtn;
	private Button allJobBtn;
	private LinearLayout applyLayout;
	private LinearLayout favLayout;
	private LinearLayout sendLayout;
	private ImageButton lastBtn;
	private ImageButton nextBtn;
	private ImageButton shareBtn;
	ImageView favIcon;

	DetailPagerAdapter pagerAdapter;
	
	/**
	 * Summary of the current job, taken from the intent or from the source list at the current
	 * position; jobId, branch and companyName are copied out of it.
	 */
	JobModelsDto jobModels;
	/**
	 * Read by the share button for the job title, so it must be set before shareKey is non-empty.
	 */
	JobDetailDto jobDetail;
	CompanyDetailDto companyDetail;

	private String companyName;
	String jobId;
	/**
	 * Cleared to "" before each detail query, and the favorite button does nothing while it is
	 * empty; NO_FAVORITE_ID means not yet favorited, and any other value leads to unfavoriting.
	 */
	String favoriteId;
	private String branch;
	LoadingDialog loadingDialog;
	private AlertDialog emailDialog;
	
	/**
	 * Both load flags are reset to false whenever another job is shown.
	 */
	boolean jobLoaded = false;
	boolean companyLoaded = false;
	
	/**
	 * When true, leaving through back sets JobDetailFormatter.requestCode as the result.
	 */
	boolean resultChanged = false;
	
	// be used for apply job
	List<String> jobIds = new ArrayList<String>();
	
	/**
	 * Read from the intent flags, not from an extra; a value other than 111, 222, 333 or 444
	 * leaves navigation with a count of 1 and no list to reload from.
	 */
	private int sourceFlag;
	/**
	 * Index of the current job in the list chosen by sourceFlag.
	 */
	int position;
	/**
	 * The share button stays inert while this is empty.
	 */
	String shareKey;
	
	// for all company jobs
	int page = 1;
	private int pageSize = 20;
	
	/**
	 * Passed to the pager adapter and used to post the delayed position message.
	 */
	private Handler handler = new JobDetailHandler(this);

	

	/**
	 * Must run after findViews, because it writes titleText and sets the pager adapter. jobModels
	 * must be present in the intent, or getId fails.
	 */
	private void initFromIntent(Intent intent){
		jobModels = (JobModelsDto)intent.getSerializableExtra("job_models_dto");
		sourceFlag = intent.getFlags();
		loadingDialog = new LoadingDialog(this);
		position = intent.getIntExtra("position", 0);
		jobId = jobModels.getId();
		jobIds.add(jobId);
		branch = jobModels.getBranch();
		companyName = jobModels.getComName();
		titleText.setText(Html.fromHtml(StringUtils.toHtml(companyName)));
		
		initPager();
		queryFavorite(jobId);
		
	}
	
	/**
	 * Shows the loading dialog, then starts the apply request with the resume's id, language and
	 * source and every id in jobIds.
	 */
	void deliverResume(ResumeListDto resumeDto, List<String> jobIds){
		loadingDialog.show();
		TaskLauncher.startApplyWithResume(new ActionResultCallback(this), 
		        UserSession.getUserId(), 
		        resumeDto.getId(), 
		        jobIds,
		        resumeDto.getCanApplyLang(), 
		        resumeDto.getSource());
	}
	
	
	/**
	 * Resetting favoriteId first keeps the favorite button inert until the detail result arrives
	 * for this job.
	 */
	void queryFavorite(String jobId){
		favoriteId = "";
		TaskLauncher.startJobDetail(new JobDetailLoadCallback(this), jobId,
		        UserSession.getUserId());
	}
	
	/**
	 * Sends both the single current jobId and the jobIds list, together with the address typed in
	 * the dialog.
	 */
	void sendResumeByEmail(String email, List<String> jobIds){
		loadingDialog.show();
		TaskLauncher.startSendJobs(new JobDetailActionCallback(this), 
		        		jobId, 
		        		UserSession.getUserId(), 
		        		email,
		        		jobIds);
	}
	
	
	private void initPager(){
		// The adapter gets the handler so its pages can post messages back to the activity.
		pagerAdapter = new DetailPagerAdapter(getApplicationContext(), handler);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new JobDetailPageChangeListener(this));
	}
	
	final void updateTabStyles(){
		// Highlights the button whose index matches the visible page; an index outside 0 to 2
		// changes no styles.
		switch(viewPager.getCurrentItem()){
		case 0:
			jobDetailBtn.setBackgroundResource(R.drawable.layout_orange_seletor);
			jobDetailBtn.setTextColor(getResources().getColor(R.color.white));
			
			companyDescBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			companyDescBtn.setTextColor(getResources().getColor(R.color.background_grange));
			allJobBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			allJobBtn.setTextColor(getResources().getColor(R.color.background_grange));
			break;
		case 1:
			jobDetailBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			jobDetailBtn.setTextColor(getResources().getColor(R.color.background_grange));
			
			companyDescBtn.setBackgroundResource(R.drawable.layout_orange_seletor);
			companyDescBtn.setTextColor(getResources().getColor(R.color.white));
			allJobBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			allJobBtn.setTextColor(getResources().getColor(R.color.background_grange));
			break;
		case 2:
			jobDetailBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			jobDetailBtn.setTextColor(getResources().getColor(R.color.background_grange));
			
			companyDescBtn.setBackgroundResource(R.drawable.layout_middle_selector);
			companyDescBtn.setTextColor(getResources().getColor(R.color.background_grange));
			allJobBtn.setBackgroundResource(R.drawable.layout_orange_seletor);
			allJobBtn.setTextColor(getResources().getColor(R.color.white));
			break;
		}
	}
	
	private void showEmailDialog(){
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_send_email_dialog_view, null);
		final AutoEmailCompleteEditText toEdit = (AutoEmailCompleteEditText)view.findViewById(R.id.to_edit);
		final AutoEmailCompleteEditText fromEdit = (AutoEmailCompleteEditText)view.findViewById(R.id.from_edit);
		// The sender field is prefilled from the session email with its drop-down turned off, then
		// turned back on for user typing.
		fromEdit.setDropDownEnable(false);
		fromEdit.setText(UserSession.getEmail());
		fromEdit.setDropDownEnable(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Send hands both fields to ResumeEmailClickListener, and cancel goes to
		// DialogDismissListener; the dialog is kept in emailDialog.
		emailDialog = builder.setTitle(R.string.send_email)
		.setView(view)
		.setPositiveButton(getString(R.string.send), new ResumeEmailClickListener(this, fromEdit, toEdit))
		.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(this))
		.create();
		emailDialog.show();
	}
	
	/**
	 * company detail and jobs due to all jobs
	 */
	final void loadCompanyJobs(){
		// Company details are looked up by branch, not by company name.
		TaskLauncher.startCompanyDetail(new CompanyDetailCallback(this), branch);
	}
	
	final void loadJobsPage(){
		// Requests the page number held in page, 20 items at a time; page is set back to 1
		// whenever another job is shown.
		TaskLauncher.startCompanyJobs(new CompanyJobsCallback(this), branch, page, pageSize);
	}
	
	private void favoriteJob(){
		// The save request takes a list, so the single job id is wrapped in a one-element list.
		List<String> list = new ArrayList<String>();
		list.add(jobId);
		loadingDialog.show();
		TaskLauncher.startSaveJobs(new AddCollectionCallback(this), 
		        UserSession.getUserId(), 
		        list);
	}
	
	private void applyJob(){
		// Does not apply directly; it starts a query for the signed-in user, and
		// JobDetailApplyCallback receives the result.
		loadingDialog.show();
		TaskLauncher.startQuery(new JobDetailApplyCallback(this), 
		        UserSession.getUserId());
	}
	
	private void unfavoriteJob(){
		loadingDialog.show();
		List<String> list = new ArrayList<String>();
		list.add(jobId);
		TaskLauncher.startCancelSavedJobs(new CancelCollectionCallback(this), UserSession.getUserId(), list);
	}
	
	private void showPreviousJob(){
		// Stops at index 0, so pressing previous on the first job does nothing.
		if(position != 0){
			position--;
			reloadJob();
		}
	}
	
	private void showNextJob(){
		// Stops at the last index. For example, with 5 jobs, position 4 is last; with an unknown
		// sourceFlag the count is 1, so next from position 0 does nothing.
		if(position != getJobCount() - 1){
			position++;
			reloadJob();
		}
	}
	
	private void reloadJob(){
		// reload new jobs, send position
		pagerAdapter.showLoading();
		viewPager.setCurrentItem(0, true);
		restoreCurrentJob();
		titleText.setText(Html.fromHtml(StringUtils.toHtml(companyName)));
		jobLoaded = false;
		companyLoaded = false;
		page = 1;

		// delay to wait view show then send it
		sendPositionMessage();
	}
	
	private void restoreCurrentJob(){
		// Each case replaces jobIds with just the new job, so apply and email act only on the job
		// on screen; an unknown flag leaves every field unchanged.
		switch(sourceFlag){
		case 111:
			jobModels = JobSearchHelper.getJobList().get(position);
			jobId = jobModels.getId();
			jobIds.clear();
			jobIds.add(jobId);
			branch = jobModels.getBranch();
			companyName = jobModels.getComName();
			break;
		case 222:
			jobModels = JobDetailFormatter.getJobs().get(position);
			jobId = jobModels.getId();
			jobIds.clear();
			jobIds.add(jobId);
			branch = jobModels.getBranch();
			companyName = jobModels.getComName();
			break;
		case 333:
			jobModels = ShareCache.getJobModels().get(position);
			jobId = jobModels.getId();
			jobIds.clear();
			jobIds.add(jobId);
			branch = jobModels.getBranch();
			companyName = jobModels.getComName();
			break;
		case 444:
			jobModels = JobListStore.getJobs().get(position);
			jobId = jobModels.getId();
			jobIds.clear();
			jobIds.add(jobId);
			branch = jobModels.getBranch();
			companyName = jobModels.getComName();
			break;
		}
	}
	
	private int getJobCount(){
		// Defaults to 1 when sourceFlag matches no list.
		int count = 1;
		switch(sourceFlag){
		case 111:
			count = JobSearchHelper.getJobList().size();
			break;
		case 222:
			count = JobDetailFormatter.getJobs().size();
			break;
		case 333:
			count = ShareCache.getJobModels().size();
			break;
		case 444:
			count = JobListStore.getJobs().size();
			break;
		}
		return count;
	}
	
	private void sendPositionMessage(){
		// Message code 55 carries the new position in arg1 and is delivered after 500 ms.
		Message msg = Message.obtain();
		msg.arg1 = position;
		msg.what = 55;
		handler.sendMessageDelayed(msg, 500);
	}

	@Override
	protected void findViews() {
		titleText = (TextView)findViewById(R.id.title_text);
		backBtn = (ImageButton)findViewById(R.id.back_btn);
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		jobDetailBtn = (Button)findViewById(R.id.job_detail_btn);
		companyDescBtn = (Button)findViewById(R.id.company_description_btn);
		allJobBtn = (Button)findViewById(R.id.all_job_btn);
		applyLayout = (LinearLayout)findViewById(R.id.apply_btn);
		favLayout = (LinearLayout)findViewById(R.id.fav_btn);
		sendLayout = (LinearLayout)findViewById(R.id.send_btn);
		favIcon = (ImageView)findViewById(R.id.fav_icon);
		lastBtn = (ImageButton)findViewById(R.id.last_btn);
		nextBtn = (ImageButton)findViewById(R.id.next_btn);
		shareBtn = (ImageButton)findViewById(R.id.share_btn);
	}

	@Override
	protected void bindClicks() {
		jobDetailBtn.setOnClickListener(this);
		companyDescBtn.setOnClickListener(this);
		allJobBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
		lastBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be found and clicks bound before initFromIntent, which uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_detail2_activity);
		findViews();
		bindClicks();
		initFromIntent(getIntent());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login state is checked instead of resultCode, so returning from login without signing in
		// does nothing.
		switch(requestCode){
		case 11:
			// just favorite job
			if(UserSession.isLoggedIn(getApplicationContext())){
				if(!TextUtils.isEmpty(favoriteId)){
					if(favoriteId.equals(FilterConstants.NO_FAVORITE_ID)){
						favoriteJob();
					}
				}
			}
			break;
		case 22:
			 // has login
			if(UserSession.isLoggedIn(getApplicationContext())){
				// Request 22 retries applying once the user is signed in.
				applyJob();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Same exit path as the back button.
		if(resultChanged)
			setResult(JobDetailFormatter.requestCode);
		finish();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		String logJobId;
		// Every action except back logs its own analytics event through MobclickAgent before
		// acting.
		switch (view.getId()) {
		case R.id.back_btn:
			if(resultChanged)
				setResult(JobDetailFormatter.requestCode);
			finish();
			break;
		case R.id.apply_btn:
			logJobId = SearchJobIds.applyCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			
			if(UserSession.isLoggedIn(getApplicationContext())){
				applyJob();
			}else {
				// A signed-out user is sent to JobApplyNotLoginActivity with the job ids, started
				// without a result.
				intent = new Intent(this, JobApplyNotLoginActivity.class);
				intent.putExtra("job_ids", (Serializable)jobIds);
				startActivity(intent);
			}
			break;
		case R.id.share_btn:
			// Shares a plain-text message built from the company name, the job title and a job URL
			// made from shareKey and jobId.
			if(!StringUtils.isEmpty(shareKey)){
				logJobId = SearchJobIds.shareCode;
				com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, ShareCache.buildShareText(companyName, jobDetail.getJobTitle(), UrlBuilder.buildJobUrl(shareKey, jobId)));
				startActivity(intent);
			}
			break;
		case R.id.job_detail_btn:
			logJobId = SearchJobIds.jobDetailTabCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.company_description_btn:
			logJobId = SearchJobIds.companyTabCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.all_job_btn:
			logJobId = SearchJobIds.allJobsTabCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			viewPager.setCurrentItem(2, true);
			break;
		case R.id.last_btn:
			logJobId = SearchJobIds.lastJobCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			showPreviousJob();
			break;
		case R.id.fav_btn:
			logJobId = SearchJobIds.favoriteCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			if(UserSession.isLoggedIn(getApplicationContext())){
				// A signed-in user with favoriteId still empty gets no action, since the favorite
				// state is not known yet.
				if(!TextUtils.isEmpty(favoriteId)){
					if(favoriteId.equals(FilterConstants.NO_FAVORITE_ID)){
						favoriteJob();
					}else {
						unfavoriteJob();
					}						
				}
			}else {
				// A signed-out user logs in first, and onActivityResult continues the favorite
				// under request code 11.
				intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, 11);
			}
			break;
		case R.id.send_btn:
			logJobId = SearchJobIds.sendEmailCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			showEmailDialog();
			break;
		case R.id.next_btn:
			logJobId = SearchJobIds.nextJobCode;
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), logJobId);
			showNextJob();
			break;
		}
	}
}
