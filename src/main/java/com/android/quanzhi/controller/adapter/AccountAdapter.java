/*
 * Backs a single-choice list of accounts that share one phone number. Each row shows the account's
 * email, or its user ID when the email is empty, plus the update day and whether the resume is
 * complete. A check icon marks the one row whose position equals selectedPosition, and
 * setSelectedPosition moves that mark and redraws the list.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.MobileVerifyResultDto;

import java.util.List;

/**
 * 同一手机号关联的多个账号列表（MultiAccountActivity），单选
 */
public class AccountAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MobileVerifyResultDto> accounts;
	/**
	 * -1 means no row is selected, so every row shows the un_check icon until setSelectedPosition
	 * is called.
	 */
	private int selectedPosition = -1;

	public AccountAdapter(List<MobileVerifyResultDto> accounts, Context context) {
		this.accounts = accounts;
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated once and then reused by the list. Every field below is set on each
			// call, so a recycled row never keeps an earlier account's text or check state.
			convertView = inflater.inflate(R.layout.v_account_list_item, null);
		}
		TextView accountText = (TextView) convertView.findViewById(R.id.account_text);
		TextView updateTimeText = (TextView) convertView.findViewById(R.id.update_time_text);
		TextView completeStatusText = (TextView) convertView.findViewById(R.id.complete_status_text);
		ImageView checkImg = (ImageView) convertView.findViewById(R.id.check_img);

		MobileVerifyResultDto account = accounts.get(position);
		accountText.setText(TextUtils.isEmpty(account.getEmail()) ? account.getUserId() : account.getEmail());
		// An empty update time shows blank instead of being passed to DateUtil.
		updateTimeText.setText(TextUtils.isEmpty(account.getUpdateTime()) ? ""
				: DateUtil.formatTimestampDay(account.getUpdateTime()));
		// Any completeStatus other than COMPLETE_STATUS_COMPLETE, null included, shows the
		// incomplete text.
		completeStatusText.setText(FilterConstants.COMPLETE_STATUS_COMPLETE.equals(account.getCompleteStatus())
				? R.string.account_resume_complete : R.string.account_resume_incomplete);
		checkImg.setImageResource(position == selectedPosition ? R.drawable.check : R.drawable.un_check);
		return convertView;
	}
}
