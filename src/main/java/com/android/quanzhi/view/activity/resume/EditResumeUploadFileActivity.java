/*
 * Shows the files attached to the current resume for one file type, taken from the "type" extra,
 * and lets the user rename, download, delete or add them. The row listeners and dialog listeners
 * are separate classes built with this activity, and every file action reads fileList at
 * selectedIndex, so that index must point at the chosen row before any dialog or request runs.
 * Each server request goes through TaskLauncher with a callback object holding this activity,
 * after showLoading has shown the one shared loading dialog. Adding a file opens a file browser
 * for a result and appends what it returns. Leaving by either back path hands the current list
 * back to the caller.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.FileNameUtils;
import com.android.quanzhi.controller.adapter.ResumeFileListAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.sdcardBrowser.SdcardBrowserActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditResumeUploadFileActivity extends BaseActivity {

	/**
	 * Request code that onActivityResult matches to recognise the result coming back from the file
	 * browser.
	 */
	private final int REQUEST_ADD_FILE = 100;
	private final int MAX_FILE_COUNT = 3;

	/**
	 * Value of the "type" extra; compared with UPLOAD_FILE_TYPE_RESUME to choose between
	 * getFileName and getName, and also passed to the adapter, the browser and the server calls.
	 */
	String fileType;
	/**
	 * The same list instance is shared with the adapter and returned to the caller; onCreate
	 * guarantees it is never null.
	 */
	List<FileDto> fileList;

	ResumeFileListAdapter adapter;

	/**
	 * Row that the file actions work on; nothing here checks its bounds, so it must be a valid
	 * index into fileList.
	 */
	int selectedIndex;
	/**
	 * Written by showRenameDialog with the display form of the name and by showDownloadNotice with
	 * the raw name.
	 */
	String selectedFileName;

	private ImageButton backButton;
	private ImageButton addButton;
	private ListView listView;
	private TextView titleText;

	private AlertDialog fileOperateDialog;
	private AlertDialog renameDialog;
	private AlertDialog downloadNoticeDialog;
	LoadingDialog loadingDialog;
	
	private InputMethodManager inputMethodManager;

	/**
	 * Sends a rename request with the selected file's id, the new name, the file type and the
	 * current resume id and source; the reply goes to UploadFileRenameCallback.
	 */
	void uploadFile(String newFileName) {

		showLoading();
		TaskLauncher.startUpdateFileName(new UploadFileRenameCallback(this), fileList.get(selectedIndex).getFileId(),
				newFileName, fileType, ResumeCompletionHelper.getResumeId(), ResumeCompletionHelper.getResumeSource());

	}

	private void initTitle() {
		
		// Fetched here so that showRenameDialog can raise the keyboard later.
		inputMethodManager = (InputMethodManager) this
	    	.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Picks one of four titles from two choices: any type other than the resume type counts as
		// an other file, and any language other than Chinese gets the English string.
		if (fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
				titleText.setText(getString(R.string.resume_upload));
			} else {
				titleText.setText(getString(R.string.resume_upload_en));
			}
		} else {
			if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
				titleText.setText(getString(R.string.other_file));
			} else {
				titleText.setText(getString(R.string.other_file_en));
			}
		}
		// The list is set up only after the title, so it runs once per onCreate.
		initList();
	}

	private void initList() {
		// The adapter wraps fileList itself; onActivityResult appends to that list and then calls
		// setFiles.
		adapter = new ResumeFileListAdapter(getApplicationContext(), fileList, fileType);
		listView.setAdapter(adapter);

		// 点击文件，弹窗
		listView.setOnItemClickListener(new UploadFileItemClickListener(this));
		
		// 长按文件，弹窗
		listView.setOnItemLongClickListener(new UploadFileItemLongClickListener(this));
	}

	/**
	 * 点击文件弹出菜单
	 */
	final void showFileOperateMenu() {
		// Built once and reused for every later tap; the item listener receives this activity.
		if (fileOperateDialog == null) {
			fileOperateDialog = new AlertDialog.Builder(this).setItems(
					R.array.file_operate, new UploadFileOptionsListener(this))
					.create();
		}
		
		fileOperateDialog.show();
	}

	/**
	 * 重命名dialog
	 */
	final void showRenameDialog() {
		
		// A new view and dialog are built on each call, because the OK listener must hold the
		// EditText of this particular view.
		LayoutInflater layoutinflater = LayoutInflater
				.from(getApplicationContext());
		View view = layoutinflater.inflate(R.layout.v_rename_dialog_content, null);
		final EditText editText = (EditText) view.findViewById(R.id.name);
		if (fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
			// Resume files read getFileName and other files read getName; either value is passed
			// through getDisplayName before it is shown for editing.
			selectedFileName = FileNameUtils.getInstance().getDisplayName(fileList.get(selectedIndex).getFileName());
		} else {
			selectedFileName = FileNameUtils.getInstance().getDisplayName(fileList.get(selectedIndex).getName());
		}
		editText.setText(selectedFileName);
		// 默认选择到最后
		editText.setSelection(selectedFileName.length());
		
		// The OK listener gets the EditText so it can read the typed name when pressed.
		renameDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.rename).setView(view)
				.setPositiveButton(R.string.ok, new UploadFileRenameListener(this, editText))
				.setNegativeButton(R.string.cancel, new UploadFileCancelListener(this)).create();
		
	    renameDialog.show();
	    
	    /**
	     * 弹出软件盘
	     */
	    inputMethodManager.showSoftInput(editText, 1);
	}
	
	/**
	 * 下载提示
	 */
	final void showDownloadNotice(){
		// Created once; the title and buttons stay fixed, while the message is set again on every
		// call below.
		if (downloadNoticeDialog == null) {
			downloadNoticeDialog = new AlertDialog.Builder(this).setTitle(R.string.notice)
					.setPositiveButton(R.string.ok, new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									downLoadFile();
								}
							})
					.setNegativeButton(R.string.cancel, null)
					.create();
		}
		
		// Uses the raw stored name here, not the display form used by the rename dialog.
		if (fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME)) {
			selectedFileName = fileList.get(selectedIndex)
					.getFileName();
		} else {
			selectedFileName = fileList.get(selectedIndex)
					.getName();
		}
		
		// The file name fills the placeholder in download_notice_message, so a file named "cv.pdf"
		// shows that name in the prompt.
		downloadNoticeDialog.setMessage(getString(R.string.download_notice_message, selectedFileName));
		
		downloadNoticeDialog.show();
	}

	private void showLoading() {
		// Created lazily and shared by rename, delete and download; this method only shows it and
		// never dismisses it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
	}

	/**
	 * 删除确认
	 */
	final void shareFile() {
		// Builds a new confirmation dialog naming the selected file; OK is handled by
		// UploadFileConfirmListener, and Cancel only closes the dialog.
		FileDto file = fileList.get(selectedIndex);
		String name = fileType.equals(FilterConstants.UPLOAD_FILE_TYPE_RESUME) ? file.getFileName() : file.getName();
		new AlertDialog.Builder(this).setTitle(R.string.notice)
				.setMessage(getString(R.string.delete_upload_file_resume_message, name))
				.setPositiveButton(R.string.ok, new UploadFileConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * 文件删除
	 */
	void deleteFile() {
		// Sends a delete request for the selected file's id with the file type and resume id and
		// source; the reply goes to UploadFileDeleteCallback.
		showLoading();
		TaskLauncher.startDeleteFile(new UploadFileDeleteCallback(this), fileList.get(selectedIndex).getFileId(),
				fileType, ResumeCompletionHelper.getResumeId(), ResumeCompletionHelper.getResumeSource());
	}

	/**
	 * 文件下载
	 */
	final void downLoadFile() {
		showLoading();
		// Requests the selected file's content with the IS_PHOTO_NO flag; the reply goes to
		// UploadFileDownloadCallback.
		TaskLauncher.startGetFile(new UploadFileDownloadCallback(this), fileList.get(selectedIndex).getFileId(),
				FilterConstants.IS_PHOTO_NO);
	}

	protected void bindViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		addButton = (ImageButton) findViewById(R.id.add_btn);
		listView = (ListView) findViewById(R.id.listView);
	}

	protected void bindListeners() {

		// Both buttons route to onClick in this class.
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled browser or an empty result leaves the list unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}

		switch (requestCode) {
		case REQUEST_ADD_FILE:
			// Marks the resume center for reloading, appends the file from the "FILE" extra and
			// refreshes the adapter.
			ResumeCompletionHelper.setResumeCenterNeedOverload(true);
			FileDto newFile = (FileDto) data.getSerializableExtra("FILE");
			fileList.add(newFile);
			adapter.setFiles(fileList);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Returns the list under "file_list" with RESULT_OK, the same as the back button does, so
		// edits reach the caller either way.
		Intent intent = new Intent();
		intent.putExtra("file_list", (Serializable)fileList);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			Intent intent = new Intent();
			intent.putExtra("file_list", (Serializable)fileList);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.add_btn:
			// Logs an analytics event, then opens the browser with the file type and waits for a
			// result.
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10100);
			Intent intent1 = new Intent(this, SdcardBrowserActivity.class);
			intent1.putExtra("type", fileType);
			startActivityForResult(intent1, REQUEST_ADD_FILE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_resume_upload_file_activity);

		Intent intent = getIntent();
		// The "type" extra must be present, because initTitle and the dialogs call equals on it.
		fileType = intent.getStringExtra("type");
		fileList = (List<FileDto>) intent.getSerializableExtra("file_list");
		// A missing list becomes an empty one, so adding files still works.
		if (fileList == null) {
			fileList = new ArrayList<FileDto>();
		}

		// Views are bound before the listeners and the title use them.
		bindViews();
		bindListeners();
		initTitle();
	}

}
