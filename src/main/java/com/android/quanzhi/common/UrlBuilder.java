package com.android.quanzhi.common;

import com.android.quanzhi.controller.constant.FilterConstants;

/**
 * @Description 创建 URL
 */
public class UrlBuilder
{
	/**
	 * @Description 生成 职位详情链接地址
	 * @param code 公司Code , jobId
	 * @return 职位详情链接地址
	 */
	public static String buildJobUrl(String code, String jobId)
	{
		String url = "http://c.recruit.example/" + code + "/job/" + jobId;
		return url;
	}

	/**
	 * @Description 生成 简历的URL 链接地址
	 * @param resumeId 简历id
	 * @return 简历的URL 链接地址
	 */
	public static String buildResumeUrl(String resumeId, String filterIndex)
	{
		// The segment is "cn" only for LANGUAGE_CHINESE and "en" for anything else; a null
		// filterIndex throws. The last segment is the SHA1 of resumeId followed by a fixed suffix.
		String NeedtoExecuteURL = "http://m.recruit.example/resume/view__" + resumeId + "__" + (filterIndex.equals(FilterConstants.LANGUAGE_CHINESE) ? "cn" : "en") + "__" + StringFormats.hash(resumeId + "RESUME_SALT_PLACEHOLDER", "SHA1");
		return NeedtoExecuteURL;
	}
}
