/*
 * Lists the work experience entries of a resume and lets the user add an entry through
 * EditWorkExperienceActivity or delete one after a confirmation dialog. onCreate reads the
 * WorkExpDto and the field definition from the intent, then runs findViews, bindListeners and
 * initView in that order, because initView needs the views. The works list is shared with the
 * adapter, and when the editor returns under request code 1111, onActivityResult replaces it with
 * the list for the current resume language. Once updateResult is set, leaving by the back key or
 * the back button hands it to the caller under "work_experience" with RESULT_OK.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.adapter.WorkExperienceAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeWorkExperienceChildField;
import com.android.quanzhi.controller.dto.WorkDto;
import com.android.quanzhi.controller.dto.WorkExpDto;
import com.android.quanzhi.controller.dto.WorkExperienceUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceListActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleText;
    private ImageButton addButton;
    private ListView listView;
    WorkExpDto workExperience;
    List<WorkDto> works;
    /**
     * Stays null until the editor returns data, so a caller only gets a result after at least one
     * change.
     */
    WorkExperienceUpdateResultDto updateResult;
    ResumeWorkExperienceChildField workField;
    WorkExperienceAdapter workAdapter;
    private AlertDialog deleteDialog;
    /**
     * Nothing in this class reads or writes this field; being package-private, it can be reached
     * from the other classes in this package.
     */
    int pendingIndex;
    LoadingDialog progressDialog;

    private void initProgressDialog() {
        progressDialog = new LoadingDialog(this);
    }

    protected void findViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        addButton = (ImageButton) findViewById(R.id.add_btn);
        listView = (ListView) findViewById(R.id.listView);
    }

    protected void bindListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private void setupTitle() {
        // set title
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.work_experience));
        } else {
            titleText.setText(getString(R.string.work_experience_en));
        }
    }

    private void initView() {
        initProgressDialog();
        
        setupTitle();

        // update list view
        workAdapter = new WorkExperienceAdapter(this.getApplicationContext(), works, ResumeCompletionHelper.getResumeLanguage());
        listView.setAdapter(workAdapter);
        listView.setOnItemClickListener(new WorkItemClickListener(this));
        listView.setOnItemLongClickListener(new WorkItemLongClickListener(this));
    }

    final void showDeleteDialog() {
        // The dialog is built on the first call and reused after that. Cancel has no listener, so
        // it only closes the dialog, while OK goes to WorkDeleteConfirmListener.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.work_experience_delete_dialog_title)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new WorkDeleteConfirmListener(this))
                    .create();
        }
        deleteDialog.show();
    }

    /**
     * Static package-level entry point, because deleteWorkExperience itself is private.
     */
    static void requestDelete(WorkExperienceListActivity activity, String id) {
        activity.deleteWorkExperience(id);
    }

    private void deleteWorkExperience(String id) {
        // The loading dialog shows before the request starts. WorkDeleteCallback gets this
        // activity. The request takes the resume id and source, the entry id, and the fixed code
        // "1" as given.
        progressDialog.show();
        TaskLauncher.startCheck(
                new WorkDeleteCallback(this),
                ResumeCompletionHelper.getResumeId(),
                ResumeCompletionHelper.getResumeSource(),
                id,
                "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1111 matches the add flow started in onClick. Other request codes, a cancelled
            // result or null data leave the list and updateResult unchanged.
            if (requestCode == 1111) {
                if (data != null) {
                    updateResult = (WorkExperienceUpdateResultDto) data.getSerializableExtra("work_experience");

                    // A Chinese resume reads the cn part of the result, and every other language
                    // reads the en part.
                    if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        works = updateResult.getCn().getWork();
                    } else {
                        works = updateResult.getEn().getWork();
                    }

                    // The field and the adapter both get the new list, so both refer to the same
                    // data.
                    workAdapter.setWorkList(works);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If nothing was edited, no result is set and the caller gets the default result.
        if (updateResult != null) {
            Intent data = new Intent();
            data.putExtra("work_experience", updateResult);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Same result handling as onBackPressed, so the on-screen back button and the
                // hardware back key behave alike.
                if (updateResult != null) {
                    Intent data = new Intent();
                    data.putExtra("work_experience", updateResult);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;
            case R.id.add_btn:
                // Sends an analytics event before the editor opens.
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10092);
                Intent intent = new Intent(WorkExperienceListActivity.this, EditWorkExperienceActivity.class);
                // Unlike the language list, the editor gets only the field definition, not the
                // current WorkExpDto.
                intent.putExtra("work_field", workField);
                startActivityForResult(intent, 1111);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_experience_list_activity);

        Intent intent = getIntent();
        workField = (ResumeWorkExperienceChildField) intent.getSerializableExtra("work_field");
        workExperience = (WorkExpDto) intent.getSerializableExtra("work_experience");
        // workExperience is dereferenced at once, so the intent must carry "work_experience".
        works = workExperience.getWork();
        // A missing list becomes an empty one, so the adapter starts with an empty list rather
        // than null.
        if (works == null) {
            works = new ArrayList<>();
        }
        findViews();
        bindListeners();
        initView();
    }
}
