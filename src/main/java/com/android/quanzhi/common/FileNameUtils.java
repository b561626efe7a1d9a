/*
 * Splits file names at the last dot and decides whether a file's extension fits an upload type.
 * Access goes through a lazily created shared instance, which holds no state of its own.
 */
package com.android.quanzhi.common;

import com.android.quanzhi.controller.constant.FilterConstants;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件名与扩展名处理，SD 卡浏览时按上传类型筛选文件。
 */
public class FileNameUtils
{
	/** 简历文件（UPLOAD_FILE_TYPE_RESUME）可选的扩展名 */
	private static final List<String> RESUME_TYPES = Arrays.asList("doc", "docx", "pdf", "txt", "rtf", "htm", "html",
			"wps");
	/** 附件另外可选的扩展名 */
	private static final List<String> ATTACHMENT_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "xls",
			"xlsx", "ppt", "pptx", "zip", "rar");

	private static FileNameUtils instance;

	public static synchronized FileNameUtils getInstance()
	{
		if (instance == null)
		{
			instance = new FileNameUtils();
		}
		return instance;
	}

	/** 扩展名（不含点），没有时为空串 */
	public String getExtension(String fileName)
	{
		if (fileName == null)
		{
			return "";
		}
		// The last dot wins: "cv.final.pdf" gives "pdf", ".profile" gives "profile", and "resume"
		// with no dot gives "".
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? "" : fileName.substring(dot + 1);
	}

	public String getFileExtension(String fileName)
	{
		return getExtension(fileName);
	}

	public String getNameWithoutExtension(String fileName)
	{
		if (fileName == null)
		{
			return "";
		}
		int dot = fileName.lastIndexOf('.');
		// Same split as getExtension: "cv.final.pdf" becomes "cv.final", and a name with no dot is
		// returned whole.
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}

	/** 重命名对话框中显示的名字（不含扩展名） */
	public String getDisplayName(String fileName)
	{
		return getNameWithoutExtension(fileName);
	}

	/** fileType 为简历文件类型时只认文档，其余（附件）还认图片、表格、演示文稿和压缩包 */
	public boolean isMatchingType(File file, String fileType)
	{
		// Lower-cased with Locale.US so that "CV.PDF" matches "pdf" whatever the device locale is.
		String ext = getExtension(file.getName()).toLowerCase(Locale.US);
		if (RESUME_TYPES.contains(ext))
		{
			return true;
		}
		// Document types pass for every fileType. Attachment types pass only when fileType is not
		// UPLOAD_FILE_TYPE_RESUME. For example, "photo.JPG" passes for an attachment or a null
		// fileType but not for a resume upload.
		return !FilterConstants.UPLOAD_FILE_TYPE_RESUME.equals(fileType) && ATTACHMENT_TYPES.contains(ext);
	}
}
