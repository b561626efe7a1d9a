/*
 * Single-select callback for the language editor. It shows the picked item's resume-language label
 * in readText and keeps its code in readWrite; both values come from the same RegularDto.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class LanguageCategoryCallback implements SingleSelectCallback {
    final EditLanguageActivity activity;

    LanguageCategoryCallback(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.readText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        this.activity.readWrite = ret.getDataValue();
    }
}
