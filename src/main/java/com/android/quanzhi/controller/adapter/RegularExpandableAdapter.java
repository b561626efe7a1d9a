/*
 * Drives a two-level list of RegularDto groups and their children, with names chosen by lang and
 * check icons for entries found in checkedList by dataValue. In mode 100, or in mode 400 when
 * AreaCodeManager accepts the group's dataValue as an area code, each group with children gets an
 * extra first child standing for the whole group, so getChildrenCount adds one and getChildView
 * shifts child indexes down by one. Entries without children can show the check; child entries
 * that have children show a right arrow instead, and groups with children show neither.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.AreaCodeManager;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularExpandableAdapter extends BaseExpandableListAdapter {
	private List<RegularDto> list;
	private LayoutInflater inflater;
	private Context context;
	private String lang;
	private int mode;
	/**
	 * Starts empty so rows draw unchecked until setCheckedList supplies the chosen options; that
	 * setter does not redraw.
	 */
	private List<RegularDto> checkedList = new ArrayList<RegularDto>();
	private AreaCodeManager regionHelper;

	public RegularExpandableAdapter(List<RegularDto> list, Context context,
			String language, int mode) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.lang = language;
		this.mode = mode;
		// Shared AreaCodeManager instance, consulted only in mode 400.
		regionHelper = AreaCodeManager.getInstance();
	}

	public void setCheckedList(List<RegularDto> list) {
		this.checkedList = list;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		RegularExpandableHolder holder = null;
		if (convertView == null) {
			holder = new RegularExpandableHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_child_item, null);
			holder.dataName = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (RegularExpandableHolder) convertView.getTag();
		}

		// 第二级菜单
		if (mode == 100 || (mode == 400
				&& regionHelper.isValidAreaCode(list.get(groupPosition)
						.getDataValue()))) {
			// Child 0 is the extra row for the group itself, checked when the group's own
			// dataValue is in checkedList. Example: a group with 3 children reports 4; child 0 is
			// the group, and children 1 to 3 map to its entries 0 to 2.
			if (childPosition == 0) {
				// 地区为全部
				if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
					// The group's name gets a suffix in the chosen language to mark the
					// whole-group row.
					holder.dataName.setText(list.get(groupPosition)
							.getDataName() + "(\u5168\u90e8)");
				} else {
					holder.dataName.setText(list.get(groupPosition)
							.getDataNameEn()
							+ "(all)");
				}

				holder.arrow.setVisibility(View.GONE);
				for (RegularDto item : checkedList) {
					// 显示箭头并设置选中图标
					if (item.getDataValue().equals(
							list.get(groupPosition).getDataValue())) {
						holder.arrow
								.setBackgroundResource(R.drawable.exlist_item_check);
						holder.arrow.setVisibility(View.VISIBLE);
						break;
					}
				}
			} else {
				// Subtract one to skip the extra group row at position 0.
				RegularDto data = list.get(groupPosition).getChildren()
						.get(childPosition - 1);
				if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
					holder.dataName.setText(data.getDataName());
				} else {
					holder.dataName.setText(data.getDataNameEn());
				}
				// 默认不显示，箭头
				holder.arrow.setVisibility(View.GONE);
				// Only leaf entries can be checked; an entry with children shows the right arrow
				// whatever checkedList holds.
				if (data.getChildren() == null || data.getChildren().size() == 0) {

					// 根据已经是否是选中状态来显示箭头
					for (RegularDto item : checkedList) {
						// 显示箭头并设置选中图标
						if (item.getDataValue().equals(data.getDataValue())) {
							holder.arrow.setBackgroundResource(R.drawable.exlist_item_check);
							holder.arrow.setVisibility(View.VISIBLE);
							break;
						}
					}
				} else {
					holder.arrow.setBackgroundResource(R.drawable.right_arrow);
					holder.arrow.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Other modes have no extra row, so childPosition indexes the children directly.
			RegularDto data = list.get(groupPosition).getChildren()
					.get(childPosition);
			if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
				holder.dataName.setText(data.getDataName());
			} else {
				holder.dataName.setText(data.getDataNameEn());
			}
			// 默认不显示，箭头
			holder.arrow.setVisibility(View.GONE);
			if (data.getChildren() == null || data.getChildren().size() == 0) {

				// 根据已经是否是选中状态来显示箭头
				for (RegularDto item : checkedList) {
					// 显示箭头并设置选中图标
					if (item.getDataValue().equals(data.getDataValue())) {
						holder.arrow
								.setBackgroundResource(R.drawable.exlist_item_check);
						holder.arrow.setVisibility(View.VISIBLE);
						break;
					}
				}
			} else {
				holder.arrow.setBackgroundResource(R.drawable.right_arrow);
				holder.arrow.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups with null children report 0, even in mode 100, so no extra row appears for them;
		// otherwise the count is the children's size, plus one when the same mode test as
		// getChildView holds. Example: mode 100 with an empty child list gives 1, the extra row
		// only.
		return list.get(groupPosition).getChildren() == null ? 0 : (mode == 100 ? list
				.get(groupPosition).getChildren().size() + 1 : (mode == 400 && regionHelper
				.isValidAreaCode(list.get(groupPosition).getDataValue())) ? list
				.get(groupPosition).getChildren().size() + 1 : list.get(
				groupPosition).getChildren().size());
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		RegularExpandableHolder holder = null;
		if (convertView == null) {
			holder = new RegularExpandableHolder();
			convertView = inflater.inflate(R.layout.v_ex_list_item, null);
			holder.dataName = (TextView) convertView
					.findViewById(R.id.data_name);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);

		} else {
			holder = (RegularExpandableHolder) convertView.getTag();
		}

		if (lang.equals(FilterConstants.LANGUAGE_CHINESE)) {
			holder.dataName.setText(list.get(groupPosition).getDataName());
		} else {
			holder.dataName.setText(list.get(groupPosition).getDataNameEn());
		}

		// 默认，不显示箭头。
		holder.arrow.setVisibility(View.GONE);
		// A group with children never shows the check, even when its dataValue is in checkedList;
		// only childless groups can be marked.
		if (list.get(groupPosition).getChildren() == null
				|| list.get(groupPosition).getChildren().size() == 0) {

			// 根据是否已经是选中状体显示箭头并设置图标
			for (RegularDto item : checkedList) {
				// 显示箭头并设置选中图标
				if (item.getDataValue().equals(
						list.get(groupPosition).getDataValue())) {
					holder.arrow
							.setBackgroundResource(R.drawable.exlist_item_check);
					holder.arrow.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
