/*
 * Shows the resumes found on the external site, received as the "resume_list" extra, and imports
 * the one the user selects. ImportResumeItemClickListener is built with this activity, and
 * selectedIndex holds -1 until a row is chosen. The import button either shows an error toast or
 * sends the chosen resume's URL, title, attachment flag, key, source and user id to the server,
 * with the reply going to ImportResumeCreateCallback. The title shows the site name and the number
 * of resumes found.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.ImportResumeListAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ImportResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.List;

public class ImportResumeListActivity extends BaseActivity {

	private ImageButton backButton;
	private ImageButton importButton;
	private ListView listView;
	private TextView titleText;

	private List<ImportResumeListDto> resumeList;
	ImportResumeListAdapter adapter;
	private String source;
	private String key;
	String selectedTitle;
	/**
	 * -1 means no row has been chosen yet; the import button checks for it.
	 */
	int selectedIndex = -1;

	LoadingDialog loadingDialog;

	private void importResume(ImportResumeListDto resume){
		loadingDialog.show();
		// The title is stored in a field so that it outlives this call.
		selectedTitle = resume.getTitle();
		TaskLauncher.startImportResume(new ImportResumeCreateCallback(this), resume.getResumeUrl(), resume.getTitle(), key, source
				, resume.getIsAttachment(), UserSession.getUserId());
	}
	
	private void initList() {
		adapter = new ImportResumeListAdapter(getApplicationContext(),
				resumeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ImportResumeItemClickListener(this));
	}

	protected void bindViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		importButton = (ImageButton) findViewById(R.id.import_btn);
		listView = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.select_title);
	}

	protected void bindListeners() {
		backButton.setOnClickListener(this);
		importButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.import_btn:
			// Example: with three resumes and none picked, the index is still -1, so a toast
			// appears and no request is sent.
			if (selectedIndex != -1) {
				importResume(resumeList.get(selectedIndex));
			} else {
				ToastUtil.show(R.string.import_resume_imput_select_error);
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_list_activity);

		Intent intent = getIntent();
		// The list must be present, because its size is used in the title below.
		resumeList = (List<ImportResumeListDto>) intent.getSerializableExtra("resume_list");
		source = intent.getStringExtra("source");
		key = intent.getStringExtra("key");

		bindViews();
		bindListeners();

		// Created before any import can be started.
		loadingDialog = new LoadingDialog(this);

		initList();
		// The title string receives two values: the site name and the count, for example the site
		// name and 3 when three resumes were found.
		if (source.equals(FilterConstants.IMPORT_SITE_51JOB)) {
			titleText.setText(getString(R.string.import_resume_imput_select_title, 
					getString(R.string.qianchengwuyou), resumeList.size()));
		} else {
			titleText.setText(getString(R.string.import_resume_imput_select_title, 
					getString(R.string.zhilianzhaopin), resumeList.size()));
		}

	}

}
