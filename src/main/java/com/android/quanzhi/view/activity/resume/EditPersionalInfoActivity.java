/*
 * Edits the personal-info part of a resume. onCreate reads a PersonalInfoDto and a
 * ResumePersonalInfoChildField from the intent and keeps a deep copy of the DTO. It then finds the
 * views, binds clicks and runs fillData, which shows each value in the resume's language: the
 * Chinese strings, or otherwise the _en strings. Choices come back through dialogs, single-choice
 * pickers and onActivityResult. They are held in instance fields until OK validates them in a
 * fixed order, writes them into personalInfo and starts the update task. Back or the back button
 * copies the form into personalInfo and compares it with the saved copy, either asking through
 * SaveResumeDialog or finishing at once.
 */
package com.android.quanzhi.view.activity.resume;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.constant.RegularPicker;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumePersonalInfoChildField;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.upload.HeadImageHelper;
import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.regular.AreaRegularActivity;
import com.android.quanzhi.view.activity.regular.SourceRegionRegularActivity;
import com.android.quanzhi.view.widgets.AutoEmailCompleteEditText;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One activity instance holds both the editable form state (the string fields) and the DTO that is
 * sent. Several fields are package-private rather than private, so the listener classes in this
 * package, which are all given this activity, can read and write them.
 */
public class EditPersionalInfoActivity extends BaseActivity {
    /**
     * Row containers whose visibility is driven by the field configuration in
     * applyFieldVisibility.
     */
    private LinearLayout nameLayout, sexLayout, birthdayLayout, livingPlaceLayout, workTimeLayout,
            degreeLayout, sourceRegionLayout, careerStatusLayout, careerStatusDividing, mobileLayout, telephoneLayout,
            emailLayout, qqLayout, homepageLayout, lastCompanyLayout;

    /**
     * Value views for the picker rows. They start with the placeholder text and are overwritten
     * once a value exists.
     */
    TextView genderValue,birthdayValue,topEducationValue,jobStatusValue,workTimeValue;

    private RelativeLayout genderButton, birthdayButton, livePlaceButton, workTimeButton,
            topEducationButton, sourceRegionButton, jobStatusButton, uploadPhotoButton;

    private TextView titleText;
    private ImageButton backButton, okButton;
    private TextView nameLabel, genderLabel, birthdayLabel, livePlaceLabel,
            workTimeLabel, startWorkTimeTag, topEducationLabel, sourceRegionLabel, jobStatusLabel,
            lastCompanyLabel, lastJobLabel, mobileLabel, phoneLabel, emailLabel, qqLabel, homepageLabel, uploadPhotoLabel;

    private EditText nameEdit, lastCompanyEdit, mobileEdit, phoneEdit, qqEdit, homepageEdit;
    private AutoEmailCompleteEditText emailEdit;
    private TextView livePlaceValue;
    private TextView sourceRegionValue;

    /**
     * The gender, date and picker dialogs are built once in initDialogs and reused on every click.
     */
    AlertDialog genderDialog;
    private com.android.quanzhi.controller.constant.SingleSelectCallback topEducationCallback, jobStatusCallback;

    com.android.quanzhi.view.widgets.LoadingDialog loadingDialog;
    private AlertDialog headImageDialog;
    private com.android.quanzhi.controller.resume2.SaveResumeDialog saver;

    DatePickerDialog birthdayDialog, workTimeDialog;

    /**
     * Only element 0 of residenceList and sourceRegionList is ever read when saving. An empty list
     * means no district, which is saved as "". Each is seeded from the DTO in initRegularLists and
     * replaced wholesale by the result of the region picker.
     */
    private List<RegularDto> residenceList = new ArrayList<RegularDto>();
    private List<RegularDto> sourceRegionList = new ArrayList<RegularDto>();

    private String name;
    private String residenceCity;
    private String sourceRegion;
    private String mobile;
    private String telephone;
    private String email;
    private String qq;
    private String homePage;
    /**
     * Birthday parts are kept as strings with leading zeros and hyphens removed, such as "1990",
     * "5", "8". They are written back into the DTO in that form.
     */
    String birthdayYear, birthdayMonth, birthdayDay;
    String sex, startWorkTime, degree, careerStatus;
    /**
     * Holds the choose-please placeholder in the resume's language. It is set in
     * setPlaceholderTexts before any value is shown.
     */
    private String choosePlzText;

    /**
     * Per-field display and required configuration from the caller. It decides row visibility and
     * which empty fields block saving.
     */
    private ResumePersonalInfoChildField personalField;
    /**
     * personalInfo is the working DTO that gets mutated and sent. originalInfo is a deep copy
     * taken in onCreate, used only to detect unsaved changes on exit.
     */
    private PersonalInfoDto personalInfo;
    private PersonalInfoDto originalInfo;
    private boolean showLastCompany;
    boolean fromCreateResume;

    /**
     * The dialog is created lazily on the first click and then reused. The item labels come from a
     * string array, and the listener receives this activity.
     */
    private void showHeadImageDialog() {
        if (headImageDialog == null) {
            String[] methods = getResources().getStringArray(
                    R.array.set_head_image_method);
            headImageDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.set_head_image_dialog_title))
                    .setItems(methods,
                            new PersonalInfoPhotoDialogListener(this))
                    .create();
        }
        headImageDialog.show();
    }

    /**
     * Must run after personalInfo is set, because the two date pickers take their starting dates
     * from it. Since they are built only once, they open at these initial dates and do not pick up
     * later changes to the fields.
     */
    private void initDialogs() {
        saver = new com.android.quanzhi.controller.resume2.SaveResumeDialog();
        initCallbacks();

        //初始化Dialog
        String[] genderArray;
        // The gender labels follow the resume language. The same array is handed to the listener,
        // so the position of a tapped item lines up with these labels.
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            genderArray = getResources().getStringArray(R.array.gender);
        } else {
            genderArray = getResources().getStringArray(R.array.gender_en);
        }

        genderDialog = new AlertDialog.Builder(this)
                .setItems(genderArray, new PersonalInfoGenderDialogListener(this, genderArray))
                .create();

        Calendar calendarNow = Calendar.getInstance();

        Integer birthdayY, birthdayM, birthdayD;
        // The birthday picker starts at the stored date only when all three parts are non-empty.
        // Otherwise it starts at today's date.
        if (!TextUtils.isEmpty(personalInfo.getBirthdayY()) && !TextUtils.isEmpty(personalInfo.getBirthdayM())
                && !TextUtils.isEmpty(personalInfo.getBirthdayD())) {
            // Each part is parsed on its own after removing hyphens, and any that fails falls back
            // to today's value for that part. Example: Y "1990", M "05", D "8" gives 1990, 4, 8,
            // because DatePickerDialog months are zero-based, so 5 - 1 = 4.
            try {
                birthdayY = Integer.valueOf(personalInfo.getBirthdayY().replace("-", ""));
            } catch (Exception e) {
                birthdayY = calendarNow.get(Calendar.YEAR);
            }
            try {
                // The month is zero-based in Calendar and DatePickerDialog, hence the minus one.
                // The catch fallback uses Calendar.MONTH, which is already zero-based, so no
                // adjustment is needed there.
                birthdayM = Integer.valueOf(personalInfo.getBirthdayM().replace("-", "")) - 1;
            } catch (Exception e) {
                birthdayM = calendarNow.get(Calendar.MONTH);
            }
            try {
                birthdayD = Integer.valueOf(personalInfo.getBirthdayD().replace("-", ""));
            } catch (Exception e) {
                birthdayD = calendarNow.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            birthdayY = calendarNow.get(Calendar.YEAR);
            birthdayM = calendarNow.get(Calendar.MONTH);
            birthdayD = calendarNow.get(Calendar.DAY_OF_MONTH);
        }

        birthdayDialog = new DatePickerDialog(this, new FullDateSetListener(this), birthdayY, birthdayM, birthdayD);
        birthdayDialog.setOnDismissListener(new DismissNoopListener(this));

        Integer startWorkTimeY, startWorkTimeM, startWorkTimeD;
        // The start-work timestamp is formatted to a day string and split on "-". The code expects
        // at least three numeric parts, year, month and day. If a part is missing, the index error
        // is caught like a parse error, and the whole date falls back to today.
        if (!TextUtils.isEmpty(personalInfo.getStartWorkTime())) {
            String startWork = com.android.quanzhi.common.DateUtil.formatTimestampDay(personalInfo.getStartWorkTime());
            String[] worktime = startWork.split("-");
            try {
                startWorkTimeY = Integer.valueOf(worktime[0]);
                // Same zero-based month adjustment as for the birthday: a month part of "03"
                // becomes 2.
                startWorkTimeM = Integer.valueOf(worktime[1]) - 1;
                startWorkTimeD = Integer.valueOf(worktime[2]);
            } catch (Exception e) {
                startWorkTimeY = calendarNow.get(Calendar.YEAR);
                startWorkTimeM = calendarNow.get(Calendar.MONTH);
                startWorkTimeD = calendarNow.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            startWorkTimeY = calendarNow.get(Calendar.YEAR);
            startWorkTimeM = calendarNow.get(Calendar.MONTH);
            startWorkTimeD = calendarNow.get(Calendar.DAY_OF_MONTH);
        }

        // The work-time picker gets YearMonthSetListener, while the birthday picker gets
        // FullDateSetListener. Both receive this activity.
        workTimeDialog = new DatePickerDialog(this, new YearMonthSetListener(this),
                startWorkTimeY,
                startWorkTimeM,
                startWorkTimeD);
    }

    /**
     * Creates the two single-choice callbacks used by onClick for the top-education and job-status
     * pickers. Both listeners are given this activity.
     */
    private void initCallbacks() {
        //初始化学历选择 cb
        topEducationCallback = new FirstRegularPickListener(this);

        //初始化工作状态选择 cb
        jobStatusCallback = new SecondRegularPickListener(this);
    }

    /**
     * The call order matters. Placeholders are set first, so that the value branches below only
     * overwrite rows that have data. Dialogs are built after the lists and labels, and they need
     * personalInfo to be present. The form fields are then copied from the DTO, and they are what
     * onOkClicked and saveAndExit later send back.
     */
    private void fillData() {
        setPlaceholderTexts();
        applyFieldVisibility();
        initRegularLists();
        applyLabels();
        initLoadingDialog();
        initDialogs();

        name = personalInfo.getName();
        nameEdit.setText(name);
        sex = personalInfo.getSex();
        residenceCity = personalInfo.getResidenceCity();
        startWorkTime = personalInfo.getStartWorkTime();
        degree = personalInfo.getDegree();
        sourceRegion = personalInfo.getSourceRegion();
        careerStatus = personalInfo.getCareerStatus();
        mobile = personalInfo.getMobile();
        telephone = personalInfo.getTelephone();
        email = personalInfo.getEmail();
        qq = personalInfo.getQq();
        homePage = personalInfo.getHomePage();

        // A sex value that is neither the male nor the female constant leaves the placeholder in
        // place, while the field still keeps the raw value.
        if (!TextUtils.isEmpty(sex)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                if (sex.equals(FilterConstants.SEX_MALE)) {
                    genderValue.setText(getString(R.string.male));
                } else if (sex.equals(FilterConstants.SEX_FEMALE)) {
                    genderValue.setText(getString(R.string.female));
                }
            } else {
                if (sex.equals(FilterConstants.SEX_MALE)) {
                    genderValue.setText(getString(R.string.male_en));
                } else if (sex.equals(FilterConstants.SEX_FEMALE)) {
                    genderValue.setText(getString(R.string.female_en));
                }
            }
        }
        //出生日期
        if (!TextUtils.isEmpty(personalInfo.getBirthdayY())) {

            if(TextUtils.isEmpty(personalInfo.getBirthdayD())){
                birthdayDay="1";
            }

            birthdayYear = personalInfo.getBirthdayY();
            birthdayMonth = personalInfo.getBirthdayM().replaceFirst("^0*", "");
            birthdayMonth = birthdayMonth.replace("-", "");
            birthdayDay = personalInfo.getBirthdayD().replaceFirst("^0*", "");
            birthdayDay = birthdayDay.replace("-", "");
            birthdayValue.setText(new StringBuilder().append(birthdayYear).append("-").append(birthdayMonth).append("-").append(birthdayDay).toString());
        }

        //居住地区
        if (!TextUtils.isEmpty(personalInfo.getResidenceCity())) {
            livePlaceValue.setText(UserSession.joinDataNames(personalInfo.getResidenceCity(),
                    ResumeCompletionHelper.getResumeLanguage()));
        }
        //籍贯
        if (!TextUtils.isEmpty(personalInfo.getSourceRegion())) {
            sourceRegionValue.setText(UserSession.joinDataNames(personalInfo.getSourceRegion(),
                    ResumeCompletionHelper.getResumeLanguage()));
        }
        //开始工作时间
        if (!TextUtils.isEmpty(personalInfo.getStartWorkTime())) {
            workTimeValue.setText(com.android.quanzhi.common.DateUtil.formatTimestampMonth(personalInfo.getStartWorkTime()));
        }
        //学历
        if (!TextUtils.isEmpty(personalInfo.getDegree())) {
            topEducationValue.setText(RegularManager.getDegreeName(personalInfo.getDegree(),
                    ResumeCompletionHelper.getResumeLanguage()));
        }
        //工作状态
        if (TextUtils.isEmpty(personalInfo.getCareerStatus())) {
            careerStatus = FilterConstants.DEFAULT_CAREER_STATUS;
            personalInfo.setCareerStatus(careerStatus);
        } else {
            jobStatusValue.setText(RegularManager.getCareerStatusName(personalInfo.getCareerStatus(),
                    ResumeCompletionHelper.getResumeLanguage()));
        }

        mobileEdit.setText(personalInfo.getMobile());
        phoneEdit.setText(personalInfo.getTelephone());

        // The email view's drop-down is switched off around the programmatic setText and switched
        // back on afterwards. That way the prefilled address is set while the drop-down is
        // disabled.
        emailEdit.setDropDownEnable(false);
        emailEdit.setText(personalInfo.getEmail());
        emailEdit.setDropDownEnable(true);

        qqEdit.setText(qq);
        homepageEdit.setText(homePage);
    }

    /**
     * Seeds the region selection lists with the DTO's stored districts, so that saving without
     * opening a picker still keeps the current values. A code that findDistrict does not resolve
     * (null) leaves its list empty, and that field is then saved as "".
     */
    private void initRegularLists() {
        RegularDto livingDto = RegularManager.findDistrict(personalInfo.getResidenceCity());

        if (livingDto != null) {
            residenceList.add(livingDto);
        }

        RegularDto regionDto = RegularManager.findDistrict(personalInfo.getSourceRegion());
        if (regionDto != null) {
            sourceRegionList.add(regionDto);
        }
    }

    /**
     * Every label has a Chinese and an _en resource, except Email and qq, which use the same
     * resource in both languages.
     */
    private void applyLabels() {
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            titleText.setText(getString(R.string.personal_info));
            nameLabel.setText(getString(R.string.name));
            genderLabel.setText(getString(R.string.gender));
            birthdayLabel.setText(getString(R.string.birthday));
            livePlaceLabel.setText(getString(R.string.live_place));
            workTimeLabel.setText(getString(R.string.work_time));
            topEducationLabel.setText(getString(R.string.top_education));
            sourceRegionLabel.setText(getString(R.string.source_region));
            jobStatusLabel.setText(getString(R.string.job_status));
            mobileLabel.setText(getString(R.string.mobile_phone));
            phoneLabel.setText(getString(R.string.phone));
            emailLabel.setText(getString(R.string.Email));
            qqLabel.setText(getString(R.string.qq));
            homepageLabel.setText(getString(R.string.home_page));
            uploadPhotoLabel.setText(getString(R.string.up_load_photo));
        } else {
            titleText.setText(getString(R.string.personal_info_en));
            nameLabel.setText(getString(R.string.name_en));
            genderLabel.setText(getString(R.string.gender_en));
            birthdayLabel.setText(getString(R.string.birthday_en));
            livePlaceLabel.setText(getString(R.string.live_place_en));
            workTimeLabel.setText(getString(R.string.work_time_en));
            topEducationLabel.setText(getString(R.string.top_education_en));
            sourceRegionLabel.setText(getString(R.string.source_region_en));
            jobStatusLabel.setText(getString(R.string.job_status_en));
            mobileLabel.setText(getString(R.string.mobile_phone_en));
            phoneLabel.setText(getString(R.string.phone_en));
            emailLabel.setText(getString(R.string.Email));
            qqLabel.setText(getString(R.string.qq));
            homepageLabel.setText(getString(R.string.home_page_en));
            uploadPhotoLabel.setText(getString(R.string.up_load_photo_en));
        }
    }

    /**
     * Must run before any value text is set, since it resets all seven picker value views to the
     * placeholder.
     */
    private void setPlaceholderTexts() {
        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
            choosePlzText = getString(R.string.choose_plz);
        } else {
            choosePlzText = getString(R.string.choose_plz_en);
        }
        genderValue.setText(choosePlzText);
        birthdayValue.setText(choosePlzText);
        livePlaceValue.setText(choosePlzText);
        workTimeValue.setText(choosePlzText);
        topEducationValue.setText(choosePlzText);
        sourceRegionValue.setText(choosePlzText);
        jobStatusValue.setText(choosePlzText);
    }

    /**
     * Visibility of each row follows its field's display flag through ResumeCompletionHelper.
     */
    private void applyFieldVisibility() {
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getName().getDisplay(), nameLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getSex().getDisplay(), sexLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getBirthday().getDisplay(), birthdayLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getResidenceCity().getDisplay(), livingPlaceLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getDegree().getDisplay(), degreeLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getSourceRegion().getDisplay(), sourceRegionLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getMobile().getDisplay(), mobileLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getTelephone().getDisplay(), telephoneLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getEmail().getDisplay(), emailLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getCareerStatus().getDisplay(), careerStatusLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getQq().getDisplay(), qqLayout);
        ResumeCompletionHelper.applyDisplayVisibility(personalField.getHomePage().getDisplay(), homepageLayout);
        // When the last-company row is hidden, its divider is hidden too, and the job-status row
        // switches to the layout_bottom_selector background.
        if (this.showLastCompany) {
            this.lastCompanyLayout.setVisibility(View.VISIBLE);
        } else {
            this.lastCompanyLayout.setVisibility(View.GONE);
            this.careerStatusDividing.setVisibility(View.GONE);
            this.jobStatusButton.setBackgroundResource(R.drawable.layout_bottom_selector);
        }

        // The start-work-time tag stays visible only when the session's user type equals
        // WORK_TIME_TAG_USER_TYPE.
        if (!UserSession.getUserType().equals(FilterConstants.WORK_TIME_TAG_USER_TYPE)) {
            this.startWorkTimeTag.setVisibility(View.GONE);
        }
    }

    private void initLoadingDialog() {
        loadingDialog = new com.android.quanzhi.view.widgets.LoadingDialog(
                this);
    }

    /**
     * The form is first read into the instance fields. Checks then run in order, and only the
     * first failure is reported as a toast: required fields, the birth year, the start-work time,
     * the start-work time against the birthday, and the mobile format. Nothing is written to
     * personalInfo and nothing is sent unless every check passes.
     */
    final void onOkClicked() {
        name = nameEdit.getText().toString();

        // Only the first selected district is used. An empty or null list clears the value to "".
        if (residenceList != null && residenceList.size() > 0) {
            residenceCity = residenceList.get(0).getDataValue();
        } else {
            residenceCity = "";
        }

        if (sourceRegionList != null && sourceRegionList.size() > 0) {
            sourceRegion = sourceRegionList.get(0).getDataValue();
        } else {
            sourceRegion = "";
        }
        mobile = mobileEdit.getText().toString();
        telephone = phoneEdit.getText().toString();
        email = emailEdit.getText().toString();
        qq = qqEdit.getText().toString();
        homePage = homepageEdit.getText().toString();
        if (!validateInput()) {
            // validateInput has already shown the reason
        } else if (!TextUtils.isEmpty(birthdayYear) && !com.android.quanzhi.common.DateUtil.isValidBirthYear(birthdayYear)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.birthday_error);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.birthday_error_en);
            }
        } else if (!TextUtils.isEmpty(startWorkTime) && !com.android.quanzhi.common.DateUtil.isValidBirthDate(startWorkTime)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_error);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_error_en);
            }
        } else if (!TextUtils.isEmpty(startWorkTime) && !com.android.quanzhi.common.DateUtil.isBeforeDate(startWorkTime, birthdayYear, birthdayMonth, birthdayDay)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_error);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_error_en);
            }
        } else if (!com.android.quanzhi.common.StringUtils.isValidMobile(mobile)) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.mobile_phone_error_message);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.mobile_phone_error_message_en);
            }
        } else {
            // On success every field is written, including empty strings. Sex, birthday,
            // start-work time, degree and career status come from the instance fields that
            // fillData initialised.
            personalInfo.setName(name);
            personalInfo.setSex(sex);
            personalInfo.setBirthdayY(birthdayYear);
            personalInfo.setBirthdayM(birthdayMonth);
            personalInfo.setBirthdayD(birthdayDay);
            personalInfo.setResidenceCity(residenceCity);
            personalInfo.setStartWorkTime(startWorkTime);
            personalInfo.setDegree(degree);
            personalInfo.setSourceRegion(sourceRegion);
            personalInfo.setCareerStatus(careerStatus);
            personalInfo.setMobile(mobile);
            personalInfo.setTelephone(telephone);
            personalInfo.setEmail(email);
            personalInfo.setQq(qq);
            personalInfo.setHomePage(homePage);
            requestSave();
        }
    }

    /**
     * A field blocks saving only when it is empty and isFieldRequiredAndShown accepts its config.
     * The checks go in a fixed order, so with both name and sex empty and required, only the name
     * toast appears. The birthday counts as filled when birthdayDay is non-empty. onCreate
     * defaults a missing day to "1", so the day is not empty when the activity opens.
     */
    private boolean validateInput() {
        boolean canPost = false;
        if (TextUtils.isEmpty(name) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getName())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.name_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.name_empty_en);
            }
        } else if (TextUtils.isEmpty(sex) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getSex())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.sex_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.sex_empty_en);
            }
        } else if (TextUtils.isEmpty(birthdayDay) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getBirthday())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.birthday_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.birthday_empty_en);
            }
        } else if (TextUtils.isEmpty(residenceCity) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getResidenceCity())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.living_place_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.living_place_empty_en);
            }
        } else if (TextUtils.isEmpty(startWorkTime) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getStartWorkTime())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.work_time_empty_en);
            }
        } else if (TextUtils.isEmpty(degree) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getDegree())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.degree_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.degree_empty_en);
            }
        } else if (TextUtils.isEmpty(sourceRegion) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getSourceRegion())) {
            if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                com.android.quanzhi.common.ToastUtil.show(R.string.source_region_empty);
            } else {
                com.android.quanzhi.common.ToastUtil.show(R.string.source_region_empty_en);
            }
        } else {
            // an empty mobile only shows a hint, it does not block saving here
            if (TextUtils.isEmpty(mobile) && ResumeCompletionHelper.isFieldRequiredAndShown(this.personalField.getMobile())) {
                if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                    com.android.quanzhi.common.ToastUtil.show(R.string.mobile_empty);
                } else {
                    com.android.quanzhi.common.ToastUtil.show(R.string.mobile_empty_en);
                }
            }
            // Reached only after every blocking check above has passed.
            canPost = true;
        }
        return canPost;
    }


    /**
     * The loading dialog is shown before the update task starts. The callback is given this
     * activity, and the resume id, source and language are taken from ResumeCompletionHelper.
     */
    private void requestSave() {
        loadingDialog.show();
        TaskLauncher.startUpdatePersonalInfo(new PersonalUpdateCallback(this),
                ResumeCompletionHelper.getResumeId(), ResumeCompletionHelper.getResumeSource(),
                ResumeCompletionHelper.getResumeLanguage(), this.personalInfo);
    }

    /**
     * Unlike onOkClicked, this runs no validation. An empty name, telephone, email, qq or homepage
     * leaves the DTO's previous value in place, so clearing those fields is not treated as a
     * change. Mobile and the picker-backed fields are written as they are. A confirm dialog
     * appears only if isDtoChanged reports a difference from originalInfo.
     */
    private void saveAndExit() {
        name = nameEdit.getText().toString();
        if (residenceList != null && residenceList.size() > 0) {
            residenceCity = residenceList.get(0).getDataValue();
        } else {
            residenceCity = "";
        }

        if (sourceRegionList != null && sourceRegionList.size() > 0) {
            sourceRegion = sourceRegionList.get(0).getDataValue();
        } else {
            sourceRegion = "";
        }
        mobile = mobileEdit.getText().toString();
        telephone = phoneEdit.getText().toString();
        email = emailEdit.getText().toString();
        qq = qqEdit.getText().toString();
        homePage = homepageEdit.getText().toString();

        if (!TextUtils.isEmpty(name)) {
            this.personalInfo.setName(name);
        }

        personalInfo.setSex(sex);
        personalInfo.setBirthdayY(birthdayYear);
        personalInfo.setBirthdayM(birthdayMonth);
        personalInfo.setBirthdayD(birthdayDay);
        personalInfo.setResidenceCity(residenceCity);
        personalInfo.setStartWorkTime(startWorkTime);
        personalInfo.setDegree(degree);
        personalInfo.setSourceRegion(sourceRegion);
        personalInfo.setCareerStatus(careerStatus);

        personalInfo.setMobile(mobile);
        if (!TextUtils.isEmpty(telephone)) {
            personalInfo.setTelephone(telephone);
        }
        if (!TextUtils.isEmpty(email)) {
            personalInfo.setEmail(email);
        }
        if (!TextUtils.isEmpty(qq)) {
            personalInfo.setQq(qq);
        }
        if (!TextUtils.isEmpty(homePage)) {
            personalInfo.setHomePage(homePage);
        }
        // The confirm and exit listeners both receive this activity. If nothing changed, the
        // activity finishes without asking.
        if (ResumeCompletionHelper.isDtoChanged(originalInfo, personalInfo)) {
            this.saver.showSaveResumeDialog(this, new ConfirmClickListener(this), new ExitClickListener(this));
        } else {
            finish();
        }

    }

    /**
     * Must run before fillData and bindListeners, which use these references. Every view comes
     * from the edit_persional_info_activity layout set in onCreate.
     */
    protected void initViews() {
        nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        sexLayout = (LinearLayout) findViewById(R.id.sex_layout);
        birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
        livingPlaceLayout = (LinearLayout) findViewById(R.id.living_place_layout);
        workTimeLayout = (LinearLayout) findViewById(R.id.work_time_layout);
        degreeLayout = (LinearLayout) findViewById(R.id.degree_layout);
        sourceRegionLayout = (LinearLayout) findViewById(R.id.source_region_layout);
        careerStatusLayout = (LinearLayout) findViewById(R.id.career_status_layout);
        careerStatusDividing = (LinearLayout) findViewById(R.id.career_status_dividing);
        mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        telephoneLayout = (LinearLayout) findViewById(R.id.telephone_layout);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
        homepageLayout = (LinearLayout) findViewById(R.id.homepage_layout);
        lastCompanyLayout = (LinearLayout) findViewById(R.id.last_company_layout);

        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        genderButton = (RelativeLayout) findViewById(R.id.gender_btn);
        birthdayButton = (RelativeLayout) findViewById(R.id.birthday_btn);
        livePlaceButton = (RelativeLayout) findViewById(R.id.live_place_btn);
        workTimeButton = (RelativeLayout) findViewById(R.id.work_time_btn);
        topEducationButton = (RelativeLayout) findViewById(R.id.top_education_btn);
        sourceRegionButton = (RelativeLayout) findViewById(R.id.source_region_btn);
        jobStatusButton = (RelativeLayout) findViewById(R.id.job_status_btn);
        uploadPhotoButton = (RelativeLayout) findViewById(R.id.upload_photo_btn);

        nameLabel = (TextView) findViewById(R.id.name);
        genderLabel = (TextView) findViewById(R.id.gender);
        birthdayLabel = (TextView) findViewById(R.id.birthday);
        livePlaceLabel = (TextView) findViewById(R.id.live_place);
        workTimeLabel = (TextView) findViewById(R.id.work_time);
        startWorkTimeTag = (TextView) findViewById(R.id.start_work_time_tag);
        topEducationLabel = (TextView) findViewById(R.id.top_education);
        sourceRegionLabel = (TextView) findViewById(R.id.source_region);
        jobStatusLabel = (TextView) findViewById(R.id.job_status);
        lastCompanyLabel = (TextView) findViewById(R.id.last_company);
        lastJobLabel = (TextView) findViewById(R.id.last_job);
        mobileLabel = (TextView) findViewById(R.id.mobile_text);
        phoneLabel = (TextView) findViewById(R.id.phone_text);
        emailLabel = (TextView) findViewById(R.id.email_text);
        qqLabel = (TextView) findViewById(R.id.qq_text);
        homepageLabel = (TextView) findViewById(R.id.homepage_text);
        uploadPhotoLabel = (TextView) findViewById(R.id.upload_photo_text);

        nameEdit = (EditText) findViewById(R.id.name_edit);

        genderValue = (TextView) findViewById(R.id.gender_text);
        birthdayValue = (TextView) findViewById(R.id.birthday_text);

        livePlaceValue = (TextView) findViewById(R.id.live_place_text);
        workTimeValue = (TextView) findViewById(R.id.work_time_text);
        topEducationValue = (TextView) findViewById(R.id.top_education_text);
        sourceRegionValue = (TextView) findViewById(R.id.source_region_text);
        jobStatusValue = (TextView) findViewById(R.id.job_status_text);
        lastCompanyEdit = (EditText) findViewById(R.id.last_company_edit);
        mobileEdit = (EditText) findViewById(R.id.mobile_phone_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        emailEdit = (AutoEmailCompleteEditText) findViewById(R.id.email_edit);
        qqEdit = (EditText) findViewById(R.id.qq_edit);
        homepageEdit = (EditText) findViewById(R.id.homepage_edit);

    }

    /**
     * Every clickable row and both title buttons are routed to onClick on this activity.
     */
    protected void bindListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        genderButton.setOnClickListener(this);
        birthdayButton.setOnClickListener(this);
        livePlaceButton.setOnClickListener(this);
        workTimeButton.setOnClickListener(this);
        topEducationButton.setOnClickListener(this);
        jobStatusButton.setOnClickListener(this);
        sourceRegionButton.setOnClickListener(this);
        uploadPhotoButton.setOnClickListener(this);
    }

    /**
     * Results are handled only when resultCode is RESULT_OK. Request codes 1 and 2 match the
     * living-place and source-region pickers started in onClick, and the photo codes come from
     * HeadImageHelper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The returned list replaces the current selection entirely. A null or empty
                    // list resets the text to the placeholder, and onOkClicked then saves the
                    // living place as "".
                    this.residenceList = (List<RegularDto>) data.getSerializableExtra("select_list");
                    if (this.residenceList == null || this.residenceList.size() == 0) {
                        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                            this.livePlaceValue.setText(this.getString(R.string.choose_plz));
                        } else {
                            this.livePlaceValue.setText(this.getString(R.string.choose_plz_en));
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        // The display text is the chain of districts for the first selection, with
                        // each name in the resume language and the names joined with no separator.
                        // Example: a chain of two entries shows the first name directly followed
                        // by the second.
                        List<RegularDto> regularDtos = com.android.quanzhi.controller.constant.RegularManager.getDistrictChain(this.residenceList
                                .get(0).getDataValue());
                        for (int i = 0; i < regularDtos.size(); i++) {
                            builder.append(regularDtos.get(i).getDataNameByLanguage(
                                    ResumeCompletionHelper.getResumeLanguage()));
                        }
                        this.livePlaceValue.setText(builder.toString());
                    }
                    break;
                case 2:
                    // Same handling as the living place, except that the list is used without a
                    // null check before size() is called.
                    this.sourceRegionList = (List<RegularDto>) data.getSerializableExtra("select_list");

                    if (this.sourceRegionList.size() == 0) {
                        if (ResumeCompletionHelper.getResumeLanguage().equals(FilterConstants.LANGUAGE_CHINESE)) {
                            this.sourceRegionValue.setText(this.getString(R.string.choose_plz));
                        } else {
                            this.sourceRegionValue.setText(this.getString(R.string.choose_plz_en));
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        List<RegularDto> regularDtos = com.android.quanzhi.controller.constant.RegularManager.getDistrictChain(this.sourceRegionList
                                .get(0).getDataValue());
                        for (int i = 0; i < regularDtos.size(); i++) {
                            builder.append(regularDtos.get(i).getDataNameByLanguage(
                                    ResumeCompletionHelper.getResumeLanguage()));
                        }
                        this.sourceRegionValue.setText(builder.toString());
                    }
                    break;
                // After the photo is taken, the crop step starts. The crop result comes back under
                // REQUEST_CROP_PHOTO.
                case HeadImageHelper.REQUEST_TAKE_PHOTO:
                    HeadImageHelper.cropPhoto(this);
                    break;
                case HeadImageHelper.REQUEST_CROP_PHOTO:
                    // The cropped bitmap is read from the "data" parcelable of the result extras.
                    // A missing intent, missing extras or a null bitmap does nothing. Otherwise
                    // the bitmap is stored through FileStorage and then handed to HeadImageHelper.
                    Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().getParcelable("data");
                    if (bitmap != null) {
                        FileStorage.getInstance().saveHeadImage(bitmap);
                        HeadImageHelper.setHeadImage(null, bitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * super is not called. Leaving goes through saveAndExit, which either finishes or shows the
     * save dialog.
     */
    @Override
    public void onBackPressed() {
        saveAndExit();
    }

    /**
     * Every picker click except source region also logs an analytics event before opening its
     * picker.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_btn:
                saveAndExit();
                break;
            case R.id.ok_btn:
                onOkClicked();
                break;
            case R.id.gender_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_GENDER);
                genderDialog.show();
                break;
            case R.id.birthday_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_BIRTHDAY);
                birthdayDialog.show();
                break;
            case R.id.live_place_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_LIVE_PLACE);
                // The current selection and the language are passed in, and TOTAL_COUNT is set to
                // 1. Request code 1 is what onActivityResult reads back.
                intent = new Intent(this, AreaRegularActivity.class);
                intent.setFlags(200);
                intent.putExtra("select_list", (Serializable) residenceList);
                intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                intent.putExtra("TOTAL_COUNT", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.work_time_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_WORK_TIME);
                workTimeDialog.show();
                break;
            case R.id.top_education_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_TOP_EDUCATION);
                // The top-education and job-status pickers differ only in the first integer
                // argument and the callback. Their choices are delivered to the callbacks from
                // initCallbacks.
                RegularPicker.showSingleChoice(this, 7,
                        topEducationCallback, ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.source_region_btn:
                // Mirrors the living-place flow with request code 2. It sets no intent flags and
                // logs no analytics event.
                intent = new Intent(this, SourceRegionRegularActivity.class);
                intent.putExtra("select_list", (Serializable) sourceRegionList);
                intent.putExtra("language", ResumeCompletionHelper.getResumeLanguage());
                intent.putExtra("TOTAL_COUNT", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.job_status_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_JOB_STATUS);
                RegularPicker.showSingleChoice(this, 9,
                        jobStatusCallback, ResumeCompletionHelper.getResumeLanguage());
                break;
            case R.id.upload_photo_btn:
                com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), SearchJobIds.EVENT_UPLOAD_PHOTO);
                showHeadImageDialog();
                break;
        }

    }

    /**
     * The intent has to carry a non-null "personal_info" DTO, since its birthday day is read right
     * away. "personal_field" is needed later by applyFieldVisibility and validateInput.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_persional_info_activity);

        Intent intent = getIntent();
        this.fromCreateResume = intent.getBooleanExtra("is_from_create_resume", false);
        // When the activity was opened while creating a resume, ResumeCompletionHelper is told the
        // resume center needs reloading.
        if (this.fromCreateResume) {
            ResumeCompletionHelper.setResumeCenterNeedOverload(true);
        }
        this.personalField = (ResumePersonalInfoChildField) intent.getSerializableExtra("personal_field");
        this.personalInfo = (PersonalInfoDto) intent.getSerializableExtra("personal_info");
        // The day is defaulted to "1" before the deep copy, so both personalInfo and originalInfo
        // hold it. The default therefore does not count as an unsaved change.
        if (TextUtils.isEmpty(this.personalInfo.getBirthdayD())) {
            this.personalInfo.setBirthdayD("1");
        }
        try {
            // keep an unmodified copy to detect unsaved changes on exit
            this.originalInfo = (PersonalInfoDto) SerializeUtil.deepCopy(this.personalInfo);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Read before initViews and fillData, because applyFieldVisibility uses it to decide
        // whether the last-company row is shown.
        this.showLastCompany = intent.getBooleanExtra("is_last_company_show", false);
        initViews();
        bindListeners();
        fillData();
    }
}
