/*
 * Base64 helpers: encoding writes one unbroken line, and decoding uses the default flags.
 */
package com.android.quanzhi.common;

import android.util.Base64;

/**
 * Base64 编解码（签名、验证码图片）。
 */
public class FileUtils
{
	public static byte[] encode(byte[] data)
	{
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] toBytes(String base64)
	{
		return Base64.decode(base64, Base64.DEFAULT);
	}
}
