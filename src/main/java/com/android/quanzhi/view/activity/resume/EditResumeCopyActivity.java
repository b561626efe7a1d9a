/*
 * Edits the pasted plain-text body of a resume and saves it. The ResumePastDto and its field
 * config come from the intent. The language, resume id and source are read from
 * ResumeCompletionHelper, so that shared state must already be set when this screen opens. The
 * titles and hint follow the language. OK validates the text and sends the whole object through
 * TaskLauncher, and ResumeCopyCallback handles the reply.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeCopyChildField;
import com.android.quanzhi.controller.dto.ResumePastDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

public class EditResumeCopyActivity extends BaseActivity {
    private TextView titleText;
    private TextView contentTitle;
    private EditText editText;
    private String content;
    private ImageButton backButton;
    private ImageButton okButton;
    private ResumePastDto pastResume;
    private ResumeCopyChildField copyField;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_resume_copy_activity);

        Intent intent = getIntent();
        pastResume = (ResumePastDto)intent.getSerializableExtra("resume_past");
        copyField = (ResumeCopyChildField)intent.getSerializableExtra("copy_field");
        bindViews();
        setListeners();
        createLoadingDialog();
        init();
    }

    protected void bindViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        contentTitle = (TextView) findViewById(R.id.resume_content_title);
        editText = (EditText) findViewById(R.id.edit);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
    }

    protected void setListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void init() {
        createLoadingDialog();
        updateTitles();
        // Prefills the editor with the current pasted content from the passed object.
        editText.setText(pastResume.getContent());
    }

    private void updateTitles() {
        if(ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.resume_text));
            contentTitle.setText(getString(R.string.resume_text));
            editText.setHint(getString(R.string.resume_text_hint));
        } else {
            titleText.setText(getString(R.string.resume_text_en));
            contentTitle.setText(getString(R.string.resume_text_en));
            editText.setHint(getString(R.string.resume_text_hint_en));
        }
    }

    private void createLoadingDialog(){
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ok_btn:
                content = editText.getText().toString();

                // Empty text is rejected only when the content field is both required and shown.
                // Otherwise an empty string is accepted and saved.
                if(ResumeCompletionHelper.isFieldRequiredAndShown(copyField.getResumeContent()) && TextUtils.isEmpty(content)) {
                    if(ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        ToastUtil.show(R.string.copy_resume_empty);
                    } else {
                        ToastUtil.show(R.string.copy_resume_empty_en);
                    }
                } else {
                    // The DTO is updated before the request, so the submitted object carries the
                    // new text.
                    pastResume.setContent(content);
                    submitCopy();
                }
                break;
            default:
                break;
        }
    }

    private void submitCopy(){
        loadingDialog.show();

        // The id, source and language are read from the shared helper rather than from the intent.
        TaskLauncher.startUpdatePastResume(new ResumeCopyCallback(this),
            ResumeCompletionHelper.getResumeId(),
            ResumeCompletionHelper.getResumeSource(),
            ResumeCompletionHelper.getResumeLanguage(),
            pastResume
        );
    }
}
