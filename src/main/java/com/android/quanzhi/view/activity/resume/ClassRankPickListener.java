/*
 * Shows the entry picked from a single-choice list on the education editing screen, using the
 * resume's current language, and stores its value on the activity.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class ClassRankPickListener implements SingleSelectCallback {
	final EditEducationActivity activity;

	ClassRankPickListener(EditEducationActivity editEducationActivity) {
		this.activity = editEducationActivity;
	}

	@Override
	public void onSelected(RegularDto regular) {
		activity.classRankText.setText(
				regular.getDataNameByLanguage(ResumeCompletionHelper
						.getResumeLanguage())
		);

		// Text and value come from the same entry, so the label and classRank stay in step.
		activity.classRank = regular.getDataValue();
	}
}
