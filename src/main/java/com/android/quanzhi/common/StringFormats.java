/*
 * Builds hex digests, HMAC-SHA1 signatures and local file names.
 */
package com.android.quanzhi.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要、签名与本地文件名。
 */
public class StringFormats
{
	/** 表单中提交的密码：MD5(password + salt) 的小写十六进制 */
	public static String encode(String password, String salt)
	{
		// The salt is appended with no separator, e.g. "abc" with salt "x1" hashes "abcx1".
		return hash(password + salt, "MD5");
	}

	/** 字符串（UTF-8）的摘要，小写十六进制；algorithm 如 "SHA1"、"MD5" */
	public static String hash(String s, String algorithm)
	{
		try
		{
			// An unknown algorithm name surfaces as IllegalArgumentException.
			byte[] digest = MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				// Each byte becomes two hex digits, high nibble first, keeping the leading zero,
				// e.g. 0x0a gives "0a". The mask stops sign extension on negative bytes.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalArgumentException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** HMAC-SHA1(key, data)，键与数据均按 UTF-8 */
	public static byte[] hmacSign(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
			UnsupportedEncodingException
	{
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
		return mac.doFinal(data.getBytes("UTF-8"));
	}

	/** 头像等文件的本地文件名：id + 扩展名（缺省 .jpg） */
	public static String format(String id, String ext)
	{
		// ext must include its dot, e.g. ("42", null) gives "42.jpg" and ("42", ".png") gives
		// "42.png".
		return id + (TextUtils.isEmpty(ext) ? ".jpg" : ext);
	}

	/** 与 format 相同：保存与读取用同一个名字 */
	public static String toFileName(String id, String ext)
	{
		return format(id, ext);
	}
}
