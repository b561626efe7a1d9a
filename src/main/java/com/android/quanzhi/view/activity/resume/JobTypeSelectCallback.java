/*
 * Handles a pick from a single-choice list for one work-experience entry. It writes the chosen
 * name, in the resume language, into that entry's job type text, and records the value per entry.
 */
package com.android.quanzhi.view.activity.resume;

import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class JobTypeSelectCallback implements SingleSelectCallback {
	final EditWorkExperienceActivity activity;

	JobTypeSelectCallback(EditWorkExperienceActivity workActivity) {
		this.activity = workActivity;
	}

	@Override
	public void onSelected(RegularDto regular) {
		// extraIndex must already name the entry being edited, since it picks both the view here
		// and the key below.
		TextView textView = (TextView) activity.entryViews
				.get(activity.extraIndex)
				.findViewById(R.id.job_type_text);
		textView.setText(regular.getDataNameByLanguage(ResumeCompletionHelper
				.getResumeLanguage()));
		// Keyed by the same index, so each entry keeps its own job type.
		activity.jobNatureByIndex.put(activity.extraIndex, regular.getDataValue());
	}
}
