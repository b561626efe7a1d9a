/*
 * Adapts a list of File objects into list rows showing an icon and a name. The list is used by
 * reference and replaced only through setFiles.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;

import java.io.File;
import java.util.List;

/**
 * SD卡文件浏览列表：文件夹和文件（图标 + 名称）
 */
public class FileListAdapter extends BaseAdapter {
	private List<File> files;
	private LayoutInflater inflater;

	/**
	 * files must not be null, because getCount reads its size without a check.
	 */
	public FileListAdapter(List<File> files, Context context) {
		this.files = files;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in the new list and redraws. The adapter keeps the reference, so the caller must not
	 * pass null.
	 */
	public void setFiles(List<File> files) {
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
		// The position doubles as the row id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused and every field is reset below, so no stale value from an
		// earlier file remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_file_list_item, null);
		}
		File file = files.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.file_icon);
		// Directories get the folder icon; everything else, including nonexistent paths, gets the
		// file icon.
		icon.setImageResource(file.isDirectory() ? R.drawable.folder : R.drawable.file);
		((TextView) convertView.findViewById(R.id.file_name)).setText(file.getName());
		return convertView;
	}

}
