/*
 * Lists the resume's education entries, taken from the EducationDto extra, and lets the user open
 * an entry, delete one through a confirmation dialog, or add one in EditEducationActivity. The add
 * screen returns an EducationUpdateResultDto. The list for the resume's current language is taken
 * from it, sorted with EducationDetailComparator and passed to the adapter. That result object is
 * kept in educationResult and handed back to the caller on exit only when such a result has
 * arrived; otherwise the activity finishes without setting a result. The row listeners and the
 * delete handlers are separate classes built with this activity.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.adapter.EducationListAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.EducationDetailDto;
import com.android.quanzhi.controller.dto.EducationDto;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.dto.ResumeEducationChildField;
import com.android.quanzhi.controller.resume2.EducationDetailComparator;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EducationListActivity extends BaseActivity {

	/**
	 * The original education data, which is also passed on to the add screen.
	 */
	EducationDto educationDto;
	/**
	 * Stays null until the add screen returns; the back paths rely on this to decide whether to
	 * send a result.
	 */
	EducationUpdateResultDto educationResult;
	List<EducationDetailDto> educationList;
	ResumeEducationChildField educationField;

	private ImageButton backButton;
	private ImageButton addButton;
	private ListView listView;
	private TextView titleText;

	EducationListAdapter adapter;

	int selectedIndex;

	private AlertDialog deleteDialog;
	LoadingDialog loadingDialog;

	/**
	 * Shows the loading dialog, then starts a check request with the resume id, the source,
	 * repeatId and the fixed argument "2"; the reply goes to EducationDeleteCallback.
	 */
	void loadEducation(String repeatId) {
		// loadingDialog is created in initViews, so this method must not run before onCreate has
		// finished.
		loadingDialog.show();
		TaskLauncher.startCheck(new EducationDeleteCallback(this), ResumeCompletionHelper.getResumeId(),
				ResumeCompletionHelper.getResumeSource(), repeatId, "2");
	}

	private void initLoading() {
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * The loading dialog is made first, so it exists before the list listeners can trigger any
	 * request.
	 */
	protected void initViews() {
		initLoading();
		updateTitle();
		initList();
	}
	
	private void updateTitle() {
		// Only the Chinese language gets the Chinese title; any other value falls back to the
		// English string.
		if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
			titleText.setText(getString(R.string.education));
		} else {
			titleText.setText(getString(R.string.education_en));
		}
	}

	private void initList() {
		adapter = new EducationListAdapter(getApplicationContext(), educationList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EducationItemClickListener(this));
		listView.setOnItemLongClickListener(new EducationItemLongClickListener(this));
	}

	/**
	 * 长按列表弹出删除对话框
	 */
	final void showDeleteDialog(){
		// Built once and reused; OK goes to EducationDeleteConfirmListener, and Cancel only closes
		// the dialog.
		if (deleteDialog == null) {
			deleteDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.education_delete_dialog_title)
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok, new EducationDeleteConfirmListener(this))
					.create();
		}
		
		deleteDialog.show();
	}

	protected void bindViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		addButton = (ImageButton) findViewById(R.id.add_btn);
		listView = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.title_text);
	}

	protected void bindListeners() {

		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the result code is checked here, so request 1 must come back with a non-null
		// "education" extra.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		// Request 1 is the add screen started from onClick.
		case 1:
			educationResult = (EducationUpdateResultDto) data
					.getSerializableExtra("education");
			// Takes the Chinese or the English education list, matching the resume language, from
			// the returned result.
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
				educationList = educationResult.getCn().getEducation();
			} else {
				educationList = educationResult.getEn().getEducation();
			}
			// Sorts the list in place before the adapter sees it.
			Collections.sort(educationList, new EducationDetailComparator());
			adapter.setData(educationList);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// For example, if the user backs out without adding anything, educationResult is still
		// null, so no result is set and the caller keeps its own data.
		if (educationResult != null) {
			Intent intent = new Intent();
			intent.putExtra("education", educationResult);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			if (educationResult != null) {
				Intent intent = new Intent();
				intent.putExtra("education", educationResult);
				setResult(RESULT_OK, intent);
			}
			finish();
			break;
		case R.id.add_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.addEducationClick);
			Intent intent = new Intent(this, EditEducationActivity.class);
			intent.putExtra("education", educationDto);
			intent.putExtra("education_field", educationField);
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.education_list_activity);

		Intent intent = getIntent();
		educationDto = (EducationDto) intent.getSerializableExtra("education");
		// The "education" extra must be present, since getEducation is called on it directly.
		educationList = educationDto.getEducation();
		educationField = (ResumeEducationChildField) intent
				.getSerializableExtra("education_field");

		// A null list becomes empty, so the adapter always gets a list.
		if (educationList == null) {
			educationList = new ArrayList<EducationDetailDto>();
		}

		bindViews();
		bindListeners();
		initViews();
	}

}
