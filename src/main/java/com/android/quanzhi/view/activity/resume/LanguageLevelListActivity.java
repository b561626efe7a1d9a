/*
 * Lists the language entries of a resume and lets the user add an entry through
 * EditLanguageActivity or delete one after a confirmation dialog. onCreate reads the capability
 * DTO and the field definition from the intent, then runs findViews, bindListeners and initView in
 * that order, because initView needs the views. The languages list is shared with the adapter, and
 * when an edit screen returns, onActivityResult replaces it with the list for the current resume
 * language. Once updateResult is set, leaving the screen by the back key or the back button hands
 * it to the caller under "language" with RESULT_OK.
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
import com.android.quanzhi.controller.adapter.LanguageListAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.LanguageCapabilityDto;
import com.android.quanzhi.controller.dto.LanguageDto;
import com.android.quanzhi.controller.dto.LanguageUpdateResultDto;
import com.android.quanzhi.controller.dto.ResumeLanguageChildField;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LanguageLevelListActivity extends BaseActivity {
    private ImageButton backButton;
    /**
     * Stays null until an edit screen returns data, so a caller only gets a result after at least
     * one change.
     */
    LanguageUpdateResultDto updateResult;
    List<LanguageDto> languages;
    private TextView titleText;
    private ImageButton addButton;
    private ListView listView;
    ResumeLanguageChildField languageField;
    LoadingDialog progressDialog;
    LanguageListAdapter languageAdapter;
    LanguageCapabilityDto languageCapability;
    private AlertDialog deleteDialog;
    /**
     * Nothing in this class reads or writes this field; being package-private, it can be reached
     * from the other classes in this package.
     */
    int pendingIndex;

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

    private void setupList() {
        // update list view
        languageAdapter = new LanguageListAdapter(this.getApplicationContext(), languages, ResumeCompletionHelper.getResumeLanguage());
        listView.setAdapter(languageAdapter);
        listView.setOnItemClickListener(new LanguageItemClickListener(this));
        listView.setOnItemLongClickListener(new LanguageItemLongClickListener(this));
    }

    private void setupTitle() {
        // set title
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.language_level));
        } else {
            titleText.setText(getString(R.string.language_level_en));
        }
    }

    /**
     * Static package-level entry point, because deleteLanguage itself is private.
     */
    static void requestDelete(LanguageLevelListActivity activity, String id) {
        activity.deleteLanguage(id);
    }

    private void deleteLanguage(String id) {
        // The loading dialog shows before the request starts. LanguageDeleteCallback gets this
        // activity. The request takes the resume id and source from ResumeCompletionHelper, the
        // entry id, and the fixed code "3" as given.
        progressDialog.show();
        TaskLauncher.startCheck(
                new LanguageDeleteCallback(this),
                ResumeCompletionHelper.getResumeId(),
                ResumeCompletionHelper.getResumeSource(),
                id,
                "3");
    }

    final void showDeleteDialog() {
        // The dialog is built on the first call and reused after that. Cancel has no listener, so
        // it only closes the dialog, while OK goes to LanguageDeleteConfirmListener.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.language_delete_dialog_title)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new LanguageDeleteConfirmListener(this))
                    .create();
        }
        deleteDialog.show();
    }

    private void initView() {
        initProgressDialog();
        
        setupTitle();
        // update list view
        setupList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the add flow started in onClick. A cancelled result or null data
        // leaves both the list and updateResult unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                updateResult = (LanguageUpdateResultDto) data.getSerializableExtra("language");
                // A Chinese resume reads the cn part of the result, and every other language reads
                // the en part.
                if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                    languages = updateResult.getCn().getLanguage();
                } else {
                    languages = updateResult.getEn().getLanguage();
                }
                // The field and the adapter both get the new list, so both refer to the same data.
                languageAdapter.setLanguages(languages);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If nothing was edited, no result is set and the caller gets the default result.
        if (updateResult != null) {
            Intent data = new Intent();
            data.putExtra("language", updateResult);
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
                    data.putExtra("language", updateResult);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;
            case R.id.add_btn:
                // Sends an analytics event before the editor opens.
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10105);
                Intent intent = new Intent(LanguageLevelListActivity.this, EditLanguageActivity.class);
                // The editor gets the current capability DTO and the field definition. Its reply
                // arrives in onActivityResult under request code 1.
                intent.putExtra("language", languageCapability);
                intent.putExtra("language_field", languageField);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_level_list_activity);

        // get language data
        Intent intent = getIntent();
        languageField = (ResumeLanguageChildField) intent.getSerializableExtra("language_field");
        languageCapability = (LanguageCapabilityDto) intent.getSerializableExtra("language");
        // languageCapability is dereferenced right away, so the intent must carry "language".
        languages = languageCapability.getLanguage();
        // A missing list becomes an empty one, so the adapter starts with an empty list rather
        // than null.
        if (languages == null) {
            languages = new ArrayList<>();
        }

        findViews();
        bindListeners();
        initView();
    }
}
