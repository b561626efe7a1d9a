/*
 * Holds the string codes the app compares against stored and received data values, such as
 * language, gender, user type, resume type and freshness period codes; RegularManager, for one,
 * checks values against SEX_MALE, SEX_FEMALE and LANGUAGE_CHINESE with equals. Every field is a
 * public static String without final, so a reassignment anywhere changes what every later
 * comparison sees. Many names share one value, so a comparison can only tell which code a value
 * holds, never which named constant it came from.
 */
package com.android.quanzhi.controller.constant;

public class FilterConstants {

    /**
     * Codes are strings, not numbers, so they must be compared with equals, and "1" and "01" count
     * as different codes.
     */
    public static String FIELD_DISPLAYED = "1";
    public static String filterOption2 = "0";
    public static String salaryDisplayWithoutNegotiable = "1";
    public static String FIELD_REQUIRED = "1";
    public static String filterOption6 = "0";
    public static String filterOption10 = "3";
    public static String COMPLETE_STATUS_COMPLETE = "1";
    public static String COMPLETE_STATUS_INCOMPLETE = "0";
    public static String LANGUAGE_NONE = "100";
    public static String filterOption20 = "0";

    public static String STUDENT_CADRE_YES = "1";
    public static String STUDENT_CADRE_NO = "2";

    public static String filterOption28 = "0";

    public static String RESUME_NOT_DEFAULT = "0";

    /**
     * These three hold key names rather than codes, so they are text labels for a keyword, a
     * freshness period and a last publish time, not values to match.
     */
    public static String keywordKey = "keyword";
    public static String freshTimeKey = "freshTime";
    public static String lastPubtimeKey = "lastPubtime";

    public static String filterOption37 = "1";
    public static String filterOption38 = "0";

    public static String filterOption40 = "0";

    public static String resumeFilterOption42 = "3";
    public static String resumeFilterOption43 = "4";
    public static String resumeFilterOption44 = "5";
    public static String resumeFilterOption45 = "6";

    public static String resumeFilterOption46 = "0";
    public static String resumeFilterOption47 = "7";

    public static String resumeFilterOption48 = "1";
    public static String resumeFilterOption49 = "0";

    public static String filterOption50 = "1";
    public static String filterOption51 = "2";
    public static String UPLOAD_FILE_TYPE_RESUME = "1";
    public static String UPLOAD_FILE_TYPE_ATTACHMENT = "2";
    public static String filterOption54 = "3";

    public static String HAS_MOVE_RESUME_YES = "1";
    public static String filterOption56 = "0";
    public static String filterOption57 = "1";
    public static String IS_PHOTO_NO = "0";

    public static String simpleCodeSh = "620";
    public static String simpleCodeSz = "630";

    /**
     * The digit in each receiveTyp name is one less than its value: receiveTyp0 holds "1" and
     * receiveTyp2 holds "3".
     */
    public static String receiveTyp0 = "1";
    public static String receiveTyp1 = "2";
    public static String receiveTyp2 = "3";

    public static String filterOption60 = "2";
    public static String filterOption62 = "0";

    public static String filterOption70 = "1";
    public static String filterOption71 = "0";
    public static String filterOption72 = "1";
    public static String filterOption73 = "0";
    public static String filterOption74 = "1";
    public static String filterOption75 = "0";
    public static String filterOption78 = "1";

    // 语言：0 中文，1 英文，2 中英文
    public static String LANGUAGE_CHINESE = "0";
    /**
     * Every name from here through langChinese holds "0", like LANGUAGE_CHINESE. RegularManager
     * treats only "0" as Chinese, so "1", "2" or any other language value takes its English
     * branch.
     */
    public static String LANGUAGE_CN = "0";
    public static String LOOKUP_LANGUAGE = "0";
    public static String lookupOption = "0";
    public static String nameLookupType = "0";
    public static String DEFAULT_LANGUAGE = "0";
    public static String langChinese = "0";
    public static String langEnglish = "1";
    public static String langChineseEnglish = "2";

    // 简历隐私设置
    public static String privacyNone = "0";
    /**
     * These continue privacyNone's numbering, giving three settings "0", "1" and "2"; valueOn
     * reuses "1" and so matches the same code as PRIVACY_PUBLIC.
     */
    public static String PRIVACY_PUBLIC = "1";
    public static String PRIVACY_HEADHUNTERS_ONLY = "2";
    public static String valueOn = "1";

    // 用户类型：1 白领，2 学生，3 蓝领
    public static String USER_TYPE_WHITE_COLLAR = "1";
    /**
     * The names below repeat the three user type codes: those after USER_TYPE_WHITE_COLLAR hold
     * "1", those after USER_TYPE_STUDENT hold "2" and those after USER_TYPE_BLUE_COLLAR hold "3",
     * so any of them matches the same user type.
     */
    public static String userTypeFirst = "1";
    public static String identityWhiteCollar = "1";
    public static String REGIST_TYPE_APPLY = "1";
    public static String WORK_TIME_TAG_USER_TYPE = "1";
    public static String USER_TYPE_STUDENT = "2";
    public static String userTypeSecond = "2";
    public static String USER_TYPE_OPTIONAL_INDUSTRY = "2";
    public static String USER_TYPE_READ_ONLY = "2";
    public static String USER_TYPE_BLUE_COLLAR = "3";
    public static String userTypeThird = "3";
    public static String identityBlueCollar = "3";
    public static String COPY_USER_TYPE = "3";
    public static String SPECIAL_USER_TYPE = "3";

    // 简历类型：0 标准简历，1 粘贴简历，2 附件简历
    public static String resumeTypeStandard = "0";
    /**
     * These names share values with the three resume type codes. resumeTypeStandard,
     * importTypeStandard, RESUME_KEY_PRIMARY and APPLY_TYPE_DEFAULT hold "0", the paste-row names
     * hold "1" and the upload-row names hold "2", so each compares equal to its matching resume
     * type.
     */
    public static String importTypeStandard = "0";
    public static String RESUME_KEY_PRIMARY = "0";
    public static String APPLY_TYPE_DEFAULT = "0";
    public static String resumeTypePaste = "1";
    public static String importTypePaste = "1";
    public static String RESUME_KEY_COMMON = "1";
    public static String APPLY_TYPE_COPY = "1";
    public static String resumeTypeUpload = "2";
    public static String importTypeUploadFile = "2";
    public static String RESUME_KEY_SECONDARY = "2";
    public static String APPLY_TYPE_FILE = "2";

    /**
     * This is a separate code set from the one above, with its primary type at "1" rather than
     * "0", so the same string stands for different things in the two sets.
     */
    public static String RESUME_TYPE_PRIMARY = "1";
    public static String RESUME_SUB_TYPE_PRIMARY = "1";
    public static String RESUME_TYPE_SECONDARY = "3";

    // 收藏状态
    public static String jobSaved = "1";
    public static String NO_FAVORITE_ID = "0";

    // 薪资显示：0 含面议，1 面议
    public static String salaryDisplayWithNegotiable = "0";
    public static String DEFAULT_SALARY_DISPLAY = "0";
    public static String salaryNegotiable = "1";
    public static String DISPLAY_NO = "0";
    public static String DISPLAY_YES = "0";

    /**
     * Every generic yes/no pair here uses "1" for yes and "0" for no.
     */
    public static String FLAG_YES = "1";
    public static String FLAG_NO = "0";
    public static String VALUE_TRUE = "1";
    public static String VALUE_FALSE = "0";
    public static String SERIES_INCURS_YES = "1";
    public static String SERIES_INCURS_NO = "0";
    public static String PRACTICE_YES = "1";
    public static String WHO_JOB_SELF = "1";
    public static String RESUME_IS_DEFAULT = "1";
    public static String RESUME_APPLY_OK = "1";

    /**
     * getGenderName maps only these two codes to names; any other gender value yields an empty
     * string.
     */
    public static String SEX_MALE = "1";
    public static String SEX_FEMALE = "2";

    public static String PHONE_TYPE_CHINA = "0";
    public static String PHONE_TYPE_OTHER = "1";

    public static String accountTypeEmail = "1";
    public static String accountTypeMobile = "2";

    public static String IS_PHOTO = "1";
    public static String BROWSE_TYPE_UPLOAD = "1";

    // 薪资类型：1 月薪，2 年薪
    public static String SALARY_TYPE_DEFAULT = "1";
    /**
     * Both non-default salary type names hold "2", so a value matching one also matches the other.
     */
    public static String SALARY_TYPE_ALTERNATE = "2";
    public static String SALARY_TYPE_OTHER = "2";

    // 求职状态、学历（无专业的学历：初中、高中）
    public static String DEFAULT_CAREER_STATUS = "1";
    public static String DEGREE_WITHOUT_MAJOR = "1";
    public static String DEGREE_WITHOUT_MAJOR_OTHER = "2";

    // 发布时间（raw/time 的代码）
    public static String FRESH_TIME_LAST_VISIT = "1";
    /**
     * newJobTimeCode holds the same "1" as FRESH_TIME_LAST_VISIT. The periods then rise one step
     * per code, from "2" for one day to "7" for sixty days.
     */
    public static String newJobTimeCode = "1";
    public static String FRESH_TIME_ONE_DAY = "2";
    public static String FRESH_TIME_THREE_DAYS = "3";
    public static String FRESH_TIME_SEVEN_DAYS = "4";
    public static String FRESH_TIME_FIFTEEN_DAYS = "5";
    public static String FRESH_TIME_THIRTY_DAYS = "6";
    public static String FRESH_TIME_SIXTY_DAYS = "7";

    /**
     * This is a sort direction word, not a numeric code.
     */
    public static String defaultSort = "desc";
    // 简历下载格式：1 html，2 word
    public static String exportTypePrimary = "1";
    public static String exportTypeSecondary = "2";

    // 导入简历的网站：1 前程无忧，2 智联招聘
    public static String IMPORT_SITE_51JOB = "1";
    public static String IMPORT_SITE_ZHILIAN = "2";

}
