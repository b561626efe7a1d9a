/*
 * Handles taps inside one résumé row, choosing its action by the tapped view's id and reaching
 * into the owning ApplyResumeAdapter's package-private state. Title and language-button taps
 * change the selection or flags and redraw; edit and review taps log an analytics event and post a
 * message to the adapter's handler.
 */
package com.android.quanzhi.controller.adapter;

import android.os.Message;
import android.view.View;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.track.SearchJobIds;

class ApplyResumeClickListener implements View.OnClickListener {
	private int position;

	public ApplyResumeClickListener(ApplyResumeAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only an apply-ok résumé can be selected through its title; other title taps do nothing.
		case R.id.title:
			if (owner.resumes.get(position).getApplyOk().equals(
					FilterConstants.RESUME_APPLY_OK)) {
				owner.selectItem(position);
				owner.notifyDataSetChanged();
			}
			break;
		case R.id.ch_btn:
			// A tap on a language button of an unselected row first selects it, resetting its
			// flags; only a later tap on the now-selected row toggles the flag, and only when
			// canApplyLang allows that language.
			if (owner.selectedIndex != position) {
				owner.selectItem(position);
				owner.notifyDataSetChanged();
			} else {
				// select sub
				if (owner.resumes.get(position).getCanApplyLang()
						.equals(FilterConstants.LANGUAGE_CHINESE)
						|| owner.resumes.get(position).getCanApplyLang()
								.equals(FilterConstants.langChineseEnglish)) {
					if (owner.chChecked.get(position)) {
						owner.chChecked.set(position, false);
					} else {
						owner.chChecked.set(position, true);
					}
					owner.notifyDataSetChanged();
				}
			}
			break;

		case R.id.en_btn:
			if (owner.selectedIndex != position) {
				owner.selectItem(position);
				owner.notifyDataSetChanged();
			} else {
				// select sub
				if (owner.resumes.get(position).getCanApplyLang()
						.equals(FilterConstants.langEnglish)
						|| owner.resumes.get(position).getCanApplyLang()
								.equals(FilterConstants.langChineseEnglish)) {
					if (owner.enChecked.get(position)) {
						owner.enChecked.set(position, false);
					} else {
						owner.enChecked.set(position, true);
					}
					owner.notifyDataSetChanged();
				}
			}
			break;

		case R.id.ch_edit_btn:				
			com.umeng.analytics.MobclickAgent.onEvent(owner.context, SearchJobIds.code10040);	
			// Message codes are 11 and 22 for the two edit buttons, carrying the ResumeListDto
			// itself, and 33 and 44 for the two review buttons, carrying only the résumé id.
			Message msg1 = owner.handler.obtainMessage();
			msg1.obj = owner.resumes.get(position);
			msg1.what = 1 * 10 + 1;
			owner.handler.sendMessage(msg1);
			break;

		case R.id.en_edit_btn:
			com.umeng.analytics.MobclickAgent.onEvent(owner.context, SearchJobIds.code10040);	
			Message msg2 = owner.handler.obtainMessage();
			msg2.obj = owner.resumes.get(position);
			msg2.what = 2 * 10 + 2;
			owner.handler.sendMessage(msg2);
			break;

		case R.id.ch_review_btn:
			com.umeng.analytics.MobclickAgent.onEvent(owner.context, SearchJobIds.code10041);
			Message msg3 = owner.handler.obtainMessage();
			msg3.obj = owner.resumes.get(position).getId();
			msg3.what = 3 * 10 + 3;
			owner.handler.sendMessage(msg3);
			break;

		case R.id.en_review_btn:
			com.umeng.analytics.MobclickAgent.onEvent(owner.context, SearchJobIds.code10041);
			Message msg4 = owner.handler.obtainMessage();
			msg4.obj = owner.resumes.get(position).getId();
			msg4.what = 4 * 10 + 4;
			owner.handler.sendMessage(msg4);
			break;
		}
	}

	/**
	 * Adapter whose selection, flags, list, context and handler this listener reads and writes.
	 */
	final ApplyResumeAdapter owner;
}
