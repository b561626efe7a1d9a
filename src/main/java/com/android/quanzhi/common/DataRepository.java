/*
 * Loads dictionary lists and the resume field configuration from JSON files in res/raw and keeps
 * them in memory for the life of the process. Each public list getter passes its raw resource ID
 * to getRegularList. That method parses the file once through readRawList and readRaw, then serves
 * the cached list. getResumeField caches its object the same way. Any read or parse failure is
 * rethrown as IllegalStateException rather than returned as null or empty.
 */
package com.android.quanzhi.common;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.dto.ResumeField;
import com.android.quanzhi.module.application.MApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字典数据（地区、行业、职能、专业及各类选项）与简历字段配置，读自 res/raw 下的 JSON 文件
 */
public class DataRepository
{
	/**
	 * Keyed by raw resource ID. Only getRegularList touches it, and only while holding the class
	 * lock, so the plain HashMap is read or written by one thread at a time.
	 */
	private static final Map<Integer, List<RegularDto>> regularLists = new HashMap<Integer, List<RegularDto>>();

	private static ResumeField resumeField;

	/** 行业 */
	public static List<RegularDto> getIndustryList()
	{
		return getRegularList(R.raw.industry);
	}

	/** 职能（职位类别） */
	public static List<RegularDto> getProfessionList()
	{
		return getRegularList(R.raw.profession);
	}

	/** 蓝领职能（职能的一部分） */
	public static List<RegularDto> getBlueCollarProfessionList()
	{
		return getRegularList(R.raw.profession_blue);
	}

	/** 地区 */
	public static List<RegularDto> getDistrictList()
	{
		return getRegularList(R.raw.district);
	}

	/** 公司规模 */
	public static List<RegularDto> getCompanySizeList()
	{
		return getRegularList(R.raw.company_size);
	}

	/** 学历 */
	public static List<RegularDto> getDegreeList()
	{
		return getRegularList(R.raw.degree);
	}

	/** 求职状态 */
	public static List<RegularDto> getCareerStatusList()
	{
		return getRegularList(R.raw.career_status);
	}

	/** 公司性质 */
	public static List<RegularDto> getCompanyTypeList()
	{
		return getRegularList(R.raw.company_type);
	}

	/** 工作性质 */
	public static List<RegularDto> getJobTypeList()
	{
		return getRegularList(R.raw.job_type);
	}

	/** 班级排名 */
	public static List<RegularDto> getClassRankList()
	{
		return getRegularList(R.raw.class_rank);
	}

	/** 语种 */
	public static List<RegularDto> getLanguageList()
	{
		return getRegularList(R.raw.language);
	}

	/** 语言掌握程度 */
	public static List<RegularDto> getLanguageLevelList()
	{
		return getRegularList(R.raw.language_level);
	}

	/** 到岗时间 */
	public static List<RegularDto> getOnboardTimeList()
	{
		return getRegularList(R.raw.onboard_time);
	}

	/** 薪资类型（月薪/年薪） */
	public static List<RegularDto> getSalaryTypeList()
	{
		return getRegularList(R.raw.salary_type);
	}

	/** 学科（专业）类别 */
	public static List<RegularDto> getMajorList()
	{
		return getRegularList(R.raw.major);
	}

	/** 五类简历的字段配置 */
	public static synchronized ResumeField getResumeField()
	{
		// Parsed on the first call only, after which every caller gets the same ResumeField
		// object. A failed parse throws before assignment and leaves the field null, so the next
		// call tries again.
		if (resumeField == null)
		{
			try
			{
				resumeField = DtoSerializer.toBean(ResumeField.class, new JSONObject(readRaw(R.raw.resume_field)));
			}
			catch (JSONException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return resumeField;
	}

	/**
	 * Not cached: every call reads and parses the file again. getRegularList uses it for
	 * RegularDto, and other callers can pass any element type.
	 */
	public static <T> List<T> readRawList(Class<T> cls, int rawResId)
	{
		try
		{
			return DtoSerializer.toList(cls, new JSONArray(readRaw(rawResId)));
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The same List instance is returned for a given resource ID on every call, so a caller that
	 * changes it changes what all later callers see.
	 */
	private static synchronized List<RegularDto> getRegularList(int rawResId)
	{
		List<RegularDto> list = regularLists.get(rawResId);
		if (list == null)
		{
			list = readRawList(RegularDto.class, rawResId);
			regularLists.put(rawResId, list);
		}
		return list;
	}

	private static String readRaw(int rawResId)
	{
		// MApplication's instance must already exist, since the resources come from it.
		InputStream in = MApplication.getInstance().getResources().openRawResource(rawResId);
		try
		{
			return SerializeUtil.readString(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		finally
		{
			// The stream is closed on both the success and the failure path. A close error is
			// ignored so it cannot replace the read result or the original exception.
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
