/*
 * Lets the user edit the job-intention part of a resume: current industry, profession, last job
 * title and salary, plus wanted job types, industries, professions, cities, salary, start time and
 * keywords. onCreate takes a TargetJob and a per-field display config from the starting Intent,
 * keeps a snapshot of the TargetJob, binds the views and fills them through initViewData. Choices
 * made on the list screens come back through onActivityResult into the selected* RegularDto lists.
 * Text boxes and the two check buttons are read only when the user saves or goes back. saveJobInfo
 * turns everything back into codes, validates it and submits the TargetJob through TaskLauncher,
 * while handleBack writes the non-empty values into it and shows SaveResumeDialog instead of
 * finishing when it no longer matches the snapshot.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.MultiSelectCallback;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeTargetJobChildField;
import com.android.quanzhi.controller.dto.TargetJob;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.resume2.SaveResumeDialog;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;
import com.android.quanzhi.view.activity.regular.IndustryRegularActivity;
import com.android.quanzhi.view.activity.regular.ProfessionRegularActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * State lives in three layers that must stay in step. The first is the targetJob DTO that is sent
 * and compared. The second is the plain String and List fields that readTargetJob copies out of
 * it. The third is the selected* RegularDto lists and the two checked flags, which the UI changes
 * directly. saveJobInfo and handleBack rebuild the middle layer from the UI layer before writing
 * targetJob.
 */
public class EditJobInfoActivity extends BaseActivity {
    /**
     * The four picker callbacks are created in initCallbacks and handed to RegularPicker from
     * onClick, so they stay null until initViewData has run.
     */
    private MultiSelectCallback jobTypeCallback;
    private SingleSelectCallback jobDateCallback;
    private SingleSelectCallback currentSalaryTypeCallback;
    private SingleSelectCallback targetSalaryTypeCallback;
    private LinearLayout currentIndustryLayout;
    private LinearLayout currentProfessionLayout;
    private LinearLayout lastJobLayout;
    private LinearLayout currentSalaryLayout;
    private LinearLayout targetJobTypeLayout;
    private LinearLayout targetIndustryLayout;
    private LinearLayout targetProfessionLayout;
    private LinearLayout targetWorkPlaceLayout;
    private LinearLayout targetSalaryLayout; // 期望薪资布局
    private LinearLayout onBoardTimeLayout; // 可以上班时间布局
    private RelativeLayout keywordLayout;
    // 标题
    private TextView titleText;
    /**
     * The DTO received as the "target_job" extra. handleBack and saveJobInfo change it in place,
     * and submitTargetJob sends it; it is not rebuilt.
     */
    private TargetJob targetJob;
    /**
     * Snapshot taken in onCreate after the defaults are filled in, and only used by handleBack to
     * decide between the save dialog and finish(); it stays null if the copy throws.
     */
    private TargetJob originalTargetJob;
    // 返回按钮
    private ImageButton backButton;
    private ImageButton okButton;
    private ImageButton currentSalaryButton;
    private ImageButton negotiableButton;
    private LinearLayout currentSalaryTypeSelectLayout; // 薪资时间选择布局
    /**
     * Fields without an access modifier, like this one, are package-private, so other classes in
     * this package can read and assign them as well as this class.
     */
    TextView currentSalaryTypeText;
    TextView targetSalaryTypeText;
    private LinearLayout targetSalaryTypeSelectLayout; // 期望薪资时间类型选择布局
    private TextView jobText;
    private TextView workPlaceText;
    TextView jobDateText;
    private EditText lastJobEdit;
    private EditText currentSalaryEdit;
    private EditText targetSalaryEdit;
    private EditText jobKeywordEdit;
    private SaveResumeDialog resumeSubmitter;
    LoadingDialog loadingDialog;
    private RelativeLayout currentIndustryButton; // 现从事行业
    private RelativeLayout currentProfessionButton; // 现从事职业
    private RelativeLayout lastJobButton; // 上一份工作
    private RelativeLayout jobTypeButton; // 工作性质
    private RelativeLayout jobTradeButton; // 期望从事行业
    private RelativeLayout jobButton; // 期望职位
    private RelativeLayout workPlaceButton; // 期望工作地点
    private RelativeLayout jobDateButton; // 可以上班时间
    private TextView currentIndustryLabel;
    private TextView currentIndustryNecessary;
    private TextView currentProfessionLabel;
    private TextView lastJobLabel;
    private TextView currentSalaryLabel;
    private TextView currentSalaryValueText;
    private TextView jobTypeLabel;
    private TextView jobTradeLabel;
    private TextView jobLabel;
    private TextView workPlaceLabel;
    private TextView salaryLabel;
    private TextView jobDateLabel;
    private TextView jobKeywordLabel;
    private TextView negotiableLabel;
    private TextView currentIndustryText;
    private TextView currentProfessionText;
    TextView jobTypeText;
    private TextView jobTradeText;
    /**
     * Per-field config from the "target_job_field" extra. Its getDisplay values drive section
     * visibility in applyFieldDisplay, and isFieldRequiredAndShown on each child field decides in
     * checkRequiredFields whether an empty value blocks saving.
     */
    private ResumeTargetJobChildField targetJobField;
    /**
     * Working copies: readTargetJob fills them from targetJob, initViewData shows them, and
     * saveJobInfo and handleBack overwrite them from the widgets before writing them back.
     */
    private String currentJobTitle;
    private String currentSalary;
    String currentSalaryType;
    private String currentSalaryIsDisplay;
    private List<String> targetJobTypes;
    private List<String> targetJobIndustries;
    private List<String> targetJobProfessions;
    private List<String> targetJobCities;
    private String targetSalary;
    String targetSalaryType;
    private String targetSalaryNegotiable;
    /**
     * Within this class onBoardTime is only assigned in readTargetJob, yet saveJobInfo and
     * handleBack write it into targetJob, so it carries the stored value unless something outside
     * these methods changes it.
     */
    String onBoardTime;
    private String keyWords;
    /**
     * Placeholder shown for every empty selection, chosen in readTargetJob from the resume
     * language: Chinese gets choose_plz, any other language choose_plz_en.
     */
    String choosePleaseText;
    /**
     * These flags mirror the check and un_check images on the two buttons. initViewData sets them
     * from the stored flags, onClick toggles them, and only saveJobInfo and handleBack turn them
     * into FLAG_YES or FLAG_NO.
     */
    private boolean currentSalaryChecked = false;
    private boolean negotiableChecked = false;
    /**
     * The selected lists start empty, initSelectedRegulars fills them from stored codes, and
     * onActivityResult replaces them with the list screens' result. They are passed back out as
     * "select_list" so each list screen opens with the current choice. At save time each entry's
     * getDataValue becomes a stored code.
     */
    private List<RegularDto> selectedCities = new ArrayList<>();
    private List<RegularDto> selectedTargetProfessions = new ArrayList<>();
    private List<RegularDto> selectedTargetIndustries = new ArrayList<>();
    private List<RegularDto> selectedCurrentIndustries = new ArrayList<>();
    private List<RegularDto> selectedCurrentProfessions = new ArrayList<>();
    List<RegularDto> selectedJobTypes = new ArrayList<>();
    /**
     * Both start as empty lists, but readTargetJob replaces them with whatever TargetJob returns,
     * which may be null, so every later use checks for null before size().
     */
    private List<String> currentIndustries = new ArrayList<>();
    private List<String> currentProfessions = new ArrayList<>();

    /**
     * 初始化对话框
     */
    private void initLoadingDialog() {
        // Must exist before submitTargetJob calls show(); initViewData creates it right after
        // readTargetJob, long before the OK button can be tapped.
        loadingDialog = new LoadingDialog(this);
    }

    // 根据求职意向数据填充界面
    private void initViewData() {
        // Runs once from onCreate after initView. The order of the calls below matters:
        // readTargetJob comes first because the rest reads its fields and choosePleaseText.
        // initSelectedRegulars must come before the job-type text further down, which is built
        // from selectedJobTypes. initCallbacks must run before any tap reaches RegularPicker or
        // handleBack.
        if (UserSession.getUserType().equals(FilterConstants.USER_TYPE_OPTIONAL_INDUSTRY)) {
            // Only the required marker is hidden, and INVISIBLE keeps its space in the layout;
            // whether an empty current industry blocks saving still depends on targetJobField in
            // checkRequiredFields.
            currentIndustryNecessary.setVisibility(View.INVISIBLE);
        }
        readTargetJob();
        initLoadingDialog();
        applyFieldDisplay();
        applyLanguageTexts();
        initSelectedRegulars();
        initCallbacks();
        // Normalises the wanted salary type to one of the two known values. Empty type becomes the
        // default and the stored amount is kept, so a type of "" with amount 8000 shows 8000 with
        // the default type. A type outside the two known ones also becomes the default but the
        // amount box is blanked, so a stored amount is never shown next to a type other than the
        // one it was saved with.
        if (TextUtils.isEmpty(targetSalaryType)) {
            targetSalaryType = FilterConstants.SALARY_TYPE_DEFAULT;
            targetSalaryEdit.setText(targetSalary);
        } else if (!targetSalaryType.equals(FilterConstants.SALARY_TYPE_DEFAULT)
                && !targetSalaryType.equals(FilterConstants.SALARY_TYPE_ALTERNATE)) {
            targetSalaryType = FilterConstants.SALARY_TYPE_DEFAULT;
            targetSalaryEdit.setText("");
        } else {
            targetSalaryEdit.setText(targetSalary);
        }
        // The label comes from RegularManager for the already normalised type, so it always names
        // one of the two known salary types.
        targetSalaryTypeText.setText(
                RegularManager.getSalaryMonthName(targetSalaryType, ResumeCompletionHelper.getResumeLanguage()));
        // Same normalisation as for the wanted salary, applied to the current salary type and the
        // current salary box.
        if (TextUtils.isEmpty(currentSalaryType)) {
            currentSalaryType = FilterConstants.SALARY_TYPE_DEFAULT;
            currentSalaryEdit.setText(currentSalary);
        } else if (!currentSalaryType.equals(FilterConstants.SALARY_TYPE_DEFAULT)
                && !currentSalaryType.equals(FilterConstants.SALARY_TYPE_ALTERNATE)) {
            currentSalaryType = FilterConstants.SALARY_TYPE_DEFAULT;
            currentSalaryEdit.setText("");
        } else {
            currentSalaryEdit.setText(currentSalary);
        }
        currentSalaryTypeText.setText(
                RegularManager.getSalaryMonthName(currentSalaryType, ResumeCompletionHelper.getResumeLanguage()));
        jobKeywordEdit.setText(keyWords);
        // Names are joined with a space before each one, so ["A", "B"] shows as " A B"; a null or
        // empty code list shows the placeholder instead. The same join is used for the wanted
        // industries and professions below.
        if (currentIndustries != null && currentIndustries.size() != 0) {
            List<String> names = new ArrayList<>();
            names = RegularManager.getIndustryNames(currentIndustries, ResumeCompletionHelper.getResumeLanguage());
            String text = "";
            for (String name : names) {
                text = text + " " + name;
            }
            currentIndustryText.setText(text);
        } else {
            currentIndustryText.setText(choosePleaseText);
        }
        if (currentProfessions != null && currentProfessions.size() != 0) {
            List<String> names = new ArrayList<>();
            names = RegularManager.getProfessionNames(currentProfessions, ResumeCompletionHelper.getResumeLanguage());
            String text = "";
            for (String name : names) {
                text = text + " " + name;
            }
            currentProfessionText.setText(text);
        } else {
            currentProfessionText.setText(choosePleaseText);
        }
        lastJobEdit.setText(currentJobTitle);
        // The null check is on targetJobTypes but the text is built from selectedJobTypes, each
        // name followed by a space, so two types X and Y show as "X Y ". A non-null but empty list
        // yields "" and falls back to the placeholder.
        if (targetJobTypes != null) {
            String text = "";
            for (RegularDto dto : selectedJobTypes) {
                text = text + dto.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()) + " ";
            }
            if (!TextUtils.isEmpty(text)) {
                jobTypeText.setText(text);
            } else {
                jobTypeText.setText(choosePleaseText);
            }
        } else {
            jobTypeText.setText(choosePleaseText);
        }
        if (targetJobIndustries != null && targetJobIndustries.size() != 0) {
            List<String> names = new ArrayList<>();
            names = RegularManager.getIndustryNames(targetJobIndustries, ResumeCompletionHelper.getResumeLanguage());
            String text = "";
            for (String name : names) {
                text = text + " " + name;
            }
            jobTradeText.setText(text);
        } else {
            jobTradeText.setText(choosePleaseText);
        }
        if (targetJobProfessions != null && targetJobProfessions.size() != 0) {
            List<String> names = new ArrayList<>();
            names = RegularManager.getProfessionNames(targetJobProfessions, ResumeCompletionHelper.getResumeLanguage());
            String text = "";
            for (String name : names) {
                text = text + " " + name;
            }
            jobText.setText(text);
        } else {
            jobText.setText(choosePleaseText);
        }
        // When codes exist but getDistrictNames returns null or nothing, workPlaceText is left
        // with whatever text the layout gave it rather than the placeholder.
        if (targetJobCities != null && targetJobCities.size() != 0) {
            List<String> names = new ArrayList<>();
            names = RegularManager.getDistrictNames(targetJobCities, ResumeCompletionHelper.getResumeLanguage());
            if (names != null && names.size() != 0) {
                String text = "";
                for (String name : names) {
                    text = text + " " + name;
                }
                workPlaceText.setText(text);
            }
        } else {
            workPlaceText.setText(choosePleaseText);
        }
        // onBoardTime holds a stored code; RegularManager maps it to a display name in the resume
        // language, and an empty code shows the placeholder.
        if (!TextUtils.isEmpty(onBoardTime)) {
            jobDateText.setText(RegularManager.getOnboardTimeName(onBoardTime, ResumeCompletionHelper.getResumeLanguage()));
        } else {
            jobDateText.setText(choosePleaseText);
        }
        // Only an exact FLAG_YES counts as checked; null or any other value shows the unchecked
        // image and clears the flag.
        if (currentSalaryIsDisplay != null && currentSalaryIsDisplay.equals(FilterConstants.FLAG_YES)) {
            currentSalaryButton.setImageResource(R.drawable.check);
            currentSalaryChecked = true;
        } else {
            currentSalaryButton.setImageResource(R.drawable.un_check);
            currentSalaryChecked = false;
        }
        if (targetSalaryNegotiable != null && targetSalaryNegotiable.equals(FilterConstants.FLAG_YES)) {
            negotiableButton.setImageResource(R.drawable.check);
            negotiableChecked = true;
        } else {
            negotiableButton.setImageResource(R.drawable.un_check);
            negotiableChecked = false;
        }
    }

    /**
     * Copies every TargetJob field into the working fields so the rest of initViewData reads plain
     * fields, and picks the placeholder text for the resume language.
     */
    private void readTargetJob() {
        currentIndustries = targetJob.getCurrentIndustries();
        currentProfessions = targetJob.getCurrentProfessions();
        currentJobTitle = targetJob.getCurrentJobTitle();
        currentSalary = targetJob.getCurrentSalary();
        currentSalaryType = targetJob.getCurrentSalaryType();
        currentSalaryIsDisplay = targetJob.getCurrentSalaryIsDisplay();
        targetJobTypes = targetJob.getTargetJobType();
        targetJobIndustries = targetJob.getTargetJobIndustries();
        targetJobProfessions = targetJob.getTargetJobProfessions();
        targetJobCities = targetJob.getTargetJobCity();
        targetSalary = targetJob.getTargetSalary();
        targetSalaryType = targetJob.getTargetSalaryType();
        targetSalaryNegotiable = targetJob.getTargetSalaryNegotiable();
        onBoardTime = targetJob.getOnBoardTime();
        keyWords = targetJob.getKeyWords();
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            choosePleaseText = getString(R.string.choose_plz);
        } else {
            choosePleaseText = getString(R.string.choose_plz_en);
        }
    }

    // 按字段配置设置各布局的显示
    private void applyFieldDisplay() {
        // The && binds tighter than ||, so the top selector background applies when identity and
        // type are both the primary values, or when identity is the secondary value alone. Each
        // section below is then shown or hidden by its own display value from targetJobField.
        if (ResumeCompletionHelper.getResumeIdentity().equals(FilterConstants.RESUME_TYPE_PRIMARY)
                && ResumeCompletionHelper.getResumeType().equals(FilterConstants.RESUME_SUB_TYPE_PRIMARY)
                || ResumeCompletionHelper.getResumeIdentity().equals(FilterConstants.RESUME_TYPE_SECONDARY)) {
            jobTypeButton.setBackgroundResource(R.drawable.layout_top_selector);
        }
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getCurrentIndustries().getDisplay(), currentIndustryLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getCurrentProfessions().getDisplay(), currentProfessionLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getCurrentJobTitle().getDisplay(), lastJobLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getCurrentSalary().getDisplay(), currentSalaryLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getTargetJobType().getDisplay(), targetJobTypeLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getTargetJobIndustries().getDisplay(), targetIndustryLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getTargetJobProfessions().getDisplay(), targetProfessionLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getTargetJobCity().getDisplay(), targetWorkPlaceLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getTargetSalary().getDisplay(), targetSalaryLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getOnBoardTime().getDisplay(), onBoardTimeLayout);
        ResumeCompletionHelper.applyDisplayVisibility(targetJobField.getKeyWords().getDisplay(), keywordLayout);
    }

    // 按语言设置界面文字
    private void applyLanguageTexts() {
        // Chinese resumes get the plain string resources, and every other language gets the _en
        // variants. Both salary boxes share one hint.
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.job_description_title));
            currentIndustryLabel.setText(getString(R.string.current_industry));
            currentProfessionLabel.setText(getString(R.string.current_profession));
            lastJobLabel.setText(getString(R.string.last_job));
            currentSalaryLabel.setText(getString(R.string.current_salary));
            currentSalaryEdit.setHint(getString(R.string.expect_salary_hint));
            targetSalaryEdit.setHint(getString(R.string.expect_salary_hint));
            currentSalaryValueText.setText(getString(R.string.current_salary_not_show));
            jobTypeLabel.setText(getString(R.string.expect_job_type));
            jobTradeLabel.setText(getString(R.string.expect_job_trade));
            jobLabel.setText(getString(R.string.expect_job));
            workPlaceLabel.setText(R.string.expect_work_place);
            salaryLabel.setText(getString(R.string.expect_salary));
            jobDateLabel.setText(getString(R.string.job_date));
            jobKeywordLabel.setText(getString(R.string.job_keyword));
            jobKeywordEdit.setHint(getString(R.string.job_keyword_hint));
            negotiableLabel.setText(getString(R.string.negotiable));
        } else {
            titleText.setText(getString(R.string.job_description_title_en));
            currentIndustryLabel.setText(getString(R.string.current_industry_en));
            currentProfessionLabel.setText(getString(R.string.current_profession_en));
            lastJobLabel.setText(getString(R.string.last_job_en));
            currentSalaryLabel.setText(getString(R.string.current_salary_en));
            currentSalaryEdit.setHint(getString(R.string.expect_salary_hint_en));
            targetSalaryEdit.setHint(getString(R.string.expect_salary_hint_en));
            currentSalaryValueText.setText(getString(R.string.current_salary_not_show_en));
            jobTypeLabel.setText(getString(R.string.expect_job_type_en));
            jobTradeLabel.setText(getString(R.string.expect_job_trade_en));
            jobLabel.setText(getString(R.string.expect_job_en));
            workPlaceLabel.setText(R.string.expect_work_place_en);
            salaryLabel.setText(getString(R.string.expect_salary_en));
            jobDateLabel.setText(getString(R.string.job_date_en));
            jobKeywordLabel.setText(getString(R.string.job_keyword_en));
            jobKeywordEdit.setHint(getString(R.string.job_keyword_hint_en));
            negotiableLabel.setText(getString(R.string.negotiable_en));
        }
    }

    // 将已保存的值转换为选择项
    private void initSelectedRegulars() {
        // Each stored code is turned into a RegularDto through the matching RegularManager.find*
        // call, and a null code list is skipped. The results are appended to the existing lists,
        // so a second call would add every entry again.
        if (targetJob.getCurrentIndustries() != null) {
            for (String value : targetJob.getCurrentIndustries()) {
                selectedCurrentIndustries.add(RegularManager.findIndustry(value));
            }
        }
        if (targetJob.getCurrentProfessions() != null) {
            for (String value : targetJob.getCurrentProfessions()) {
                selectedCurrentProfessions.add(RegularManager.findProfession(value));
            }
        }
        if (targetJob.getTargetJobCity() != null) {
            for (String value : targetJob.getTargetJobCity()) {
                selectedCities.add(RegularManager.findDistrict(value));
            }
        }
        if (targetJob.getTargetJobIndustries() != null) {
            for (String value : targetJob.getTargetJobIndustries()) {
                selectedTargetIndustries.add(RegularManager.findIndustry(value));
            }
        }
        if (targetJob.getTargetJobProfessions() != null) {
            for (String value : targetJob.getTargetJobProfessions()) {
                selectedTargetProfessions.add(RegularManager.findProfession(value));
            }
        }
        if (targetJob.getTargetJobType() != null) {
            for (String value : targetJob.getTargetJobType()) {
                selectedJobTypes.add(RegularManager.findJobType(value));
            }
            return;
        }
    }

    // 校验并保存求职意向
    final void saveJobInfo() {
        // Validates the form and submits it. First it rebuilds the working fields from the
        // selections and widgets, then runs checkRequiredFields, then checks keyword lengths, and
        // only after both pass writes targetJob and submits. A failed check returns before
        // targetJob is touched, though the working fields have already been overwritten.
        currentIndustries = new ArrayList<>();
        for (RegularDto dto : selectedCurrentIndustries) {
            currentIndustries.add(dto.getDataValue());
        }
        currentProfessions = new ArrayList<>();
        for (RegularDto dto : selectedCurrentProfessions) {
            currentProfessions.add(dto.getDataValue());
        }
        currentJobTitle = lastJobEdit.getText().toString();
        // The current salary is not trimmed while the wanted salary below is, so a current salary
        // of only spaces counts as filled in checkRequiredFields, whose TextUtils.isEmpty is false
        // for "  ".
        currentSalary = currentSalaryEdit.getText().toString();
        if (currentSalaryChecked) {
            currentSalaryIsDisplay = FilterConstants.FLAG_YES;
        } else {
            currentSalaryIsDisplay = FilterConstants.FLAG_NO;
        }
        targetJobIndustries = new ArrayList<>();
        for (RegularDto dto : selectedTargetIndustries) {
            targetJobIndustries.add(dto.getDataValue());
        }
        targetJobProfessions = new ArrayList<>();
        for (RegularDto dto : selectedTargetProfessions) {
            targetJobProfessions.add(dto.getDataValue());
        }
        targetJobCities = new ArrayList<>();
        for (RegularDto dto : selectedCities) {
            targetJobCities.add(dto.getDataValue());
        }
        targetJobTypes = new ArrayList<>();
        for (RegularDto dto : selectedJobTypes) {
            targetJobTypes.add(dto.getDataValue());
        }
        targetSalary = targetSalaryEdit.getText().toString().trim();
        if (negotiableChecked) {
            targetSalaryNegotiable = FilterConstants.FLAG_YES;
        } else {
            targetSalaryNegotiable = FilterConstants.FLAG_NO;
        }
        // Keywords are read and length-checked only after the required fields pass, so a missing
        // field's toast always wins over a keyword toast.
        if (checkRequiredFields()) {
            keyWords = jobKeywordEdit.getText().toString().trim();
            // Splits on the ASCII comma only. Any piece longer than 30 characters aborts with a
            // toast in the resume language. "java,android" gives pieces of 4 and 7 and passes. An
            // empty box yields a single empty piece and also passes. A full-width comma does not
            // split, so "a，b" is checked as one piece.
            String[] keywordArray = keyWords.split(",");
            for (String keyword : keywordArray) {
                if (keyword.length() > 30) {
                    if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        ToastUtil.show(R.string.keyword_too_long);
                        return;
                    }
                    ToastUtil.show(R.string.keyword_too_long_en);
                    return;
                }
            }
            // Every field is written, empty ones included, so a box or selection the user cleared
            // is also cleared in targetJob; handleBack, by contrast, keeps the old value.
            targetJob.setCurrentIndustries(currentIndustries);
            targetJob.setCurrentProfessions(currentProfessions);
            targetJob.setCurrentJobTitle(currentJobTitle);
            targetJob.setCurrentSalary(currentSalary);
            targetJob.setCurrentSalaryType(currentSalaryType);
            targetJob.setCurrentSalaryIsDisplay(currentSalaryIsDisplay);
            targetJob.setTargetJobType(targetJobTypes);
            targetJob.setTargetJobIndustries(targetJobIndustries);
            targetJob.setTargetJobProfessions(targetJobProfessions);
            targetJob.setTargetJobCity(targetJobCities);
            targetJob.setTargetSalary(targetSalary);
            targetJob.setTargetSalaryType(targetSalaryType);
            targetJob.setTargetSalaryNegotiable(targetSalaryNegotiable);
            targetJob.setOnBoardTime(onBoardTime);
            targetJob.setKeyWords(keyWords);
            // The activity stays open here; submitTargetJob only shows the loading dialog and
            // starts the task.
            submitTargetJob();
            return;
        }
    }

    // 校验必填项，未通过时提示
    private boolean checkRequiredFields() {
        // Checks fields in a fixed order: current industries, current professions, last job title,
        // current salary, wanted job types, wanted professions, wanted cities, wanted salary. A
        // list passes when non-empty or when its field is not required-and-shown. A text fails
        // only when empty and required-and-shown. The first failure shows its toast in the resume
        // language and returns false. Wanted industries, start time and keywords are not checked
        // here.
        boolean valid = false;
        if (currentIndustries != null && currentIndustries.size() != 0
                || !ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getCurrentIndustries())) {
            if (currentProfessions != null && currentProfessions.size() != 0
                    || !ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getCurrentProfessions())) {
                // From here the nesting mixes two styles: text fields test for failure first and
                // toast in their branch, while list fields test for success first and toast in the
                // else branch that closes them further down.
                if (TextUtils.isEmpty(currentJobTitle)
                        && ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getCurrentJobTitle())) {
                    if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        ToastUtil.show(R.string.last_job_empty);
                    } else {
                        ToastUtil.show(R.string.last_job_empty_en);
                    }
                } else if (TextUtils.isEmpty(currentSalary)
                        && ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getCurrentSalary())) {
                    if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        ToastUtil.show(R.string.current_salary_empty);
                    } else {
                        ToastUtil.show(R.string.current_salary_empty_en);
                    }
                } else if (targetJobTypes != null && targetJobTypes.size() != 0
                        || !ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getTargetJobType())) {
                    if (targetJobProfessions != null && targetJobProfessions.size() != 0
                            || !ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getTargetJobProfessions())) {
                        if (targetJobCities != null && targetJobCities.size() != 0
                                || !ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getTargetJobCity())) {
                            if (TextUtils.isEmpty(targetSalary)
                                    && ResumeCompletionHelper.isFieldRequiredAndShown(targetJobField.getTargetSalary())) {
                                if (ResumeCompletionHelper.getResumeLanguage()
                                        .equals(FilterConstants.LANGUAGE_CHINESE)) {
                                    ToastUtil.show(R.string.target_salary_empty);
                                } else {
                                    ToastUtil.show(R.string.target_salary_empty_en);
                                }
                            } else {
                                // The only place valid becomes true, reached only when every
                                // earlier test in the chain has passed.
                                valid = true;
                            }
                        } else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                            ToastUtil.show(R.string.target_job_city_empty);
                        } else {
                            ToastUtil.show(R.string.target_job_city_empty_en);
                        }
                    } else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                        ToastUtil.show(R.string.target_profession_empty);
                    } else {
                        ToastUtil.show(R.string.target_profession_empty_en);
                    }
                } else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                    ToastUtil.show(R.string.target_job_type_empty);
                } else {
                    ToastUtil.show(R.string.target_job_type_empty_en);
                }
            } else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                ToastUtil.show(R.string.current_profession_empty);
            } else {
                ToastUtil.show(R.string.current_profession_empty_en);
            }
        } else if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            ToastUtil.show(R.string.current_industry_empty);
        } else {
            ToastUtil.show(R.string.current_industry_empty_en);
        }
        return valid;
    }

    private void submitTargetJob() {
        // Shows the loading dialog before the task starts, which is why initLoadingDialog must
        // have run first.
        loadingDialog.show();
        // Sends the resume id, source and language from ResumeCompletionHelper together with
        // targetJob. TargetJobUpdateTask is given this activity.
        TaskLauncher.startUpdateTargetJob(new TargetJobUpdateTask(this), ResumeCompletionHelper.getResumeId(),
                ResumeCompletionHelper.getResumeSource(), ResumeCompletionHelper.getResumeLanguage(), targetJob);
    }

    private void initCallbacks() {
        // One SaveResumeDialog helper serves every back press. Each callback is bound to this
        // activity: job types use a multi-select callback, while start time and the two salary
        // types use single-select ones.
        resumeSubmitter = new SaveResumeDialog();
        jobTypeCallback = new JobInfoListCallback(this);
        jobDateCallback = new JobInfoItemCallback(this);
        targetSalaryTypeCallback = new JobInfoOptionCallback(this);
        currentSalaryTypeCallback = new JobInfoLevelCallback(this);
    }

    // 返回时保存已填写内容，有修改则提示
    private void handleBack() {
        // Collects the form the same way saveJobInfo does but writes only non-empty values into
        // targetJob. It then compares targetJob with the snapshot: a difference shows the save
        // dialog, and no difference finishes. No validation or submit happens here.
        currentIndustries = new ArrayList<>();
        for (RegularDto dto : selectedCurrentIndustries) {
            currentIndustries.add(dto.getDataValue());
        }
        currentProfessions = new ArrayList<>();
        for (RegularDto dto : selectedCurrentProfessions) {
            currentProfessions.add(dto.getDataValue());
        }
        currentJobTitle = lastJobEdit.getText().toString();
        currentSalary = currentSalaryEdit.getText().toString();
        if (currentSalaryChecked) {
            currentSalaryIsDisplay = FilterConstants.FLAG_YES;
        } else {
            currentSalaryIsDisplay = FilterConstants.FLAG_NO;
        }
        targetJobIndustries = new ArrayList<>();
        for (RegularDto dto : selectedTargetIndustries) {
            targetJobIndustries.add(dto.getDataValue());
        }
        targetJobProfessions = new ArrayList<>();
        for (RegularDto dto : selectedTargetProfessions) {
            targetJobProfessions.add(dto.getDataValue());
        }
        targetJobCities = new ArrayList<>();
        for (RegularDto dto : selectedCities) {
            targetJobCities.add(dto.getDataValue());
        }
        targetJobTypes = new ArrayList<>();
        for (RegularDto dto : selectedJobTypes) {
            targetJobTypes.add(dto.getDataValue());
        }
        targetSalary = targetSalaryEdit.getText().toString().trim();
        if (negotiableChecked) {
            targetSalaryNegotiable = FilterConstants.FLAG_YES;
        } else {
            targetSalaryNegotiable = FilterConstants.FLAG_NO;
        }
        // Keywords are trimmed and written without the 30-character check that saveJobInfo
        // applies.
        keyWords = jobKeywordEdit.getText().toString().trim();
        // Only non-empty values overwrite targetJob, so clearing a box keeps the earlier value.
        // Erasing a last job title of "Engineer" leaves "Engineer" in targetJob, and that erase
        // alone makes no difference in the comparison below.
        if (currentIndustries != null && currentIndustries.size() != 0) {
            targetJob.setCurrentIndustries(currentIndustries);
        }
        if (currentProfessions != null && currentProfessions.size() != 0) {
            targetJob.setCurrentProfessions(currentProfessions);
        }
        if (!TextUtils.isEmpty(currentJobTitle)) {
            targetJob.setCurrentJobTitle(currentJobTitle);
        }
        if (!TextUtils.isEmpty(currentSalary)) {
            targetJob.setCurrentSalary(currentSalary);
        }
        // The two flags, the wanted salary type and onBoardTime are written even when unchanged,
        // which is why onCreate fills defaults for them before taking the snapshot.
        targetJob.setCurrentSalaryIsDisplay(currentSalaryIsDisplay);
        if (targetJobTypes != null && targetJobTypes.size() != 0) {
            targetJob.setTargetJobType(targetJobTypes);
        }
        if (targetJobIndustries != null && targetJobIndustries.size() != 0) {
            targetJob.setTargetJobIndustries(targetJobIndustries);
        }
        if (targetJobProfessions != null && targetJobProfessions.size() != 0) {
            targetJob.setTargetJobProfessions(targetJobProfessions);
        }
        if (targetJobCities != null && targetJobCities.size() != 0) {
            targetJob.setTargetJobCity(targetJobCities);
        }
        if (!TextUtils.isEmpty(targetSalary)) {
            targetJob.setTargetSalary(targetSalary);
        }
        targetJob.setTargetSalaryType(targetSalaryType);
        targetJob.setTargetSalaryNegotiable(targetSalaryNegotiable);
        targetJob.setOnBoardTime(onBoardTime);
        if (!TextUtils.isEmpty(keyWords)) {
            targetJob.setKeyWords(keyWords);
        }
        // targetJob has already been changed above whichever branch runs. The confirm and cancel
        // listeners both receive this activity.
        if (ResumeCompletionHelper.isDtoChanged(originalTargetJob, targetJob)) {
            resumeSubmitter.showSaveResumeDialog(this, new JobInfoDialogConfirmListener(this), new JobInfoDialogCancelListener(this));
        } else {
            finish();
        }
    }

    /**
     * Binds every widget field, and must run before initListener and initViewData, which
     * dereference these fields.
     */
    protected void initView() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        currentSalaryButton = (ImageButton) findViewById(R.id.current_salary_btn);
        negotiableButton = (ImageButton) findViewById(R.id.negotiable_btn);
        jobTypeButton = (RelativeLayout) findViewById(R.id.job_type_btn);
        jobTradeButton = (RelativeLayout) findViewById(R.id.job_trade_btn);
        jobButton = (RelativeLayout) findViewById(R.id.job_btn);
        workPlaceButton = (RelativeLayout) findViewById(R.id.work_place_btn);
        jobDateButton = (RelativeLayout) findViewById(R.id.job_date_btn);
        targetSalaryEdit = (EditText) findViewById(R.id.target_salary_edit);
        jobKeywordEdit = (EditText) findViewById(R.id.job_keyword_edit);
        jobTypeText = (TextView) findViewById(R.id.job_type_text);
        jobTradeText = (TextView) findViewById(R.id.job_trade_text);
        jobText = (TextView) findViewById(R.id.job_text);
        workPlaceText = (TextView) findViewById(R.id.work_place_text);
        jobDateText = (TextView) findViewById(R.id.job_date_text);
        currentIndustryButton = (RelativeLayout) findViewById(R.id.current_industry_btn);
        currentProfessionButton = (RelativeLayout) findViewById(R.id.current_profession_btn);
        lastJobButton = (RelativeLayout) findViewById(R.id.last_job_btn);
        currentSalaryValueText = (TextView) findViewById(R.id.current_salary_text);
        currentIndustryLabel = (TextView) findViewById(R.id.current_industry);
        currentProfessionLabel = (TextView) findViewById(R.id.current_profession);
        currentSalaryLabel = (TextView) findViewById(R.id.current_salary);
        lastJobLabel = (TextView) findViewById(R.id.last_job);
        jobTypeLabel = (TextView) findViewById(R.id.job_type);
        jobTradeLabel = (TextView) findViewById(R.id.job_trade);
        jobLabel = (TextView) findViewById(R.id.job);
        workPlaceLabel = (TextView) findViewById(R.id.work_place);
        salaryLabel = (TextView) findViewById(R.id.salary);
        jobDateLabel = (TextView) findViewById(R.id.job_date);
        jobKeywordLabel = (TextView) findViewById(R.id.job_keyword);
        currentSalaryEdit = (EditText) findViewById(R.id.current_salary_edit);
        negotiableLabel = (TextView) findViewById(R.id.negotiable_text);
        currentIndustryText = (TextView) findViewById(R.id.current_industry_text);
        currentProfessionText = (TextView) findViewById(R.id.current_profession_text);
        lastJobEdit = (EditText) findViewById(R.id.last_job_edit);
        targetSalaryTypeSelectLayout = (LinearLayout) findViewById(R.id.target_salary_type_select_btn);
        currentSalaryTypeSelectLayout = (LinearLayout) findViewById(R.id.current_salary_type_select_btn);
        currentIndustryLayout = (LinearLayout) findViewById(R.id.current_industry_layout);
        currentProfessionLayout = (LinearLayout) findViewById(R.id.current_profession_layout);
        lastJobLayout = (LinearLayout) findViewById(R.id.last_job_layout);
        currentSalaryLayout = (LinearLayout) findViewById(R.id.current_salary_layout);
        targetJobTypeLayout = (LinearLayout) findViewById(R.id.target_job_type_layout);
        targetIndustryLayout = (LinearLayout) findViewById(R.id.target_industry_layout);
        targetProfessionLayout = (LinearLayout) findViewById(R.id.target_profession_layout);
        targetWorkPlaceLayout = (LinearLayout) findViewById(R.id.target_work_place_layout);
        targetSalaryLayout = (LinearLayout) findViewById(R.id.target_salary_layout);
        onBoardTimeLayout = (LinearLayout) findViewById(R.id.onboardtime_layout);
        keywordLayout = (RelativeLayout) findViewById(R.id.keyword_layout);
        currentIndustryNecessary = (TextView) findViewById(R.id.current_industry_necessary);
        targetSalaryTypeText = (TextView) findViewById(R.id.target_salary_type_text);
        currentSalaryTypeText = (TextView) findViewById(R.id.current_salary_type_text);
    }

    /**
     * The activity is passed as listener to each of these views, so every tap arrives in onClick
     * and is routed by view id. last_job_btn has no case there and falls to the default branch.
     */
    protected void initListener() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        currentSalaryButton.setOnClickListener(this);
        negotiableButton.setOnClickListener(this);
        jobTypeButton.setOnClickListener(this);
        jobTradeButton.setOnClickListener(this);
        jobButton.setOnClickListener(this);
        workPlaceButton.setOnClickListener(this);
        jobDateButton.setOnClickListener(this);
        currentIndustryButton.setOnClickListener(this);
        currentProfessionButton.setOnClickListener(this);
        lastJobButton.setOnClickListener(this);
        targetSalaryTypeSelectLayout.setOnClickListener(this);
        currentSalaryTypeSelectLayout.setOnClickListener(this);
    }

    /**
     * The cast from the "select_list" extra is unchecked, and hence the suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and results without data are ignored, so the earlier selection and
        // text stay as they were.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                // Request codes match those used in onClick: 1 work places, 2 wanted industries, 3
                // wanted professions, 4 current industries, 5 current professions. Each case
                // replaces its selected list with the returned one and shows the names joined by
                // commas without spaces; an empty list shows the placeholder.
                case 1:
                    {
                        // 期望工作地点
                        selectedCities = (List<RegularDto>) intent.getSerializableExtra("select_list");
                        StringBuilder builder = new StringBuilder();
                        if (selectedCities.size() != 0) {
                            for (int index = 0; index < selectedCities.size(); index++) {
                                builder.append(selectedCities.get(index)
                                        .getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
                                // A comma goes only between items, so two cities A and B show as
                                // "A,B" and a single city shows with no comma.
                                if (index != selectedCities.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            workPlaceText.setText(builder.toString());
                            break;
                        }
                        workPlaceText.setText(choosePleaseText);
                        break;
                    }
                case 2:
                    {
                        // 期望从事行业
                        selectedTargetIndustries = (List<RegularDto>) intent.getSerializableExtra("select_list");
                        StringBuilder builder = new StringBuilder();
                        if (selectedTargetIndustries.size() != 0) {
                            for (int index = 0; index < selectedTargetIndustries.size(); index++) {
                                builder.append(selectedTargetIndustries.get(index)
                                        .getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
                                if (index != selectedTargetIndustries.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            jobTradeText.setText(builder.toString());
                            break;
                        }
                        jobTradeText.setText(choosePleaseText);
                        break;
                    }
                case 3:
                    {
                        // 期望职位
                        selectedTargetProfessions = (List<RegularDto>) intent.getSerializableExtra("select_list");
                        StringBuilder builder = new StringBuilder();
                        if (selectedTargetProfessions.size() != 0) {
                            for (int index = 0; index < selectedTargetProfessions.size(); index++) {
                                builder.append(selectedTargetProfessions.get(index)
                                        .getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
                                if (index != selectedTargetProfessions.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            jobText.setText(builder.toString());
                            break;
                        }
                        jobText.setText(choosePleaseText);
                        break;
                    }
                case 4:
                    {
                        // 现从事行业
                        selectedCurrentIndustries = (List<RegularDto>) intent.getSerializableExtra("select_list");
                        StringBuilder builder = new StringBuilder();
                        if (selectedCurrentIndustries.size() != 0) {
                            for (int index = 0; index < selectedCurrentIndustries.size(); index++) {
                                builder.append(selectedCurrentIndustries.get(index)
                                        .getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
                                if (index != selectedCurrentIndustries.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            currentIndustryText.setText(builder.toString());
                            break;
                        }
                        currentIndustryText.setText(choosePleaseText);
                        break;
                    }
                case 5:
                    {
                        // 现从事职业
                        selectedCurrentProfessions = (List<RegularDto>) intent.getSerializableExtra("select_list");
                        StringBuilder builder = new StringBuilder();
                        if (selectedCurrentProfessions.size() != 0) {
                            for (int index = 0; index < selectedCurrentProfessions.size(); index++) {
                                builder.append(selectedCurrentProfessions.get(index)
                                        .getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
                                if (index != selectedCurrentProfessions.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            currentProfessionText.setText(builder.toString());
                            break;
                        }
                        currentProfessionText.setText(choosePleaseText);
                        break;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for every view registered in initListener; list screens return
        // through onActivityResult, and the picker dialogs use the callbacks from initCallbacks.
        switch (view.getId()) {
            case R.id.back_btn:
                handleBack();
                break;
            case R.id.ok_btn:
                saveJobInfo();
                break;
            case R.id.current_industry_btn:
                {
                    // Records an analytics event, then opens the industry list in limit mode with
                    // the current selection, the resume language and a TOTAL_COUNT of 3; the
                    // result returns as request 4.
                    com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_CURRENT_INDUSTRY);
                    Intent intent = new Intent(this, IndustryRegularActivity.class);
                    intent.setFlags(IndustryRegularActivity.MODE_WITH_LIMIT);
                    intent.putExtra("select_list", (Serializable) selectedCurrentIndustries);
                    intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                    intent.putExtra("TOTAL_COUNT", 3);
                    startActivityForResult(intent, 4);
                    break;
                }
            case R.id.current_profession_btn:
                {
                    com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_CURRENT_PROFESSION);
                    Intent intent = new Intent(this, ProfessionRegularActivity.class);
                    intent.setFlags(ProfessionRegularActivity.MODE_WITH_LIMIT);
                    intent.putExtra("select_list", (Serializable) selectedCurrentProfessions);
                    intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                    intent.putExtra("TOTAL_COUNT", 3);
                    startActivityForResult(intent, 5);
                    break;
                }
            case R.id.current_salary_type_select_btn:
                // The current and wanted salary type selectors both call showSingleChoice with 13
                // and differ only in the callback passed.
                RegularPicker.showSingleChoice(this, 13, currentSalaryTypeCallback, ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.current_salary_btn:
                // Flips the image and the flag together; the choice reaches targetJob only through
                // saveJobInfo or handleBack.
                if (currentSalaryChecked) {
                    currentSalaryButton.setImageResource(R.drawable.un_check);
                    currentSalaryChecked = false;
                    break;
                }
                currentSalaryButton.setImageResource(R.drawable.check);
                currentSalaryChecked = true;
                break;
            case R.id.job_type_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_JOB_TYPE);
                // Job types are picked in a dialog rather than an activity. It gets
                // selectedJobTypes and 8 and reports back through jobTypeCallback, so nothing
                // arrives in onActivityResult for them.
                RegularPicker.showMultiChoice(this, selectedJobTypes, 8, jobTypeCallback,
                        ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.job_trade_btn:
                {
                    com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_JOB_TRADE);
                    Intent intent = new Intent(this, IndustryRegularActivity.class);
                    // Wanted industries use the default mode with no TOTAL_COUNT, while wanted
                    // professions below use limit mode with a TOTAL_COUNT of 10.
                    intent.setFlags(IndustryRegularActivity.MODE_DEFAULT);
                    intent.putExtra("select_list", (Serializable) selectedTargetIndustries);
                    intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                    startActivityForResult(intent, 2);
                    break;
                }
            case R.id.job_btn:
                {
                    com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_JOB);
                    Intent intent = new Intent(this, ProfessionRegularActivity.class);
                    intent.setFlags(ProfessionRegularActivity.MODE_WITH_LIMIT);
                    intent.putExtra("select_list", (Serializable) selectedTargetProfessions);
                    intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                    intent.putExtra("TOTAL_COUNT", 10);
                    startActivityForResult(intent, 3);
                    break;
                }
            case R.id.work_place_btn:
                {
                    com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_WORK_PLACE);
                    Intent intent = new Intent(this, AreaRegularActivity.class);
                    // The area screen gets a raw flags value of 400 instead of a named mode
                    // constant.
                    intent.setFlags(400);
                    intent.putExtra("select_list", (Serializable) selectedCities);
                    intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                    startActivityForResult(intent, 1);
                    break;
                }
            case R.id.target_salary_type_select_btn:
                RegularPicker.showSingleChoice(this, 13, targetSalaryTypeCallback, ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.negotiable_btn:
                if (negotiableChecked) {
                    negotiableButton.setImageResource(R.drawable.un_check);
                    negotiableChecked = false;
                    break;
                }
                negotiableButton.setImageResource(R.drawable.check);
                negotiableChecked = true;
                break;
            case R.id.job_date_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.EVENT_JOB_DATE);
                // The start time picker is a single choice with 19 and jobDateCallback, and the
                // result does not pass through onActivityResult.
                RegularPicker.showSingleChoice(this, 19, jobDateCallback, ResumeCompletionHelper.getResumeLanguage());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.edit_job_info_activity);
        Intent intent = getIntent();
        // Both extras are required. targetJob is dereferenced on the next line, and targetJobField
        // is read in applyFieldDisplay without a null check.
        targetJobField = (ResumeTargetJobChildField) intent.getSerializableExtra("target_job_field");
        targetJob = (TargetJob) intent.getSerializableExtra("target_job");
        // Defaults are filled before the snapshot below, so the snapshot already holds the values
        // that handleBack always writes back for an untouched form.
        if (TextUtils.isEmpty(targetJob.getCurrentSalaryIsDisplay())) {
            targetJob.setCurrentSalaryIsDisplay(FilterConstants.FLAG_NO);
        }
        if (TextUtils.isEmpty(targetJob.getTargetSalaryNegotiable())) {
            targetJob.setTargetSalaryNegotiable(FilterConstants.FLAG_NO);
        }
        if (TextUtils.isEmpty(targetJob.getTargetSalaryType())) {
            targetJob.setTargetSalaryType(FilterConstants.SALARY_TYPE_DEFAULT);
        }
        // 保留原始数据，用于返回时判断是否有修改
        try {
            // Snapshot from SerializeUtil.deepCopy, used only by handleBack for comparison. Either
            // exception is printed and leaves originalTargetJob null.
            originalTargetJob = (TargetJob) SerializeUtil.deepCopy(targetJob);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        // Views must be bound before listeners are attached and before initViewData fills them.
        initView();
        initListener();
        initViewData();
        // The wanted salary box gets focus first.
        targetSalaryEdit.requestFocus();
    }
}
