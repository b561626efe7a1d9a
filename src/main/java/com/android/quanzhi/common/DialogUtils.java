/*
 * Keeps an open dialog on screen after a button click, or lets it close again, by changing a
 * private field of Dialog.
 */
package com.android.quanzhi.common;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

/**
 * 控制对话框按钮点击后是否关闭
 */
public class DialogUtils
{
	/**
	 * dismissable 为 false 时，对话框按钮点击后对话框保持显示（输入校验未通过时）
	 */
	public static void setDialogDismissable(DialogInterface dialog, boolean dismissable)
	{
		try
		{
			// Dialog's private mShowing flag is written by reflection. Any failure, such as the
			// field being absent or the argument not being a Dialog, is printed and ignored, so
			// dismissal then behaves as usual.
			Field field = Dialog.class.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, dismissable);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
