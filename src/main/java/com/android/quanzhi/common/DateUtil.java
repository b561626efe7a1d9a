/*
 * Converts timestamp strings given in seconds into "yyyy-M-d" or "yyyy-M" text and checks dates
 * and year-month ranges typed into forms. All methods share three static SimpleDateFormat
 * instances, which use the default time zone. Parse failures usually give false or 0 rather than
 * an exception, but a non-numeric timestamp or year throws NumberFormatException in every method
 * except calculateAge.
 */
package com.android.quanzhi.common;

import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.module.application.MApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{
	/**
	 * Used to parse year-month input such as "2010-03"; it also accepts "2010-3".
	 */
	private static SimpleDateFormat	yearMonthFormat			= new SimpleDateFormat("yyyy-MM");
	private static SimpleDateFormat	dayFormat				= new SimpleDateFormat("yyyy-M-d");
	private static SimpleDateFormat	monthFormat				= new SimpleDateFormat("yyyy-M");

	public static String formatTimestampDay(String timeStamp)
	{
		Calendar cl = Calendar.getInstance();
		// The timestamp is in seconds, so it is scaled to milliseconds.
		cl.setTimeInMillis(Long.valueOf(timeStamp) * 1000l);
		Date date = cl.getTime();
		String day = dayFormat.format(date);
		return day;
	}

	/**
	 * 判断开始日期和结束日期是否在合适的范围期间内
	 */
	public static boolean isYearInRange(String beginTime, String endTime)
	{
		boolean result = true;
		try
		{
			// An empty begin or end string leaves that side at the current moment.
			Calendar start = Calendar.getInstance();
			Calendar end = Calendar.getInstance();
			if (!TextUtils.isEmpty(beginTime))
			{
				start.setTime(yearMonthFormat.parse(beginTime));
			}
			if (!TextUtils.isEmpty(endTime))
			{
				end.setTime(yearMonthFormat.parse(endTime));
			}
			Calendar today = Calendar.getInstance();
			int durationTime = 8;
			// End years are accepted from 1945 up to eight years past the current year; if the
			// current year is Y, an end year of Y+9 fails.
			int year = today.get(Calendar.YEAR) + durationTime;

			// A start month after today fails even though the end may lie in the future.
			if (start.after(end) || start.after(today) || end.get(Calendar.YEAR) < 1945 || end.get(Calendar.YEAR) > year)
			{
				result = false;
			}

		}
		catch (ParseException e)
		{
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isBeforeDate(String timeStamp, String year, String month, String day)
	{
		boolean result = true;
		// Going through day text drops the time of day, so the comparison is by calendar day.
		String date = formatTimestampDay(timeStamp);
		try
		{
			Date before = dayFormat.parse(date);
			Date after = dayFormat.parse(year + "-" + month + "-" + day);
			// Returns true only when the timestamp's day is strictly after the given date; the
			// same day gives false. A parse error leaves the result true.
			if (!before.after(after))
			{
				result = false;
			}

		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static String formatTimestampMonth(String timeStamp)
	{
		Calendar cl = Calendar.getInstance();
		cl.setTimeInMillis(Long.valueOf(timeStamp) * 1000l);
		Date date = cl.getTime();
		String day = monthFormat.format(date);
		return day;
	}

	public static boolean isValidPeriod(String beginTime, String endTime)
	{
		boolean result = true;
		// Checking is skipped, giving true, only when both fields still show the "please choose"
		// text in either language; if only one is filled, the other fails to parse and the result
		// is false.
		if (!(beginTime.equals(MApplication.getInstance().getString(R.string.choose_plz)) || beginTime.equals(MApplication.getInstance().getString(R.string.choose_plz_en))) || !(endTime.equals(MApplication.getInstance().getString(R.string.choose_plz)) || endTime.equals(MApplication.getInstance().getString(R.string.choose_plz_en))))
		{
			Date start = null;
			Date end = null;
			Date today = null;
			try
			{
				if (!TextUtils.isEmpty(beginTime))
				{
					start = yearMonthFormat.parse(beginTime);
				}
				if (!TextUtils.isEmpty(endTime))
				{
					// The "至今" and "Present" choices stand for the current moment.
					if (endTime.equals("至今") || endTime.equals("Present"))
					{
						today = new Date();
						end = today;
					}
					else
					{
						end = yearMonthFormat.parse(endTime);
					}

				}
				today = new Date();
				// An empty field leaves start or end null, and that fails.
				if (start == null || end == null || start.after(end) || start.after(today) || end.after(today))
				{
					result = false;
				}

			}
			catch (ParseException e)
			{
				result = false;
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns -1 when first is later, 1 when first is earlier, and 0 when they are equal or either
	 * fails to parse.
	 */
	public static int compareYearMonth(String first, String second)
	{
		int result = 0;
		Date firstDate = null;
		Date secondDate = null;
		try
		{
			firstDate = yearMonthFormat.parse(first);
			secondDate = yearMonthFormat.parse(second);

			if (firstDate.after(secondDate))
			{
				result = -1;
			}
			else if (firstDate.before(secondDate))
			{
				result = 1;
			}

		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isValidBirthYear(String birthYear)
	{
		Calendar now = Calendar.getInstance();
		int year = Integer.valueOf(birthYear);
		// Birth years from 1930 up to the current year minus 16 are valid, both ends included.
		int minYear=now.get(Calendar.YEAR)-16;
		if (year >=1930 && year <= minYear)
		{
			return true;
		}
		return false;
	}

	public static String calculateAge(String birthYear)
	{
		Calendar now = Calendar.getInstance();
		String age = "";
		try
		{
			// Any bad input gives an empty string instead of an age.
			age = String.valueOf(Integer.valueOf(now.get(Calendar.YEAR)) - Integer.valueOf(birthYear));
		}
		catch (Exception e)
		{
		}
		return age;
	}

	public static boolean isValidBirthDate(String timeStamp)
	{
		boolean result = true;

		try
		{
			Calendar calendar = Calendar.getInstance();

			// Going round through day text sets the time to the start of the day before comparing
			// with now.
			calendar.setTime(dayFormat.parse(formatTimestampDay(timeStamp)));
			Calendar today=Calendar.getInstance();
			if (!calendar.after(today) && calendar.get(Calendar.YEAR) >= 1930)
			{
				result = true;
			}
			else
			{
				result = false;
			}

		}
		catch (ParseException e)
		{
			result = false;
			e.printStackTrace();
		}

		return result;
	}
}
