/*
 * Null-safe string cleanup, separator normalisation, HTML preparation and input checks with
 * precompiled regular expressions. Patterns match the whole string; only the email checks trim the
 * input first.
 */
package com.android.quanzhi.common;

import java.util.regex.Pattern;

/**
 * 字符串处理与输入格式校验。
 */
public class StringUtils
{
	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
	private static final Pattern PHONE = Pattern.compile("^\\d{5,20}$");
	private static final Pattern CHINA_MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern DIGITS = Pattern.compile("^\\d+$");
	private static final Pattern LETTERS = Pattern.compile("^[A-Za-z]+$");
	private static final Pattern YAHOO = Pattern.compile("^.*@yahoo\\..*$", Pattern.CASE_INSENSITIVE);

	public static boolean isEmpty(String s)
	{
		// A whitespace-only string also counts as empty.
		return s == null || s.trim().length() == 0;
	}

	public static String nullToEmpty(String s)
	{
		return s == null ? "" : s;
	}

	/** 去掉开头的一个逗号 */
	public static String stripLeadingComma(String s)
	{
		if (s != null && s.startsWith(","))
		{
			return s.substring(1);
		}
		return s;
	}

	/** 去掉结尾的一个逗号 */
	public static String trimTrailingComma(String s)
	{
		if (s != null && s.endsWith(","))
		{
			return s.substring(0, s.length() - 1);
		}
		return s;
	}

	/** 去掉结尾的一个分隔符（半角或全角逗号） */
	public static String trimTrailingSeparator(String s)
	{
		if (s != null && (s.endsWith(",") || s.endsWith("，")))
		{
			return s.substring(0, s.length() - 1);
		}
		return s;
	}

	/** 把全角逗号、分号和空白统一为半角逗号（多个连续分隔符算一个），去掉首尾分隔符 */
	public static String normalizeSeparators(String s)
	{
		if (s == null)
		{
			return "";
		}
		// For example " a，b;; c " first becomes ",a,b,c," and then, with the outer commas removed,
		// "a,b,c".
		return s.replaceAll("[,，;；\\s]+", ",").replaceAll("^,|,$", "");
	}

	/** 供 Html.fromHtml 使用的文本：null 为空串，换行转为 <br>，关键字标记 <em> 转为橙色 */
	public static String formatHtml(String s)
	{
		if (s == null)
		{
			return "";
		}
		// "\r\n" is replaced before "\n", so a Windows line break becomes one <br> with no
		// leftover carriage return.
		return s.replace("\r\n", "<br>").replace("\n", "<br>").replace("<em>", "<font color=#ff6600>")
				.replace("</em>", "</font>");
	}

	public static String toHtml(String s)
	{
		return formatHtml(s);
	}

	public static boolean isEmail(String s)
	{
		// The input is trimmed, so surrounding spaces do not fail the check.
		return s != null && EMAIL.matcher(s.trim()).matches();
	}

	public static boolean isEmailValid(String s)
	{
		return isEmail(s);
	}

	public static boolean isYahooEmail(String s)
	{
		return s != null && YAHOO.matcher(s.trim()).matches();
	}

	/** 电话号码：5 到 20 位数字 */
	public static boolean isPhoneValid(String s)
	{
		// The input is not trimmed, so " 12345" fails.
		return s != null && PHONE.matcher(s).matches();
	}

	public static boolean isMobileValid(String s)
	{
		return isPhoneValid(s);
	}

	/** 简历中的手机：可不填，填了须是 5 到 20 位数字 */
	public static boolean isValidMobile(String s)
	{
		// Null and "" pass, but whitespace-only text such as "  " fails.
		return s == null || s.length() == 0 || isPhoneValid(s);
	}

	/** 中国大陆手机号：1 开头的 11 位数字 */
	public static boolean isChinaMobile(String s)
	{
		// "1" followed by exactly ten more digits passes; an eleven-digit number starting with 2
		// fails.
		return s != null && CHINA_MOBILE.matcher(s).matches();
	}

	public static boolean isChinaPhoneNumber(String s)
	{
		return isChinaMobile(s);
	}

	public static boolean isAllDigits(String s)
	{
		// The empty string fails because the pattern needs at least one digit; the letter check
		// below behaves the same way.
		return s != null && DIGITS.matcher(s).matches();
	}

	public static boolean isAllLetters(String s)
	{
		return s != null && LETTERS.matcher(s).matches();
	}
}
