/*
 * Lets the user browse external storage and upload one file of a requested type. onCreate reads
 * the "type" extra and starts ExternalStorageScanTask, which fills files off the main thread and
 * signals SdcardBrowserHandler to call showFileList. Tapping a directory pushes the current scroll
 * spot onto positionStack and reloads files in place. Back, or the back button, pops that spot and
 * loads the parent. Tapping a file under the size limit opens showUploadConfirm; its OK calls
 * uploadFiles, and UploadFileTask returns the result to the caller.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.quanzhi.R;
import com.android.quanzhi.common.FileNameUtils;
import com.android.quanzhi.controller.adapter.FileListAdapter;
import com.android.quanzhi.controller.dto.SdcardListPositionDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.BaseTask;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.network.FilePart;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SdcardBrowserActivity extends BaseActivity {
    private List<File> directories = new ArrayList();
    String fileType;
    FileListAdapter fileAdapter;
    /**
     * The list the adapter shows. loadDirectory clears and refills this same object, so the
     * adapter and the click and upload listeners all index into it.
     */
    List<File> files = new ArrayList();
    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * thread.
     */
    Handler handler = new SdcardBrowserHandler(this);
    ListView listView;
    LoadingDialog loadingView;
    private final int mode = 1;
    private AlertDialog noticeDialog;
    private BaseTask uploadRequest;
    private File currentDir;
    private ImageButton backButton;
    private ProgressBar progressBar;
    /**
     * Holds one entry for each directory entered below the root. An entry is pushed on entry and
     * popped on going back, and it records the list's scroll spot to restore.
     */
    List<SdcardListPositionDto> positionStack = new ArrayList();
    private List<File> plainFiles = new ArrayList();
    /**
     * scrollPosition and scrollTop are kept current by SdcardScrollListener and copied into
     * positionStack when a directory is opened.
     */
    int scrollPosition;
    int scrollTop;
    /**
     * Index into files of the last tapped row. The upload dialog, UploadConfirmListener and
     * UploadFileTask all read the chosen file from here.
     */
    int selectedPosition;

    final void uploadFiles(FilePart[] files, String type) {
        // The loading view shown here is dismissed by UploadFileTask in both its error path and
        // its result path.
        this.loadingView.show();
        this.uploadRequest = TaskLauncher.startUploadFile(new UploadFileTask(this), files, type, "", ResumeCompletionHelper.getResumeId(), ResumeCompletionHelper.getResumeSource());
    }

    final void showUploadConfirm() {
        // The dialog is built once and reused. Only its message, which names the file at
        // selectedPosition, is refreshed on each show.
        if (this.noticeDialog == null) {
            this.noticeDialog = new AlertDialog.Builder(this).setTitle(R.string.notice).setPositiveButton(R.string.ok, new UploadConfirmListener(this)).setNegativeButton(R.string.cancel, null).create();
        }
        this.noticeDialog.setMessage(getString(R.string.upload_notice_message, new Object[]{this.files.get(this.selectedPosition).getName()}));
        this.noticeDialog.show();
    }

    final void showFileList() {
        // A new adapter is made over the shared files list. Later navigation calls setFiles on
        // this adapter instead of replacing it.
        this.fileAdapter = new FileListAdapter(this.files, getApplicationContext());
        this.listView.setAdapter(this.fileAdapter);
        this.listView.setOnItemClickListener(new SdcardItemClickListener(this));
        this.listView.setOnScrollListener(new SdcardScrollListener(this));
        // Swaps the progress bar for the list once the first scan has finished.
        this.progressBar.setVisibility(View.GONE);
        this.listView.setVisibility(View.VISIBLE);
    }

    public List<File> loadDirectory(String fileName) {
        // Clearing all three lists first means a directory whose listFiles returns null yields an
        // empty list instead of stale entries.
        this.files.clear();
        this.directories.clear();
        this.plainFiles.clear();
        this.currentDir = new File(fileName);
        File[] files1 = this.currentDir.listFiles();
        if (files1 != null) {
            for (File file : files1) {
                // Only visible directories that had at least one entry at scan time are listed.
                // Hidden names with a leading dot are skipped, and plain files must match
                // fileType.
                if (file.isDirectory() && !file.getName().startsWith(".") && file.listFiles() != null && file.listFiles().length != 0) {
                    this.directories.add(file);
                } else if (file.isFile() && !file.getName().startsWith(".")) {
                    if (FileNameUtils.getInstance().isMatchingType(file, this.fileType)) {
                        this.plainFiles.add(file);
                    }
                }
            }
            // Directories and files are sorted separately and then joined, directories first. For
            // example, folder "b" with files "c.pdf" and "a.doc" gives [b, a.doc, c.pdf].
            Collections.sort(this.directories, new FileNameComparator(this));
            Collections.sort(this.plainFiles, new FileNameComparator(this));
            this.files.addAll(this.directories);
            this.files.addAll(this.plainFiles);
        }
        return this.files;
    }

    protected void findViews() {
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.listView = (ListView) findViewById(R.id.listView);
        this.backButton = (ImageButton) findViewById(R.id.back_btn);
    }

    protected void setListeners() {
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // At the storage root, back closes the screen instead of popping positionStack.
        if (this.currentDir.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getPath())) {
            finish();
            return;
        }
        // Pops the scroll spot saved when this directory was entered and reloads the parent into
        // the same adapter. It then restores that spot, so the list lands where the user left it.
        SdcardListPositionDto dto = this.positionStack.remove(this.positionStack.size() - 1);
        this.fileAdapter.setFiles(loadDirectory(this.currentDir.getParentFile().getAbsolutePath()));
        this.listView.setSelectionFromTop(dto.getScrollPostion(), dto.getScrollTop());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Same steps as onBackPressed, for the on-screen back button.
                if (!this.currentDir.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getPath())) {
                    SdcardListPositionDto dto = this.positionStack.remove(this.positionStack.size() - 1);
                    this.fileAdapter.setFiles(loadDirectory(this.currentDir.getParentFile().getAbsolutePath()));
                    this.listView.setSelectionFromTop(dto.getScrollPostion(), dto.getScrollTop());
                    return;
                }
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdcard_browser_activity);
        // fileType filters which files are listed and is sent with the upload, so it is read
        // before the scan thread starts.
        this.fileType = getIntent().getStringExtra("type");
        findViews();
        setListeners();
        this.loadingView = new LoadingDialog(this);
        // The scan runs on its own thread so listing a large tree does not block the UI. The list
        // appears when the handler receives message 1.
        new Thread(new ExternalStorageScanTask(this)).start();
    }
}
