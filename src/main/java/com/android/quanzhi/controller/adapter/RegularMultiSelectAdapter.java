/*
 * Shows RegularDto items and, in selectMode 3, keeps a checked flag for each item with at most
 * five checked. The constructor restores checks from saveData by matching each item's data value.
 * toggleSelection changes one flag and redraws. getSelectedItems returns the checked items in list
 * order.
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
import com.android.quanzhi.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularMultiSelectAdapter extends BaseAdapter
{
	private List<RegularDto>	items;
	private LayoutInflater		inflater;
	/**
	 * Created only when selectMode is 3; other modes leave it null, so getSelectedItems and
	 * toggleSelection need mode 3.
	 */
	private List<Boolean>		checkedStates;
	/**
	 * Count of true flags, kept in step by the constructor and toggleSelection.
	 */
	private int					selectedCount	= 0;
	private int					selectMode;

	public RegularMultiSelectAdapter(Context context, List<RegularDto> items, List<String> saveData, int selectMode)
	{
		this.items = items;
		this.selectMode = selectMode;
		
		inflater = LayoutInflater.from(context);
		int count = items.size();
		//暂存当前实体已选中状态
		if (selectMode == 3)
		{
			checkedStates = new ArrayList<Boolean>();
			for (int i = 0; i < count; i++)
			{
				checkedStates.add(i, false);
			}
		}
		// 数据恢复
		if (saveData != null && checkedStates != null)
		{
			for (int i = 0; i < count; i++)
			{
				for (String index : saveData)
				{
					if (this.items.get(i).getDataValue().equals(index))
					{
						checkedStates.set(i, true);
						selectedCount++;
						break;
					}
				}
			}
		}
	}

	/**
	 * 返回选择的项
	 * 
	 * @return 选择的项
	 */
	public List<RegularDto> getSelectedItems()
	{
		List<RegularDto> dtos = new ArrayList<RegularDto>();
		int size = checkedStates.size();
		for (int i = 0; i < size; i++)
		{
			if (checkedStates.get(i))
			{
				dtos.add(this.items.get(i));
			}
		}
		return dtos;
	}

	/**
	 * 反选项，最多选中5项
	 */
	public boolean toggleSelection(int position)
	{
		if (checkedStates.get(position))
		{
			checkedStates.set(position, false);
			selectedCount--;
		}
		else
		{
			// With five checked, checking a sixth returns false and changes nothing; unchecking
			// always succeeds.
			if (selectedCount == 5)
			{
				return false;
			}
			checkedStates.set(position, true);
			selectedCount++;
		}
		notifyDataSetChanged();
		return true;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		RegularItemHolder holder = null;
		if (convertView == null)
		{
			holder = new RegularItemHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.data_name);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RegularItemHolder) convertView.getTag();
		}
		RegularDto dto = this.items.get(position);
		holder.nameText.setText(dto.getDataName());
		// In other modes the arrow image keeps whatever visibility the inflated or recycled view
		// had.
		if (selectMode == 3)
		{
			if (checkedStates.get(position))
			{
				holder.arrowImage.setVisibility(View.VISIBLE);
				holder.arrowImage.setBackgroundResource(R.drawable.exlist_item_check);
			}
			else
			{
				holder.arrowImage.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
