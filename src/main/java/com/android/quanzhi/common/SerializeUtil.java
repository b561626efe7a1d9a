/*
 * Copies object graphs through Java serialization and moves bytes between streams, files and
 * bitmaps. Every stream copy goes through pipe, which never closes its streams, so each caller
 * opens and closes its own.
 */
package com.android.quanzhi.common;

import android.graphics.Bitmap;

import com.android.quanzhi.module.network.ResponseType;
import com.android.quanzhi.module.storage.FileStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 对象深拷贝（Java 序列化）与流、文件读写。
 */
public class SerializeUtil
{
	/**
	 * Every object reachable from o must be Serializable, or writeObject throws
	 * NotSerializableException. The result is a separate graph that shares no objects with o. copy
	 * is an alias.
	 */
	public static Object deepCopy(Object o) throws IOException, ClassNotFoundException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(o);
		// The output is closed before toByteArray so that buffered block data is flushed into the
		// byte array.
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		try
		{
			return in.readObject();
		}
		finally
		{
			in.close();
		}
	}

	public static Object copy(Object o) throws IOException, ClassNotFoundException
	{
		return deepCopy(o);
	}

	private static void pipe(InputStream in, OutputStream out) throws IOException
	{
		// Copies in 8 KB chunks until end of stream.
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, n);
		}
	}

	/** 读出整个文件；读不到时返回空数组 */
	public static byte[] readBytes(File file)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			InputStream in = new FileInputStream(file);
			try
			{
				pipe(in, out);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			// A failed read is only printed; the caller gets whatever bytes were copied before the
			// failure, often an empty array.
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	public static String readString(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pipe(in, out);
		// The bytes are decoded as UTF-8. The input stream is not closed here.
		return out.toString("UTF-8");
	}

	/** 把流写入 FileStorage 给出的位置（下载目录或头像目录），返回文件路径 */
	public static String saveToFile(InputStream in, String fileName, ResponseType type) throws IOException
	{
		// The directory depends on the ResponseType; an existing file at that path is overwritten.
		String path = FileStorage.getInstance().getFilePath(fileName, type);
		File file = new File(path);
		if (file.getParentFile() != null)
		{
			// The result of mkdirs is not checked; if the directory cannot be created, the
			// FileOutputStream below throws.
			file.getParentFile().mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try
		{
			pipe(in, out);
		}
		finally
		{
			out.close();
		}
		return path;
	}

	public static void saveBitmap(String path, Bitmap bitmap)
	{
		try
		{
			File file = new File(path);
			if (file.getParentFile() != null)
			{
				file.getParentFile().mkdirs();
			}
			OutputStream out = new FileOutputStream(file);
			try
			{
				// Written as JPEG at quality 100 whatever the file extension, and errors are only
				// printed.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
