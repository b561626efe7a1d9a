/*
 * Holds one list row's view references, which come in paired ch and en variants of check marks,
 * labels and buttons, plus the owning adapter.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.view.widgets.ListViewItemLinearLayout;

class ApplyResumeViewHolder {
	ListViewItemLinearLayout title;
	ImageView check;
	ImageView chCheck;
	ImageView enCheck;
	TextView resumeName;
	TextView refreshDate;
	ListViewItemLinearLayout chBtn;
	ListViewItemLinearLayout enBtn;
	TextView chEnable;
	TextView enEnable;
	ListViewItemLinearLayout chEditBtn;
	ListViewItemLinearLayout enEditBtn;
	ListViewItemLinearLayout chReviewBtn;
	ListViewItemLinearLayout enReviewBtn;

	ApplyResumeViewHolder(ApplyResumeAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Set only by the constructor and final, so each holder stays bound to one adapter.
	 */
	final ApplyResumeAdapter owner;
}
