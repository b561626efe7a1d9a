/*
 * Shows the section list of one resume for editing in Chinese or English and keeps both language
 * copies in step. onCreate reads the resume summary and language from the intent, binds views and
 * stores the id, language and source in ResumeCompletionHelper. It then builds two empty adapters
 * and requests the resume detail in both languages at once. applyResume picks a field
 * configuration from the resume's identity and type and splits the displayed sections into a
 * required list and an optional list. editField opens a section editor for the active language's
 * copy. onActivityResult writes the editor's Chinese and English results into chResume and
 * enResume and refreshes the row held in currentField.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.controller.adapter.ResumeFieldAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.EducationUpdateResultDto;
import com.android.quanzhi.controller.dto.LanguageUpdateResultDto;
import com.android.quanzhi.controller.dto.PersonalUpdateResultDto;
import com.android.quanzhi.controller.dto.ResumeCopyResultDto;
import com.android.quanzhi.controller.dto.ResumeDetailDto;
import com.android.quanzhi.controller.dto.ResumeDto;
import com.android.quanzhi.controller.dto.ResumeField;
import com.android.quanzhi.controller.dto.ResumeFieldDto;
import com.android.quanzhi.controller.dto.ResumeFieldListDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.SelfAssessmentUpdateResultDto;
import com.android.quanzhi.controller.dto.TargetJobUpdateResultDto;
import com.android.quanzhi.controller.dto.WorkExperienceUpdateResultDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.api.BaseTask;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class EditResumeActivity extends BaseActivity {
    /**
     * content
     */
    LinearLayout container;

    private ImageButton backButton;
    private ImageButton previewButton;

    TextView titleText;
    ProgressBar progressBar;

    private Button chButton;
    private Button enButton;

    /**
     * error
     */
    LinearLayout errorLayout;
    private Button retryButton;

    /**
     * list
     */
    private ListView requireList;
    private ListView optionalList;

    private AlertDialog renameDialog;

    /**
     * Handle of the pending detail request started by loadResumeDetail; each retry replaces it.
     */
    private BaseTask resumeRequest;

    /**
     * resume list data
     */
    private ResumeListDto resumeData;
    /**
     * Active language. It defaults to Chinese when the intent gives none, and any other value is
     * treated as English by the branches below.
     */
    private String language;

    /**
     * resume detail data
     */
    ResumeDetailDto resumeDetail;
    /**
     * Both language copies are kept together, because every editor result in onActivityResult sets
     * the Chinese and English halves at the same time.
     */
    ResumeDto enResume;
    ResumeDto chResume;
    /**
     * Current display name. rename overwrites it before the server replies, so a later rename
     * dialog shows the new name.
     */
    String resumeName;

    /**
     * field config
     */
    private ResumeFieldDto fieldConfig;

    /**
     * field list
     */
    private ResumeFieldAdapter requireAdapter;
    /**
     * Backing list of requireAdapter. buildFieldList only appends to it, and updateCompleteStatus
     * mutates its entries in place and then pushes the same list back to the adapter.
     */
    List<ResumeFieldListDto> requireFields;
    private ResumeFieldAdapter optionalAdapter;
    List<ResumeFieldListDto> optionalFields;
    /**
     * Incremented once per row added to the matching list, so each count equals the size of its
     * list as long as rows are added only through addField.
     */
    int requireCount = 0;
    int optionalCount = 0;

    LoadingDialog loadingDialog;
    /**
     * Row whose completion flags updateCompleteStatus overwrites. It must point at the section
     * whose editor is returning before onActivityResult handles a result.
     */
    ResumeFieldListDto currentField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_resume_activity2);
        Intent intent = getIntent();
        // Must be non-null. setupResume and loadResumeDetail read its id, source and name right
        // away.
        resumeData = (ResumeListDto)intent.getSerializableExtra("resume_data");
        language = intent.getStringExtra("language");
        if(TextUtils.isEmpty(language)) {
            language = FilterConstants.LANGUAGE_CHINESE;
        }

        // Order matters: setupResume writes to titleText and the buttons, so the views must be
        // bound first. loadResumeDetail goes last, after the adapters exist.
        bindViews();
        setListeners();
        setupResume();
        loadResumeDetail();
    }

    protected void bindViews() {
        container = (LinearLayout)findViewById(R.id.container);
        backButton = (ImageButton)findViewById(R.id.back_btn);
        previewButton = (ImageButton)findViewById(R.id.preview_btn);
        titleText = (TextView)findViewById(R.id.title_text);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        chButton = (Button)findViewById(R.id.ch_resume_btn);
        enButton = (Button)findViewById(R.id.en_resume_btn);
        //error
        errorLayout = (LinearLayout)findViewById(R.id.error_layout);
        retryButton = (Button)errorLayout.findViewById(R.id.retry_btn);
        //list
        requireList = (ListView)findViewById(R.id.require_list);
        optionalList = (ListView)findViewById(R.id.optional_list);
    }

    protected void setListeners() {
        backButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        chButton.setOnClickListener(this);
        enButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed edits change nothing, and no completion status is recomputed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 0–8 are the same section numbers that buildFieldList passes to
                // addField, for example 3 for education. Each case copies that section's Chinese
                // and English halves and their completion statuses.
                case 0:
                    if (null != data) {
                        PersonalUpdateResultDto person =(PersonalUpdateResultDto)data.getSerializableExtra("personal_info");
                        chResume.setPersonalInformation(person.getCn());
                        enResume.setPersonalInformation(person.getEn());
                        updateCompleteStatus(person.getCn().getCompleteStatus(), person.getEn().getCompleteStatus());
                    }
                    break;
                case 1:
                    if (null != data) {
                        TargetJobUpdateResultDto target = (TargetJobUpdateResultDto)data.getSerializableExtra("target_job");
                        chResume.setTargetJob(target.getCn());
                        enResume.setTargetJob(target.getEn());
                        updateCompleteStatus(target.getCn().getCompleteStatus(), target.getEn().getCompleteStatus());
                    }
                    break;
                case 2:
                    if (null != data) {
                        WorkExperienceUpdateResultDto workExperience = (WorkExperienceUpdateResultDto)data.getSerializableExtra("work_experience");
                        chResume.setWorkExperience(workExperience.getCn());
                        enResume.setWorkExperience(workExperience.getEn());
                        updateCompleteStatus(workExperience.getCn().getCompleteStatus(), workExperience.getEn().getCompleteStatus());
                    }
                    break;
                case 3:
                    if (null != data) {
                        EducationUpdateResultDto education = (EducationUpdateResultDto)data.getSerializableExtra("education");
                        chResume.setEducationBackground(education.getCn());
                        enResume.setEducationBackground(education.getEn());
                        updateCompleteStatus(education.getCn().getCompleteStatus(), education.getEn().getCompleteStatus());
                    }
                    break;
                case 4:
                    if (null != data) {
                        SelfAssessmentUpdateResultDto assessment = (SelfAssessmentUpdateResultDto)data.getSerializableExtra("self_assment");
                        chResume.setSelfAssessment(assessment.getCn());
                        enResume.setSelfAssessment(assessment.getEn());
                        updateCompleteStatus(assessment.getCn().getCompleteStatus(), assessment.getEn().getCompleteStatus());
                    }
                    break;
                case 5:
                    if (null != data) {
                        LanguageUpdateResultDto language = (LanguageUpdateResultDto)data.getSerializableExtra("language");
                        chResume.setLanguageCapability(language.getCn());
                        enResume.setLanguageCapability(language.getEn());
                        updateCompleteStatus(language.getCn().getCompleteStatus(), language.getEn().getCompleteStatus());
                    }
                    break;
                case 6:
                    if (null != data) {
                        ResumeCopyResultDto copy = (ResumeCopyResultDto)data.getSerializableExtra("resume_past");
                        chResume.setPastResume(copy.getCn());
                        enResume.setPastResume(copy.getEn());
                        updateCompleteStatus(copy.getCn().getCompleteStatus(), copy.getEn().getCompleteStatus());
                    }
                    break;
                // Upload (7) and attachments (8) share one file list across both languages, so a
                // single status is derived and applied to both.
                case 7:
                    if(null != data) {
                        List file = (List)data.getSerializableExtra("file_list");
                        chResume.getUploadFile().setUploadGridfs(file);
                        enResume.getUploadFile().setUploadGridfs(file);
                        // Example: a returned list with 2 files gives COMPLETE for both languages.
                        // A null or empty list gives INCOMPLETE.
                        String status = (file == null || file.size() == 0) ? FilterConstants.COMPLETE_STATUS_INCOMPLETE : FilterConstants.COMPLETE_STATUS_COMPLETE;
                        updateCompleteStatus(status, status);
                    }
                    break;
                case 8:
                    if(null != data) {
                        List attachs = (List)data.getSerializableExtra("file_list");
                        chResume.getAttachment().setAttachGridfs(attachs);
                        enResume.getAttachment().setAttachGridfs(attachs);
                        String status = (attachs == null || attachs.size() == 0) ? FilterConstants.COMPLETE_STATUS_INCOMPLETE : FilterConstants.COMPLETE_STATUS_COMPLETE;
                        updateCompleteStatus(status, status);
                    }
                    break;
                default:
                    break;
            }
            // Runs after any successful result, including an unknown request code. It recomputes
            // overall completion from the updated copies and the current fieldConfig.
            ResumeCompletionHelper.applyCompleteStatus(resumeData, fieldConfig, chResume, enResume);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.preview_btn:
                // Each tap logs an analytics event with the umeng MobclickAgent before acting.
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10068);
                Intent intent = new Intent(this, ResumePreviewActivity.class);
                intent.putExtra("resume_id", resumeData.getId());
                intent.putExtra("resume_name", resumeData.getName());
                // The preview opens in whichever language is active at the time of the tap.
                intent.putExtra("resume_language", language);
                startActivity(intent);
                break;
            case R.id.ch_resume_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10066);
                // Switching language changes only labels, styles and adapter language. No data is
                // reloaded, because both copies are already held.
                language = FilterConstants.LANGUAGE_CHINESE; //CN
                updateLanguageButtons();
                break;
            case R.id.en_resume_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10067);
                language = FilterConstants.langEnglish; //EN
                updateLanguageButtons();
                break;
            case R.id.retry_btn:
                // Hides the error view and shows the spinner again before re-requesting the
                // detail.
                progressBar.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadResumeDetail();
                break;
            case R.id.title_text:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10065);
                // Opens the dialog prefilled with the current name, which may already reflect an
                // earlier rename in this session.
                showRenameDialog(resumeName);
            default:
                break;
        }
    }

    /**
     * apply resume
     * @param resume
     */
    void applyResume(ResumeDto resume) {
        // remember identity and type of the resume
        ResumeCompletionHelper.setResumeIdentity(resume.getIdentity());
        // Identity and type are stored in ResumeCompletionHelper so that editors opened later can
        // read them.
        ResumeCompletionHelper.setResumeType(resume.getType());
        ResumeField resumeFieldConfig = DataRepository.getResumeField();
        // White-collar resumes choose their config by type: standard, paste or upload. If the type
        // matches none of these, fieldConfig keeps its previous value. Blue-collar resumes always
        // use the paste config, and every other identity uses the student config.
        if (resume.getIdentity().equals(FilterConstants.USER_TYPE_WHITE_COLLAR)) {
            if (resume.getType().equals(FilterConstants.resumeTypeStandard)) {
                fieldConfig = resumeFieldConfig.getWhiteCollarStanded(); //standard
            } else if (resume.getType().equals(FilterConstants.resumeTypePaste)) {
                fieldConfig = resumeFieldConfig.getWhiteCollarPaste(); //paste
            } else if (resume.getType().equals(FilterConstants.resumeTypeUpload)) {
                fieldConfig = resumeFieldConfig.getWhiteCollarUploadFile(); //upload
            }
        } else if (resume.getIdentity().equals(FilterConstants.USER_TYPE_BLUE_COLLAR)) {
            fieldConfig = resumeFieldConfig.getBlueCollarPaste();
        } else {
            fieldConfig = resumeFieldConfig.getStudent();
        }
        // The rows must be built before they are handed to the adapters; setData receives the same
        // list objects filled here.
        buildFieldList();
        requireAdapter.setData(requireFields);
        optionalAdapter.setData(optionalFields);
    }

    /**
     * edit field
     * @param field
     */

    void editField(ResumeFieldListDto field) {
        // The editor receives the copy for the active language, and any non-Chinese value selects
        // enResume.
        if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
            ResumeCompletionHelper.startFieldEditor(this, field, chResume, fieldConfig);
        } else {
            ResumeCompletionHelper.startFieldEditor(this, field, enResume, fieldConfig);
        }
    }

    private void showRenameDialog(String resumeName) {
        // The EditText is handed to the positive-button listener, so the typed name is read from
        // it when OK is pressed.
        View renameContentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.v_rename_dialog_content, null);
        EditText nameEdit = (EditText)renameContentView.findViewById(R.id.name);
        nameEdit.setText(resumeName);
        // The dialog is kept in renameDialog. Each call builds a new one and replaces the previous
        // reference.
        renameDialog = new AlertDialog.Builder(this)
            .setTitle(R.string.rename)
            .setView(renameContentView)
            .setPositiveButton(R.string.ok, new RenameResumeClickListener(this, nameEdit))
            .setNegativeButton(R.string.cancel, null).create();
        renameDialog.show();
    }

    private void updateCompleteStatus(String cnStatus, String enStatus) {
        // Sets both languages' flags on the same row object, which is why re-setting the unchanged
        // lists is enough to redraw either adapter.
        currentField.setCompleteCh(cnStatus);
        currentField.setCompleteEn(enStatus);
        requireAdapter.setData(requireFields);
        optionalAdapter.setData(optionalFields);
    }

    /**
     * add field
     * @param fieldNameCh
     * @param fieldNameEn
     * @param field
     * @param whichList
     */
    private void addField(String fieldNameCh, String fieldNameEn, String completeStatusCh, String completeEn, int field, String whichList) {
        // Builds one row holding both language names and statuses, so the adapter can switch
        // language without rebuilding rows.
        ResumeFieldListDto jsonObject = new ResumeFieldListDto();
        jsonObject.setFieldNameCh(fieldNameCh);
        jsonObject.setFieldNameEn(fieldNameEn);
        jsonObject.setCompleteCh(completeStatusCh);
        jsonObject.setCompleteEn(completeEn);
        jsonObject.setField(field);
        // Only an exact FIELD_REQUIRED value goes to the required list. Any other require value
        // lands in the optional list.
        if (whichList.equals(FilterConstants.FIELD_REQUIRED)) {
            jsonObject.setWhichList(whichList);
            requireCount++;
            requireFields.add(jsonObject);
        } else {
            jsonObject.setWhichList(whichList);
            optionalCount++;
            optionalFields.add(jsonObject);
        }
    }

    final void rename(String newResumeName) {
        resumeName = newResumeName;
        // The loading dialog is shown before the request starts, and ResumeSaveCallback receives
        // the outcome.
        loadingDialog.show();

        //rename resume
        TaskLauncher.startRenameResume(new ResumeSaveCallback(this),
            ResumeCompletionHelper.getResumeId(),
            ResumeCompletionHelper.getResumeSource(),
            newResumeName
        );
    }

    private void setupResume() {
        loadingDialog = new LoadingDialog(EditResumeActivity.this);
        // These values are shared state: the section editors, and rename below, read the id,
        // source and language back from ResumeCompletionHelper.
        ResumeCompletionHelper.setResumeId(resumeData.getId());
        ResumeCompletionHelper.setResumeLanguage(language);
        ResumeCompletionHelper.setResumeSource(resumeData.getSource());
        resumeName = resumeData.getName();
        titleText.setText(resumeName);
        // The adapters must exist before updateLanguageButtons, because it calls setLanguage on
        // both of them.
        setupAdapters();
        updateLanguageButtons();
    }

    private void setupAdapters() {
        requireFields = new ArrayList<ResumeFieldListDto>();
        optionalFields = new ArrayList<ResumeFieldListDto>();
        requireAdapter = new ResumeFieldAdapter(getApplicationContext(), requireFields);
        requireList.setAdapter(requireAdapter);
        requireAdapter.setLanguage(language);
        optionalAdapter = new ResumeFieldAdapter(getApplicationContext(), optionalFields);
        optionalList.setAdapter(optionalAdapter);
        optionalAdapter.setLanguage(language);
        // The two lists use different click listener classes, but both receive this activity.
        requireList.setOnItemClickListener(new ResumeFieldItemClickListener(this));
        optionalList.setOnItemClickListener(new ResumeFieldAltItemClickListener(this));
    }

    private void updateLanguageButtons() {
        updateButtonStyles();
        // The language is also pushed to the helper, so any editor opened next uses the new
        // language.
        ResumeCompletionHelper.setResumeLanguage(language);
        // In Chinese mode the buttons use the Chinese label strings, and otherwise the _en
        // strings. Both the active and inactive buttons are relabeled.
        if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
            chButton.setText(getString(R.string.ch_resume));
            enButton.setText(getString(R.string.en_resume));
        } else {
            chButton.setText(getString(R.string.ch_resume_en));
            enButton.setText(getString(R.string.en_resume_en));
        }
        requireAdapter.setLanguage(language);
        optionalAdapter.setLanguage(language);
    }

    /**
     * update button style
     */
    private void updateButtonStyles() {
        // Exactly one button gets the orange selected style with white text, and the other gets
        // the middle style with the grange text color.
        if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
            chButton.setBackgroundResource(R.drawable.layout_orange_seletor);
            chButton.setTextColor(getResources().getColor(R.color.white));
            enButton.setBackgroundResource(R.drawable.layout_middle_selector);
            enButton.setTextColor(getResources().getColor(R.color.background_grange));
        } else {
            chButton.setBackgroundResource(R.drawable.layout_middle_selector);
            chButton.setTextColor(getResources().getColor(R.color.background_grange));
            enButton.setBackgroundResource(R.drawable.layout_orange_seletor);
            enButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void buildFieldList() {
        // Sections are checked in a fixed order, 0 personal info through 8 attachments. A section
        // is listed only when its display flag equals FIELD_DISPLAYED, and its require value
        // decides the list. Each row's status comes from the matching section of chResume and
        // enResume, so both copies must be loaded before this runs.
        if (fieldConfig.getPersonalInfo().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.personal_info), getString(R.string.personal_info_en), chResume.getPersonalInformation().getCompleteStatus(), enResume.getPersonalInformation().getCompleteStatus(), 0, fieldConfig.getPersonalInfo().getRequire());
        }
        if (fieldConfig.getTargetJob().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.job_description_title), getString(R.string.job_description_title_en), chResume.getTargetJob().getCompleteStatus(), enResume.getTargetJob().getCompleteStatus(), 1, fieldConfig.getTargetJob().getRequire());
        }
        if (fieldConfig.getWorkExperience().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.work_experience), getString(R.string.work_experience_en), chResume.getWorkExperience().getCompleteStatus(), enResume.getWorkExperience().getCompleteStatus(), 2, fieldConfig.getWorkExperience().getRequire());
        }
        if (fieldConfig.getEducation().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.education), getString(R.string.education_en), chResume.getEducationBackground().getCompleteStatus(), enResume.getEducationBackground().getCompleteStatus(), 3, fieldConfig.getEducation().getRequire());
        }
        if (fieldConfig.getSelfAssessment().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.self_evaluation_title), getString(R.string.self_evaluation_title_en), chResume.getSelfAssessment().getCompleteStatus(), enResume.getSelfAssessment().getCompleteStatus(), 4, fieldConfig.getSelfAssessment().getRequire());
        }
        if (fieldConfig.getLanguage().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.language_level), getString(R.string.language_level_en), chResume.getLanguageCapability().getCompleteStatus(), enResume.getLanguageCapability().getCompleteStatus(), 5, fieldConfig.getLanguage().getRequire());
        }
        if (fieldConfig.getPasteTextResume().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.resume_copy), getString(R.string.resume_copy_en), chResume.getPastResume().getCompleteStatus(), enResume.getPastResume().getCompleteStatus(), 6, fieldConfig.getPasteTextResume().getRequire());
        }
        if (fieldConfig.getUploadFileResume().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.resume_upload), getString(R.string.resume_upload_en), chResume.getUploadFile().getCompleteStatus(), enResume.getUploadFile().getCompleteStatus(), 7, fieldConfig.getUploadFileResume().getRequire());
        }
        if (fieldConfig.getAttachments().getDisplay().equals(FilterConstants.FIELD_DISPLAYED)) {
            addField(getString(R.string.other_file), getString(R.string.other_file_en), chResume.getAttachment().getCompleteStatus(), enResume.getAttachment().getCompleteStatus(), 8, fieldConfig.getAttachments().getRequire());
        }
    }

    /**
     * load resume detail request
     */
    private void loadResumeDetail() {
        // Always asks for both languages in one request, whatever language is active, so that
        // switching language later needs no fetch.
        resumeRequest = TaskLauncher.startResumeDetail(new ResumeDetailCallback(this), resumeData.getId(), FilterConstants.langChineseEnglish, resumeData.getSource());
    }
}
