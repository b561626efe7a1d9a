/*
 * Lists uploaded files with one name per row. The fileType given at construction decides which
 * name field is shown and stays fixed for the adapter's life, while setFiles swaps the list and
 * redraws.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.FileDto;

import java.util.List;

/**
 * 简历附件列表（附件简历 / 其他附件）
 */
public class ResumeFileListAdapter extends BaseAdapter {

	private List<FileDto> files;
	private LayoutInflater inflater;
	private String fileType;

	public ResumeFileListAdapter(Context context, List<FileDto> files, String fileType) {
		this.files = files;
		this.fileType = fileType;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the given list itself. It must not be null, because getCount calls size on it.
	 */
	public void setFiles(List<FileDto> files) {
		this.files = files;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_resume_file_list_item, null);
		}
		FileDto file = files.get(position);
		((TextView) convertView.findViewById(R.id.file_name))
				.setText(FilterConstants.UPLOAD_FILE_TYPE_RESUME.equals(fileType) ? file.getFileName() : file.getName());
		return convertView;
	}
}
