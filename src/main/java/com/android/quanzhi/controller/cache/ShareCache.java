/*
 * Keeps app-wide shared state in static members: an in-memory job model list, plus an uploaded
 * file's id and name and an unregistered user id held in PreferenceStore, and builds the text for
 * sharing a job.
 */
package com.android.quanzhi.controller.cache;

import android.text.Html;

import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.module.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ShareCache {

	public static String buildShareText(String text, String title, String shareUri) {
		String shareContent = StringUtils.toHtml(text);
		// Html.fromHtml turns the converted text into styled text, and string concatenation keeps
		// only its characters, so the shared message is plain text followed by the title and a
		// newline-separated URI.
		shareContent = Html.fromHtml(shareContent) + "招聘" + title + "-示例人才站" + "\n" + shareUri;
		return shareContent;
	}

	/**
	 * Starts empty; the getter hands out this same list and the setter swaps the reference, so
	 * every caller sees one shared list.
	 */
	private static List<JobModelsDto> jobModels = new ArrayList<JobModelsDto>();

	public static List<JobModelsDto> getJobModels() {
		return jobModels;
	}

	/**
	 * Id and name go under separate keys that clearUploadFile removes together.
	 */
	public static void saveUploadFile(FileDto dto) {
		PreferenceStore.getInstance().putString("upload_file_id", dto.getFileId());
		PreferenceStore.getInstance().putString("upload_file_name", dto.getFileName());
	}

	public static void setJobModels(List<JobModelsDto> jobModels) {
		ShareCache.jobModels = jobModels;
	}
	
	public static String getUploadFileId() {
		return PreferenceStore.getInstance().getString("upload_file_id");
	}

	public static String getUploadFileName() {
		return PreferenceStore.getInstance().getString("upload_file_name");
	}
	
	public static String getUnRegUserId() {
		return PreferenceStore.getInstance().getString("un_reg_user_id");
	}
	
	public static void clearUnRegUserId() {
		PreferenceStore.getInstance().remove("un_reg_user_id");
	}
	
	public static void clearUploadFile() {
		PreferenceStore.getInstance().remove("upload_file_id");
		PreferenceStore.getInstance().remove("upload_file_name");
	}
}
