/*
 * Scales a bitmap to a given size, passing a null source or a non-positive target size through
 * unchanged.
 */
package com.android.quanzhi.common;

import android.graphics.Bitmap;

public class BitmapUtils
{
	/** 头像显示的默认边长（像素） */
	public static int defaultSize = 120;

	/** 缩放到给定高宽；src 为 null（如尚无头像文件）或目标尺寸无效时原样返回 */
	public static Bitmap scaleBitmap(Bitmap src, int height, int width)
	{
		if (src == null || height <= 0 || width <= 0)
		{
			return src;
		}
		// createScaledBitmap takes width before height, the reverse of this method's parameter
		// order.
		return Bitmap.createScaledBitmap(src, width, height, true);
	}
}
