/*
 * Lists search history entries, turning each keyword DTO into one line of text. The line joins the
 * keyword, the job name and the company name. Rows are recycled through a KeywordViewHolder kept
 * in each row's tag. setKeywords swaps the list and redraws.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.KeywordDto;

import java.util.List;

public class KeywordHistoryAdapter extends BaseAdapter
{
	private List<KeywordDto>	keywords;
	private LayoutInflater		inflater;

	public KeywordHistoryAdapter(List<KeywordDto> keywords, Context context)
	{
		this.keywords = keywords;
		inflater = LayoutInflater.from(context);
	}

	public void setKeywords(List<KeywordDto> keywords)
	{
		this.keywords = keywords;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return keywords.size();
	}

	@Override
	public Object getItem(int position)
	{
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids equal positions, as in the other list adapters.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		KeywordViewHolder holder = null;
		if (convertView == null)
		{
			// Inflates a fresh row and caches its single text view only when no recycled row is
			// given.
			convertView = inflater.inflate(R.layout.v_keyword_history_list_item, null);
			holder = new KeywordViewHolder(this);
			holder.keywordText = (TextView) convertView.findViewById(R.id.key_word_text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (KeywordViewHolder) convertView.getTag();
		}
		KeywordDto dto = keywords.get(position);
		// Starts empty so that a missing keyword adds nothing.
		String keywordStr = "";
		if (!TextUtils.isEmpty(dto.getKeyword()))
		{
			keywordStr = dto.getKeyword();
		}

		// Each part is added only when non-empty, and a "+" goes in only when text already
		// precedes it. Example: keyword "java", no job and company "X" give "java+gs：X". Only job
		// "Y" gives "zw：Y", and all three empty give an empty line.
		if (!TextUtils.isEmpty(dto.getJobName()))
		{
			if (!TextUtils.isEmpty(keywordStr))
			{
				String temp = keywordStr;
				keywordStr = temp + "+" + "zw：" + dto.getJobName();
			}
			else
			{
				String temp = keywordStr;
				keywordStr = temp + "zw：" + dto.getJobName();
			}
		}

		if (!TextUtils.isEmpty(dto.getCompanyName()))
		{
			if (!TextUtils.isEmpty(keywordStr))
			{
				String temp = keywordStr;
				keywordStr = temp + "+" + "gs：" + dto.getCompanyName();
			}
			else
			{
				String temp = keywordStr;
				keywordStr = temp + "gs：" + dto.getCompanyName();
			}
		}
		holder.keywordText.setText(keywordStr);
		return convertView;
	}
}
