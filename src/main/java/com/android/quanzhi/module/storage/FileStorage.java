/*
 * Resolves file paths under a "quanzhi" directory on external storage, with "head" and "download"
 * subdirectories. Those directories are created once, when the first instance is built. Head
 * images go to a fixed path and are overwritten in place. Every other response type gets a
 * download path that avoids existing files. The bitmap loaders decode a head image from that path
 * and scale it to BitmapUtils.defaultSize on both sides.
 */
package com.android.quanzhi.module.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.quanzhi.common.BitmapUtils;
import com.android.quanzhi.common.FileNameUtils;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.database.HistoryDao;
import com.android.quanzhi.module.network.ResponseType;

import java.io.File;

/**
 * 存储用户相关的一些图片。
 * 
 */
public class FileStorage
{
	private String rootDirName; // 根目录
	private String headDirName;
	private String downloadDirName;

	private static FileStorage instance;

	public FileStorage()
	{
		this.rootDirName = "/quanzhi";
		this.headDirName = "/head";
		this.downloadDirName = "/download";
		createDirectories();
	}

	public static FileStorage getInstance()
	{
		if (instance == null)
		{
			instance = new FileStorage();
		}
		return instance;
	}

	private String resolveDownloadPath(String file)
	{
		// If "report.pdf" exists, the loop tries "report(1).pdf", then "report(2).pdf", and so on,
		// stopping at the first free name. If all 99 are taken, the path for "report(99).pdf" is
		// returned even though that file already exists.
		String path = getRootPath() + downloadDirName + "/" + file;
		if (new File(path).exists())
		{
			// 文件已存在时追加序号 name(i).ext
			for (int i = 1; i < 100; i++)
			{
				path = getRootPath() + downloadDirName + "/" + FileNameUtils.getInstance().getNameWithoutExtension(file) + "(" + i + ")" + "." + FileNameUtils.getInstance().getExtension(file);
				if (!new File(path).exists())
				{
					break;
				}
			}
		}
		return path;
	}

	private void createDirectories()
	{
		// create root directory
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + this.rootDirName;
		File dir = new File(rootPath);
		if (!dir.exists())
			dir.mkdirs();

		// create user's head directory
		String headPath = rootPath + headDirName;
		dir = new File(headPath);
		if (!dir.exists())
			dir.mkdirs();

		// create download directory
		String downloadPath = rootPath + downloadDirName;
		dir = new File(downloadPath);
		if (!dir.exists())
			dir.mkdirs();
	}

	public String getFilePath(String fileName, ResponseType type)
	{
		String path;
		// Only IMAGE_HEAD maps straight to a name that may overwrite a file. Every other type goes
		// through resolveDownloadPath.
		if (type == ResponseType.IMAGE_HEAD)
		{
			path = this.getRootPath() + this.headDirName + "/" + fileName;
		}
		else
		{
			path = resolveDownloadPath(fileName);
		}
		return path;
	}

	public void saveHeadImage(Bitmap bitmap)
	{
		SerializeUtil.saveBitmap(getFilePath("head.jpg", ResponseType.IMAGE_HEAD), bitmap);
	}

	public void deleteFile(String path)
	{
		// The given path is first mapped through HistoryDao.getImagePath, and the target is
		// deleted only if it exists and is a regular file.
		File image = new File(HistoryDao.getImagePath(path));
		if (image.exists() && image.isFile())
		{
			image.delete();
		}
	}

	public String getRootPath()
	{
		// The path is recomputed on every call from the current external storage directory, not
		// cached.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + this.rootDirName;
	}

	public Bitmap loadUserHeadBitmap()
	{
		// The file name comes from the session photo, formatted with an empty-string default.
		// BitmapFactory.decodeFile returns null when the file is missing or can't be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(getInstance().getFilePath(StringFormats.format(UserSession.getPhoto(), ""), ResponseType.IMAGE_HEAD));
		bitmap = BitmapUtils.scaleBitmap(bitmap, BitmapUtils.defaultSize, BitmapUtils.defaultSize);
		return bitmap;
	}

	public Bitmap loadHeadBitmap()
	{
		Bitmap bitmap = BitmapFactory.decodeFile(getInstance().getFilePath("head.jpg", ResponseType.IMAGE_HEAD));
		bitmap = BitmapUtils.scaleBitmap(bitmap, BitmapUtils.defaultSize, BitmapUtils.defaultSize);
		return bitmap;
	}
}
