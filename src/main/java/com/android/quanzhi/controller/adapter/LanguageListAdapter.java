/*
 * Lists language skills. Each row shows the language name and a line joining its
 * listening/speaking and reading/writing levels. RegularManager turns the stored codes into names
 * for the chosen language code. Labels come from the Chinese string resources when the code equals
 * FilterConstants.LANGUAGE_CHINESE, and from the English ones otherwise. setLanguages replaces the
 * list and redraws.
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
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.LanguageDto;

import java.util.List;

public class LanguageListAdapter extends BaseAdapter
{
	private List<LanguageDto>	languages;
	private LayoutInflater		inflater;
	private Context				context;
	/**
	 * Must not be null, since getView calls equals on it.
	 */
	private String				languageCode;

	public LanguageListAdapter(Context context, List<LanguageDto> languages, String languageCode)
	{
		this.languages = languages;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.languageCode = languageCode;
	}

	public void setLanguages(List<LanguageDto> languages)
	{
		this.languages = languages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// The list must not be null; nothing guards it here.
		return languages.size();
	}

	@Override
	public Object getItem(int position)
	{
		return languages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LanguageViewHolder holder = null;
		if (convertView == null)
		{
			// Holder pattern: the two text views are found once per inflated row and cached in its
			// tag for reuse.
			convertView = inflater.inflate(R.layout.v_language_lv_list_item, null);
			holder = new LanguageViewHolder();
			holder.languageName = (TextView) convertView.findViewById(R.id.language_name);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			convertView.setTag(holder);

		}
		else
		{
			holder = (LanguageViewHolder) convertView.getTag();
		}
		LanguageDto dto = languages.get(position);
		// Both branches set the name the same way; only the label resources differ, and both join
		// the two levels with a full-width comma.
		if (languageCode.equals(FilterConstants.LANGUAGE_CHINESE))
		{
			holder.languageName.setText(RegularManager.getLanguageName(dto.getLanguage(), languageCode));
			holder.description.setText(context.getString(R.string.listen_speek_text) + RegularManager.getLanguageLevelName(dto.getListenSpeak(), languageCode) + "，" + context.getString(R.string.read_write_text) + RegularManager.getLanguageLevelName(dto.getReadWrite(), languageCode));
		}
		else
		{
			holder.languageName.setText(RegularManager.getLanguageName(dto.getLanguage(), languageCode));
			holder.description.setText(context.getString(R.string.listen_speek_text_en) + RegularManager.getLanguageLevelName(dto.getListenSpeak(), languageCode) + "，" + context.getString(R.string.read_write_text_en) + RegularManager.getLanguageLevelName(dto.getReadWrite(), languageCode));
		}
		return convertView;
	}
}
