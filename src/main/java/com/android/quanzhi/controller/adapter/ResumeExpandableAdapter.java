/*
 * Lists resumes as groups of an ExpandableListView, each group with exactly one child that holds
 * the action buttons for that resume. Group rows show the name, refresh date, default mark,
 * Chinese and English completion, and privacy setting. Button clicks are not handled here. Each
 * one sends an empty message, with the code paired to its button, to the Handler passed in. The
 * Handler's owner must therefore track which group is open to know which resume the message is
 * about.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeListDto;

import java.util.List;

/**
 * 简历中心的简历列表：每份简历一组，展开后是该简历的操作面板，
 * 每个操作向简历中心的Handler发送对应的消息。
 */
public class ResumeExpandableAdapter extends BaseExpandableListAdapter
{
	/** 操作按钮的id与发送的消息，一一对应 */
	private static final int[]	ACTION_IDS		= { R.id.refresh_btn, R.id.edit_btn, R.id.preview_btn,
			R.id.privacy_btn, R.id.send_btn, R.id.default_btn, R.id.copy_btn, R.id.export_btn, R.id.delete_btn };
	/**
	 * Must match ACTION_IDS in length and order, because entry i is the message sent for button
	 * ACTION_IDS[i]; for example, edit_btn sends 2222.
	 */
	private static final int[]	ACTION_CODES	= { 1111, 2222, 3333, 4444, 5555, 6666, 7777, 8888, 9999 };

	private List<ResumeListDto>	resumes;
	private Context				context;
	private Handler				handler;
	private LayoutInflater		inflater;

	public ResumeExpandableAdapter(List<ResumeListDto> resumes, Context context, Handler handler)
	{
		this.resumes = resumes;
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<ResumeListDto> resumes)
	{
		this.resumes = resumes;
		notifyDataSetChanged();
	}

	/**
	 * Same effect as setData; both names are kept for callers.
	 */
	public void setList(List<ResumeListDto> resumes)
	{
		setData(resumes);
	}

	@Override
	public int getGroupCount()
	{
		// A null list counts as no groups, but getGroup and getGroupView still need a non-null
		// list whenever a group is requested.
		return resumes == null ? 0 : resumes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Every resume has exactly one child, which is its action panel.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return resumes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// The child returns the same resume as its group, since the panel carries no data of its
		// own.
		return resumes.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.v_resume_list_group_item, null);
		}
		ResumeListDto resume = resumes.get(groupPosition);
		((TextView) convertView.findViewById(R.id.resume_name)).setText(resume.getName());
		((TextView) convertView.findViewById(R.id.refresh_date)).setText(context.getString(
				R.string.resume_refresh_date, DateUtil.formatTimestampDay(resume.getCreateTime())));
		((TextView) convertView.findViewById(R.id.is_default)).setVisibility(
				FilterConstants.RESUME_IS_DEFAULT.equals(resume.getIsDefault()) ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.ch_complete)).setText(context.getString(
				R.string.resume_CH_completed, completeText(resume.getIsComplete_CN())));
		((TextView) convertView.findViewById(R.id.en_complete)).setText(context.getString(
				R.string.resume_EN_completed, completeText(resume.getIsComplete_EN())));
		((TextView) convertView.findViewById(R.id.privacy)).setText(privacyText(resume.getPrivateSet()));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.v_resume_list_child_item, null);
			// Listeners are attached only when the row is first inflated. They carry only the
			// message code, not a group position, so a recycled panel works unchanged under
			// whichever resume it is shown.
			for (int i = 0; i < ACTION_IDS.length; i++)
			{
				final int code = ACTION_CODES[i];
				convertView.findViewById(ACTION_IDS[i]).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						handler.sendEmptyMessage(code);
					}
				});
			}
		}
		return convertView;
	}

	private String completeText(String isComplete)
	{
		// Any value other than COMPLETE_STATUS_COMPLETE, null included, reads as not complete.
		return context.getString(FilterConstants.COMPLETE_STATUS_COMPLETE.equals(isComplete) ? R.string.resume_complete
				: R.string.resume_not_complete);
	}

	private String privacyText(String privateSet)
	{
		// Three outcomes: PRIVACY_PUBLIC, PRIVACY_HEADHUNTERS_ONLY, and every other value, null
		// included, which falls to the secrecy text.
		if (FilterConstants.PRIVACY_PUBLIC.equals(privateSet))
		{
			return context.getString(R.string.resume_privacy_open);
		}
		if (FilterConstants.PRIVACY_HEADHUNTERS_ONLY.equals(privateSet))
		{
			return context.getString(R.string.resume_privacy_open_hunter);
		}
		return context.getString(R.string.resume_privacy_secrecy);
	}
}
