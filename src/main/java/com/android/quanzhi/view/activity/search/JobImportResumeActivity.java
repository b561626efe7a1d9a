/*
 * Offers two ways to get a resume: importing from one of two external sites through
 * ImportResumeInputAccountActivity, or creating a standard, uploaded-file or pasted resume through
 * TaskLauncher.startAddResume. The user type held in the session decides which of the three
 * creation buttons appear. Creating a resume and getting any result for request code 11 both show
 * loadingDialog before starting a background task whose callback receives this activity.
 * loadingDialog is created in initResumeOptions, so both paths rely on onCreate having run first.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.controller.constant.FilterConstants.USER_TYPE_WHITE_COLLAR;
import static com.android.quanzhi.controller.constant.FilterConstants.USER_TYPE_BLUE_COLLAR;
import static com.android.quanzhi.controller.constant.FilterConstants.IMPORT_SITE_51JOB;
import static com.android.quanzhi.controller.constant.FilterConstants.IMPORT_SITE_ZHILIAN;
import static com.android.quanzhi.controller.constant.FilterConstants.resumeTypeStandard;
import static com.android.quanzhi.controller.constant.FilterConstants.resumeTypePaste;
import static com.android.quanzhi.controller.constant.FilterConstants.resumeTypeUpload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.resume.ImportResumeInputAccountActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import java.util.List;

public class JobImportResumeActivity extends BaseActivity {
	
	private LinearLayout standardResumeBtn;
	private LinearLayout fileResumeBtn;
	private LinearLayout copyResumeBtn;
	
	private ImageButton backBtn, import51jobBtn, importZhilianBtn;
	
	
	/**
	 * Last creation type the user chose; importResume also receives it as a parameter.
	 */
	String importType;
	List<String> jobIds;
	LoadingDialog loadingDialog;
	
	protected void bindViews() {
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		import51jobBtn = (ImageButton) findViewById(R.id.import_51job_btn);
		importZhilianBtn = (ImageButton) findViewById(R.id.import_zhilian_btn);
		standardResumeBtn = (LinearLayout) findViewById(R.id.standed_resume_btn);
		fileResumeBtn = (LinearLayout) findViewById(R.id.file_resume_btn);
		copyResumeBtn = (LinearLayout) findViewById(R.id.copy_resume_btn);
		
	}
	
	protected void setClickListeners() {
		backBtn.setOnClickListener(this);
		import51jobBtn.setOnClickListener(this);
		importZhilianBtn.setOnClickListener(this);
		standardResumeBtn.setOnClickListener(this);
		fileResumeBtn.setOnClickListener(this);
		copyResumeBtn.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for request code 11, whatever its result code, starts a new resume query
		// through loadResume.
		if (requestCode == 11) {
			loadResume();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_import_resume_activity);
		jobIds = (List<String>) getIntent().getSerializableExtra("jobs_id");
		bindViews();
		setClickListeners();
		
		// Needs the bound views, so it runs after bindViews.
		initResumeOptions();
	}

	private void initResumeOptions() {
		loadingDialog = new LoadingDialog(this);
		
		// Blue-collar users see only the paste option, white-collar users see all three, and any
		// other type sees only the standard option.
		if (UserSession.getUserType().equals(USER_TYPE_BLUE_COLLAR)) {
			standardResumeBtn.setVisibility(View.GONE);
			fileResumeBtn.setVisibility(View.GONE);
			copyResumeBtn.setVisibility(View.VISIBLE);
		} else if (UserSession.getUserType().equals(USER_TYPE_WHITE_COLLAR)) {
			standardResumeBtn.setVisibility(View.VISIBLE);
			fileResumeBtn.setVisibility(View.VISIBLE);
			copyResumeBtn.setVisibility(View.VISIBLE);
		} else {
			standardResumeBtn.setVisibility(View.VISIBLE);
			fileResumeBtn.setVisibility(View.GONE);
			copyResumeBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the loading dialog and queries the resumes of the current user, with
	 * ImportResumeCallback receiving the answer.
	 */
	private void loadResume() {
		loadingDialog.show();
		TaskLauncher.startQuery(new ImportResumeCallback(this), 
				UserSession.getUserId());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.import_51job_btn: // 导入51job简历
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10035);
			
			// Site imports hand off to another screen without waiting for a result, passing the
			// site constant under "source".
			Intent intent = new Intent(this, ImportResumeInputAccountActivity.class);
			intent.putExtra("source", IMPORT_SITE_51JOB);
			startActivity(intent);
			break;
		case R.id.import_zhilian_btn: // 导入智联简历
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10036);
			
			intent = new Intent(this, ImportResumeInputAccountActivity.class);
			intent.putExtra("source", IMPORT_SITE_ZHILIAN);
			startActivity(intent);
			break;
		case R.id.standed_resume_btn: // 导入标准简历
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10037);
			
			importType = resumeTypeStandard;
			importResume(importType);
			break;
		case R.id.file_resume_btn: // 导入文件简历
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10038);
			
			importType = resumeTypeUpload;
			importResume(importType);
			break;
		case R.id.copy_resume_btn: // 导入复制简历
			MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10039);
			
			importType = resumeTypePaste;
			importResume(importType);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the loading dialog and asks TaskLauncher to add a resume of the given type for the
	 * current user id and user type, with CreateResumeCallback receiving the result.
	 */
	private void importResume(String importType) {
		loadingDialog.show();
		
		TaskLauncher.startAddResume(new CreateResumeCallback(this), 
				UserSession.getUserId(), importType, 
				UserSession.getUserType());
	}

}
