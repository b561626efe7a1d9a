/*
 * Backs a list of résumés the user picks from to apply, keeping one selected row plus per-row
 * Chinese and English flags. At construction initCheckStates marks the applicable default résumé
 * as selected, presets its flags from canApplyLang and records whether any résumé is applicable.
 * getView draws the row check and language checks from that state, enables the language buttons by
 * canApplyLang, and attaches an ApplyResumeClickListener to each clickable view. The listener
 * writes selectedIndex and the flag lists directly, then calls notifyDataSetChanged to redraw, and
 * forwards edit and review taps to the handler passed in. getSelectedLang turns the selected row's
 * flags back into a language constant.
 */
package com.android.quanzhi.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.view.widgets.ListViewItemLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyResumeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<ResumeListDto> resumes;
	Context context;
	Handler handler;
	/**
	 * Row the user has chosen, or -1 when none is; only this row's language flags are ever drawn
	 * as checked.
	 */
	int selectedIndex = -1;
	/**
	 * chChecked and enChecked run parallel to resumes, entry i belonging to row i; both are sized
	 * once in initCheckStates, so resumes must keep its size while this adapter is in use.
	 */
	List<Boolean> chChecked;
	List<Boolean> enChecked;
	/**
	 * Set when at least one résumé matches RESUME_APPLY_OK; nothing clears it after construction.
	 */
	private boolean hasApplyOk = false;

	public ApplyResumeAdapter(Context context, List<ResumeListDto> resumes,
			Handler handler) {
		super();
		this.resumes = resumes;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.handler = handler;

		initCheckStates();
	}

	/**
	 * Makes index the selection and resets that row's flags from its canApplyLang: Chinese gives
	 * (true, false), English (false, true), both gives (true, true), anything else (false, false).
	 * The previous row's flags are left as they were, which does not show because getView draws
	 * flags only for selectedIndex.
	 */
	final void selectItem(int index) {
		selectedIndex = index;
		if (resumes.get(index).getCanApplyLang()
				.equals(FilterConstants.LANGUAGE_CHINESE)) {
			chChecked.set(index, true);
			enChecked.set(index, false);
		} else if (resumes.get(index).getCanApplyLang()
				.equals(FilterConstants.langEnglish)) {
			chChecked.set(index, false);
			enChecked.set(index, true);
		} else if (resumes.get(index).getCanApplyLang()
				.equals(FilterConstants.langChineseEnglish)) {
			chChecked.set(index, true);
			enChecked.set(index, true);
		} else {
			// default
			chChecked.set(index, false);
			enChecked.set(index, false);
		}
	}

	/**
	 * Starts every row at (false, false), then for each row that is both apply-ok and default
	 * selects it and presets its flags from canApplyLang. When several rows qualify the last one
	 * wins, since each overwrites selectedIndex. An unmatched language leaves both flags false
	 * while the row stays selected.
	 */
	private void initCheckStates() {
		chChecked = new ArrayList<Boolean>();
		enChecked = new ArrayList<Boolean>();
		int size = resumes.size();
		for (int i = 0; i < size; i++) {
			chChecked.add(false);
			enChecked.add(false);

			ResumeListDto resumeList = resumes.get(i);
			if (resumeList.getApplyOk().equals(
					FilterConstants.RESUME_APPLY_OK)) {
				hasApplyOk = true;
				if (resumeList.getIsDefault().equals(
						FilterConstants.RESUME_IS_DEFAULT)) {
					selectedIndex = i;
					if (resumeList.getCanApplyLang().equals(
							FilterConstants.LANGUAGE_CHINESE)) {
						chChecked.set(i, true);
					} else if (resumeList.getCanApplyLang().equals(
							FilterConstants.langEnglish)) {
						enChecked.set(i, true);
					} else if (resumeList.getCanApplyLang().equals(
							FilterConstants.langChineseEnglish)) {
						chChecked.set(i, true);
						enChecked.set(i, true);
					}
				}
			}
		}
	}

	public boolean hasApplyOk() {
		return hasApplyOk;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Maps the selected row's flags to a language: both set gives langChineseEnglish, only Chinese
	 * gives LANGUAGE_CHINESE, only English gives langEnglish; no selection or no flag set gives an
	 * empty string.
	 */
	public String getSelectedLang() {
		return selectedIndex == -1 ? "" : (chChecked.get(selectedIndex) && enChecked
				.get(selectedIndex)) ? FilterConstants.langChineseEnglish
				: chChecked.get(selectedIndex) ? FilterConstants.LANGUAGE_CHINESE
						: enChecked.get(selectedIndex) ? FilterConstants.langEnglish
								: "";
	}

	@Override
	public int getCount() {
		return resumes.size();
	}

	@Override
	public Object getItem(int position) {
		return resumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApplyResumeViewHolder holder = null;
		// Views are recycled: a new row gets a holder whose views are looked up once and stored in
		// the tag, a reused row takes its holder back from the tag, so every field below must be
		// set on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_apply_job_resume_list_item, null);
			holder = new ApplyResumeViewHolder(this);
			holder.title = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.title);
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			holder.chCheck = (ImageView) convertView.findViewById(R.id.ch_check);
			holder.enCheck = (ImageView) convertView.findViewById(R.id.en_check);

			holder.resumeName = (TextView) convertView
					.findViewById(R.id.resume_name);
			holder.refreshDate = (TextView) convertView
					.findViewById(R.id.refresh_date);

			holder.chBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.ch_btn);
			holder.enBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.en_btn);
			holder.chEnable = (TextView) convertView
					.findViewById(R.id.ch_enable);
			holder.enEnable = (TextView) convertView
					.findViewById(R.id.en_enable);

			holder.chEditBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.ch_edit_btn);
			holder.enEditBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.en_edit_btn);
			holder.chReviewBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.ch_review_btn);
			holder.enReviewBtn = (ListViewItemLinearLayout) convertView
					.findViewById(R.id.en_review_btn);

			convertView.setTag(holder);
		} else {
			holder = (ApplyResumeViewHolder) convertView.getTag();
		}

		ResumeListDto resume = resumes.get(position);

		// Only the selected row shows its language choices; every other row shows all three icons
		// unchecked, whatever its stored flags hold.
		if (position == selectedIndex) {
			holder.check.setImageResource(R.drawable.check);
			if (chChecked.get(position)) {
				holder.chCheck.setImageResource(R.drawable.check);
			} else {
				holder.chCheck.setImageResource(R.drawable.un_check);
			}

			if (enChecked.get(position)) {
				holder.enCheck.setImageResource(R.drawable.check);
			} else {
				holder.enCheck.setImageResource(R.drawable.un_check);
			}
		} else {
			holder.check.setImageResource(R.drawable.un_check);
			holder.chCheck.setImageResource(R.drawable.un_check);
			holder.enCheck.setImageResource(R.drawable.un_check);
		}

		holder.resumeName.setText(resume.getName());
		holder.refreshDate.setText(DateUtil.formatTimestampDay(resume
				.getCreateTime()));
		// Reset to enabled first because a recycled view may still be disabled from a row whose
		// language matched nothing; only the final else branch disables it again.
		holder.title.setEnabled(true);
		
		// canApplyLang decides both the status texts and which language buttons accept taps; for
		// example langEnglish enables only enBtn, so Chinese cannot be toggled for that row.
		if (resume.getCanApplyLang()
				.equals(FilterConstants.LANGUAGE_CHINESE)) {
			holder.chEnable.setText(context.getString(
					R.string.resume_CH_completed,
					context.getString(R.string.can_apply)));
			holder.enEnable.setText(context.getString(
					R.string.resume_EN_completed,
					context.getString(R.string.can_not_apply)));
			holder.chBtn.setEnabled(true);
			holder.enBtn.setEnabled(false);

		} else if (resume.getCanApplyLang().equals(
				FilterConstants.langEnglish)) {
			holder.chEnable.setText(context.getString(
					R.string.resume_CH_completed,
					context.getString(R.string.can_not_apply)));
			holder.enEnable.setText(context.getString(
					R.string.resume_EN_completed,
					context.getString(R.string.can_apply)));
			holder.chBtn.setEnabled(false);
			holder.enBtn.setEnabled(true);

		} else if (resume.getCanApplyLang().equals(
				FilterConstants.langChineseEnglish)) {
			holder.chEnable.setText(context.getString(
					R.string.resume_CH_completed,
					context.getString(R.string.can_apply)));
			holder.enEnable.setText(context.getString(
					R.string.resume_EN_completed,
					context.getString(R.string.can_apply)));
			holder.chBtn.setEnabled(true);
			holder.enBtn.setEnabled(true);

		} else {
			holder.chEnable.setText(context.getString(
					R.string.resume_CH_completed,
					context.getString(R.string.can_not_apply)));
			holder.enEnable.setText(context.getString(
					R.string.resume_EN_completed,
					context.getString(R.string.can_not_apply)));
			holder.chBtn.setEnabled(false);
			holder.enBtn.setEnabled(false);
			holder.title.setEnabled(false);
		}
		
		// Listeners are replaced on every bind so a recycled view reports its current position;
		// each one dispatches on the id of the view it is attached to.
		holder.title.setOnClickListener(new ApplyResumeClickListener(this, position));
		holder.chBtn.setOnClickListener(new ApplyResumeClickListener(this, position));
		holder.enBtn.setOnClickListener(new ApplyResumeClickListener(this, position));
		holder.chEditBtn.setOnClickListener(new ApplyResumeClickListener(
				this, position));
		holder.enEditBtn.setOnClickListener(new ApplyResumeClickListener(
				this, position));
		holder.chReviewBtn
				.setOnClickListener(new ApplyResumeClickListener(this, position));
		holder.enReviewBtn
				.setOnClickListener(new ApplyResumeClickListener(this, position));

		return convertView;
	}
}
