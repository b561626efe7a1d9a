/*
 * Edits a resume's self assessment and career objective. onCreate reads the SelfAssDto from the
 * intent and keeps null texts as empty strings in assessment and careerObjective, which act as the
 * last saved values. It then finds the views, binds the listeners and fills the screen. OK copies
 * both edit boxes into the DTO and sends it through TaskLauncher with the resume id, source and
 * language, and SelfEvaluationSaveCallback handles the answer. Back compares the boxes with the
 * saved values: if either differs, it shows the save dialog with confirm and exit listeners;
 * otherwise it just finishes.
 */
package com.android.quanzhi.view.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.SelfAssDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.resume2.SaveResumeDialog;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

public class SelfEvaluationActivity extends BaseActivity {
    private ImageButton okButton;
    private ImageButton backButton;
    private EditText assessmentEdit;
    private EditText careerGoalsEdit;
    private TextView titleText;
    private TextView assessmentLabel;
    private TextView careerGoalsLabel;
    private SelfAssDto selfAssessment;
    private SaveResumeDialog exitDialog;
    LoadingDialog progressDialog;
    private String careerObjective;
    private String assessment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_evaluation_activity);

        // selfAssessment is dereferenced at once, so the intent must carry "self_assment".
        selfAssessment = (SelfAssDto) getIntent().getSerializableExtra("self_assment");
        assessment = selfAssessment.getAssessment();
        // Empty strings instead of null let confirmExit call equals without a null check.
        if (assessment == null) {
            assessment = "";
        }
        careerObjective = selfAssessment.getCareerObjective();
        if (careerObjective == null) {
            careerObjective = "";
        }

        findViews();
        bindListeners();
        initView();
    }

    private void initProgressDialog() {
        progressDialog = new LoadingDialog(this);
    }

    private void initView() {
        // The exit dialog is created before anything else in initView, so confirmExit can use it
        // whenever back is pressed.
        exitDialog = new SaveResumeDialog();
        initProgressDialog();
        
        setupTexts();

        if (selfAssessment != null) {
            // The boxes get the DTO's own values, which may be null, while the saved-value fields
            // hold "" in that case. An empty box and "" therefore compare as equal.
            assessmentEdit.setText(selfAssessment.getAssessment());
            careerGoalsEdit.setText(selfAssessment.getCareerObjective());
        }
    }

    private void setupTexts() {
        // A Chinese resume uses the plain strings, and every other language uses the _en strings
        // for the title, labels and hints.
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.self_evaluation_title));
            assessmentLabel.setText(getString(R.string.self_evaluation));
            careerGoalsLabel.setText(getString(R.string.career_goals));
            assessmentEdit.setHint(getString(R.string.self_evaluation_hint));
            careerGoalsEdit.setHint(getString(R.string.career_goals_hint));
        } else {
            titleText.setText(getString(R.string.self_evaluation_title_en));
            assessmentLabel.setText(getString(R.string.self_evaluation_en));
            careerGoalsLabel.setText(getString(R.string.career_goals_en));
            assessmentEdit.setHint(getString(R.string.self_evaluation_hint_en));
            careerGoalsEdit.setHint(getString(R.string.career_goals_hint_en));
        }
    }

    final void saveEvaluation() {
        // Updating the saved values here means a back press after saving compares against the new
        // text, not the text from the intent.
        assessment = assessmentEdit.getText().toString();
        careerObjective = careerGoalsEdit.getText().toString();
        selfAssessment.setAssessment(assessment);
        selfAssessment.setCareerObjective(careerObjective);
        submitEvaluation();
    }

    private void submitEvaluation() {
        // The loading dialog shows before the request starts.
        progressDialog.show();
        TaskLauncher.startUpdateSelfAssessment(
                new SelfEvaluationSaveCallback(this),
                ResumeCompletionHelper.getResumeId(),
                ResumeCompletionHelper.getResumeSource(),
                ResumeCompletionHelper.getResumeLanguage(),
                selfAssessment);
    }

    protected void findViews() {
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        assessmentEdit = (EditText) findViewById(R.id.self_evaluation_edit);
        careerGoalsEdit = (EditText) findViewById(R.id.career_goals_edit);
        titleText = (TextView) findViewById(R.id.title_text);
        assessmentLabel = (TextView) findViewById(R.id.self_evaluation);
        careerGoalsLabel = (TextView) findViewById(R.id.career_goals);
    }

    protected void bindListeners() {
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void confirmExit() {
        // Assessment is compared untrimmed, but the career objective is compared trimmed. For
        // example, if the saved goals are "" and the box holds "  ", this is not a change, while
        // the same spaces in the assessment box would open the save dialog.
        if (!assessment.equals(assessmentEdit.getText().toString())
                || !careerObjective.equals(careerGoalsEdit.getText().toString().trim())) {
            exitDialog.showSaveResumeDialog(this,
                    new SelfEvaluationConfirmListener(this),
                    new SelfEvaluationExitListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key runs the same unsaved-change check as the back button.
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                confirmExit();
                break;
            case R.id.ok_btn:
                saveEvaluation();
                break;
            default:
                break;
        }
    }

}
