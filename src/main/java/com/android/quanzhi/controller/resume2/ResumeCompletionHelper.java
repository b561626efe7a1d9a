/*
 * Supports the resume editing screens: it keeps the current resume's id, source, language, type,
 * identity and name in static fields that any screen can set and read, opens the editor for a
 * resume section chosen by a numeric field code, and derives Chinese and English completion status
 * from a field configuration. It also stores a reload flag for the resume center through
 * SharedPrefsUtil, detects edits by comparing serialized DTOs, and picks the create-resume options
 * for the current user type. The static fields hold only the last value set and are shared across
 * the whole process, so the resume identity must be set before the personal-info editor is opened.
 */
package com.android.quanzhi.controller.resume2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DtoSerializer;
import com.android.quanzhi.common.SharedPrefsUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.BaseDto;
import com.android.quanzhi.controller.dto.ResumeDto;
import com.android.quanzhi.controller.dto.ResumeFielChildDto;
import com.android.quanzhi.controller.dto.ResumeFieldDto;
import com.android.quanzhi.controller.dto.ResumeFieldListDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.resume.EditJobInfoActivity;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;
import com.android.quanzhi.view.activity.resume.EditResumeCopyActivity;
import com.android.quanzhi.view.activity.resume.EditResumeUploadFileActivity;
import com.android.quanzhi.view.activity.resume.EducationListActivity;
import com.android.quanzhi.view.activity.resume.LanguageLevelListActivity;
import com.android.quanzhi.view.activity.resume.SelfEvaluationActivity;
import com.android.quanzhi.view.activity.resume.WorkExperienceListActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * 简历填写工具类
 *
 */
public class ResumeCompletionHelper {

    /**
     * Returns the resume name last stored by setResumeName; null until it is set.
     */
    public static String getResumeName() {
        return resumeName;
    }

    public static void setResumeName(String resumeName) {
        ResumeCompletionHelper.resumeName = resumeName;
    }

    /**
     * Static context for the resume being edited; each setter overwrites the single shared value,
     * so two screens working on different resumes at once would see each other's values.
     */
    private static String resumeId;
    private static String resumeSource;
    private static String resumeLanguage;
    private static String resumeType;
    private static String resumeIdentity;

    public static String getResumeId() {
        return resumeId;
    }

    public static void setResumeId(String resumeId) {
        ResumeCompletionHelper.resumeId = resumeId;
    }

    public static String getResumeSource() {
        return resumeSource;
    }

    public static void setResumeSource(String resumeSource) {
        ResumeCompletionHelper.resumeSource = resumeSource;
    }

    public static String getResumeLanguage() {
        return resumeLanguage;
    }

    public static void setResumeLanguage(String resumeLanguage) {
        ResumeCompletionHelper.resumeLanguage = resumeLanguage;
    }

    public static String getResumeType() {
        return resumeType;
    }

    public static void setResumeType(String resumeType) {
        ResumeCompletionHelper.resumeType = resumeType;
    }

    public static String getResumeIdentity() {
        return resumeIdentity;
    }

    public static void setResumeIdentity(String resumeIdentity) {
        ResumeCompletionHelper.resumeIdentity = resumeIdentity;
    }

    private static String resumeName;

    /**
     * Walks the nine sections in a fixed order and returns the incomplete status as soon as one
     * section is marked required in the field configuration and the resume's own section reports
     * incomplete; otherwise returns complete. A resume section that is null or has an empty status
     * counts as complete, but every section of the configuration and its require value must be
     * non-null, since equals is called on them directly.
     */
    private static String resolveCompleteStatus(ResumeFieldDto resumeFieldDto, ResumeDto resume) {
        // Default when no required section reports incomplete, including a resume whose sections
        // are all null.
        String completeStatus = FilterConstants.COMPLETE_STATUS_COMPLETE;

        // For example, if personal info is optional but the target job is required and marked
        // incomplete, this test fails and the next branch returns incomplete; the branch order
        // only changes which test matches, not the result.
        if (resumeFieldDto.getPersonalInfo().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getPersonalInformation() != null && !TextUtils.isEmpty(resume.getPersonalInformation().getCompleteStatus())
                && resume.getPersonalInformation().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getTargetJob().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getTargetJob() != null && !TextUtils.isEmpty(resume.getTargetJob().getCompleteStatus())
                && resume.getTargetJob().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getWorkExperience().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getWorkExperience() != null && !TextUtils.isEmpty(resume.getWorkExperience().getCompleteStatus())
                && resume.getWorkExperience().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getEducation().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getEducationBackground() != null && !TextUtils.isEmpty(resume.getEducationBackground().getCompleteStatus())
                && resume.getEducationBackground().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getSelfAssessment().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getSelfAssessment() != null && !TextUtils.isEmpty(resume.getSelfAssessment().getCompleteStatus())
                && resume.getSelfAssessment().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getLanguage().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getLanguageCapability() != null && !TextUtils.isEmpty(resume.getLanguageCapability().getCompleteStatus())
                && resume.getLanguageCapability().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getPasteTextResume().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getPastResume() != null && !TextUtils.isEmpty(resume.getPastResume().getCompleteStatus())
                && resume.getPastResume().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getUploadFileResume().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getUploadFile() != null && !TextUtils.isEmpty(resume.getUploadFile().getCompleteStatus())
                && resume.getUploadFile().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        } else if (resumeFieldDto.getAttachments().getRequire().equals(FilterConstants.FIELD_REQUIRED)
                && resume.getAttachment() != null && !TextUtils.isEmpty(resume.getAttachment().getCompleteStatus())
                && resume.getAttachment().getCompleteStatus().equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
            completeStatus = FilterConstants.COMPLETE_STATUS_INCOMPLETE;
        }

        return completeStatus;
    }

    /**
     * 启动Activity
     *
     * @param activity
     * @param baseStructureFieldDto
     * @param resumeDto
     * @param statFieldDto
     */
    public static void startFieldEditor(Activity activity, ResumeFieldListDto baseStructureFieldDto, ResumeDto resumeDto, ResumeFieldDto statFieldDto) {
        Intent intent = new Intent();

        // The field code picks the section; each case sends the section data plus, where present,
        // its child field configuration, and uses the field code itself as the request code so the
        // caller's onActivityResult can tell which section returned. A code outside 0 to 8 opens
        // nothing.
        switch (baseStructureFieldDto.getField()) {
            case 0://个人信息
                MobclickAgent.onEvent(activity, SearchJobIds.code10069);
                intent.putExtra("personal_info", resumeDto.getPersonalInformation());
                // True only when the resume has no work entries (list null or empty) and the user
                // is not a student; the work experience section and the resume identity must be
                // non-null here or this line throws.
                intent.putExtra("is_last_company_show", (resumeDto.getWorkExperience().getWork() == null || resumeDto.getWorkExperience().getWork().size() == 0) && !getResumeIdentity().equals(FilterConstants.USER_TYPE_STUDENT) ? true : false);
                intent.putExtra("personal_field", statFieldDto.getPersonalInfo().getChild());
                intent.setClass(activity, EditPersionalInfoActivity.class);
                // The result comes back to the activity passed in, not to this helper.
                activity.startActivityForResult(intent, 0);
                break;
            case 1://求职意向
                MobclickAgent.onEvent(activity, SearchJobIds.code10070);
                intent.putExtra("target_job", resumeDto.getTargetJob());
                intent.putExtra("target_job_field", statFieldDto.getTargetJob().getChild());
                intent.setClass(activity, EditJobInfoActivity.class);
                activity.startActivityForResult(intent, 1);
                break;
            case 2://工作经历
                MobclickAgent.onEvent(activity, SearchJobIds.code10071);
                intent.putExtra("work_experience", resumeDto.getWorkExperience());
                intent.putExtra("work_field", statFieldDto.getWorkExperience().getChild());
                intent.setClass(activity, WorkExperienceListActivity.class);
                activity.startActivityForResult(intent, 2);
                break;
            case 3://教育背景
                MobclickAgent.onEvent(activity, SearchJobIds.code10072);
                intent.putExtra("education", resumeDto.getEducationBackground());
                intent.putExtra("education_field", statFieldDto.getEducation().getChild());
                intent.setClass(activity, EducationListActivity.class);
                activity.startActivityForResult(intent, 3);
                break;
            case 4://自我评价
                MobclickAgent.onEvent(activity, SearchJobIds.code10069);
                // Self-evaluation sends no field configuration, unlike the other text sections.
                intent.putExtra("self_assment", resumeDto.getSelfAssessment());
                intent.setClass(activity, SelfEvaluationActivity.class);
                activity.startActivityForResult(intent, 4);
                break;
            case 5://语言能力
                MobclickAgent.onEvent(activity, SearchJobIds.code10074);
                intent.putExtra("language", resumeDto.getLanguageCapability());
                intent.putExtra("language_field", statFieldDto.getLanguage().getChild());
                intent.setClass(activity, LanguageLevelListActivity.class);
                activity.startActivityForResult(intent, 5);
                break;
            case 6://复制简历
                MobclickAgent.onEvent(activity, SearchJobIds.code10076);
                intent.putExtra("resume_past", resumeDto.getPastResume());
                intent.putExtra("copy_field", statFieldDto.getPasteTextResume().getChild());
                intent.setClass(activity, EditResumeCopyActivity.class);
                activity.startActivityForResult(intent, 6);
                break;
            case 7://上传文件
                MobclickAgent.onEvent(activity, SearchJobIds.code10077);
                // The cast selects the Serializable overload of putExtra for the list; it throws
                // ClassCastException if the returned list type is not serializable.
                intent.putExtra("file_list", (Serializable) resumeDto.getUploadFile().getUploadGridfs());
                intent.putExtra("type", FilterConstants.UPLOAD_FILE_TYPE_RESUME);
                intent.setClass(activity, EditResumeUploadFileActivity.class);
                activity.startActivityForResult(intent, 7);
                break;
            case 8://其他附件
                MobclickAgent.onEvent(activity, SearchJobIds.code10075);
                intent.putExtra("file_list", (Serializable) resumeDto.getAttachment().getAttachGridfs());
                // Cases 7 and 8 open the same upload screen; only the type extra and the list sent
                // tell a resume file apart from an attachment.
                intent.putExtra("type", FilterConstants.UPLOAD_FILE_TYPE_ATTACHMENT);
                intent.setClass(activity, EditResumeUploadFileActivity.class);
                activity.startActivityForResult(intent, 8);
                break;
        }
    }

    /**
     * 更新中英文简历的完成状态
     *
     * @param dto
     * @param statFieldDto
     * @param resumeDto
     * @param resEnDTo
     */
    public static void applyCompleteStatus(ResumeListDto dto, ResumeFieldDto statFieldDto, ResumeDto resumeDto, ResumeDto resEnDTo) {
        // The same field configuration judges both language versions, and each result is stored in
        // its own field on the list item.
        dto.setIsComplete_CN(resolveCompleteStatus(statFieldDto, resumeDto));
        dto.setIsComplete_EN(resolveCompleteStatus(statFieldDto, resEnDTo));
    }

    /**
     * 调整View以适应显示
     *
     * @param display
     * @param view
     */
    public static void applyDisplayVisibility(String display, View view) {
        // Anything other than the displayed value hides the view with GONE, which also removes its
        // layout space; a null display throws.
        if (display.equals(FilterConstants.FIELD_DISPLAYED)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置简历中心是否需要重载数据
     *
     * @param need
     */
    public static void setResumeCenterNeedOverload(boolean need) {
        // Writes the key that isResumeCenterNeedOverload reads, so the two must keep the same key
        // string.
        SharedPrefsUtil.put("is_resume_center_need_overload", need);
    }

    /**
     * 判断当前的dto是否发生了变化
     *
     * @param currentDto
     * @param oldDto
     * @return
     */
    public static boolean isDtoChanged(BaseDto currentDto, BaseDto oldDto) {
        // Compares serialized strings instead of calling equals, so the result depends only on
        // what DtoSerializer writes for each object; identical serialized content gives false.
        return !DtoSerializer.serialize(currentDto).equals(DtoSerializer.serialize(oldDto));
    }

    /**
     * 判断此字段是否显示并且要求填写
     *
     * @param fielChildDto
     * @return
     */
    public static boolean isFieldRequiredAndShown(ResumeFielChildDto fielChildDto) {
        // Both tests must pass: a field that is shown but optional, or required but hidden,
        // returns false; a null display or require value throws.
        return fielChildDto.getDisplay().equals(FilterConstants.FIELD_DISPLAYED) && fielChildDto.getRequire().equals(FilterConstants.FIELD_REQUIRED);
    }


    /**
     * 简历中心是否需要重载，尚未设置时也重载
     *
     * @return
     */
    public static boolean isResumeCenterNeedOverload() {
        // A missing key counts as needing a reload, so a check made before any flag is written
        // returns true; otherwise the stored value is cast to Boolean and returned as is.
        if (SharedPrefsUtil.get("is_resume_center_need_overload") == null || (Boolean) SharedPrefsUtil.get("is_resume_center_need_overload")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 创建简历的方式数组（三种用户）
     *
     * @return
     */
    public static String[] getCreateResumeMethods() {
        String[] methods = null;
        // Any user type other than white collar or blue collar, including an unrecognised one,
        // falls through to the student array; a null user type throws on equals.
        String userType = UserSession.getUserType();

        if (userType.equals(FilterConstants.USER_TYPE_WHITE_COLLAR)) {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_white);
        } else if (userType.equals(FilterConstants.USER_TYPE_BLUE_COLLAR)) {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_blue);
        } else {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_student);
        }
        return methods;
    }
}
