/*
 * Single-select callback for the language editor. It shows the picked item's resume-language label
 * in listenText and stores the item's code in listenSpeak.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class LanguageLevelCallback implements SingleSelectCallback {
    final EditLanguageActivity activity;

    LanguageLevelCallback(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.listenText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        this.activity.listenSpeak = ret.getDataValue();
    }
}
