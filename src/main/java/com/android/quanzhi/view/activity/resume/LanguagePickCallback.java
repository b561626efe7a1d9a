/*
 * Single-select callback for choosing the language itself. Its resume-language label goes to
 * languageText and its code to languageName, so languageName holds a code rather than display
 * text.
 */
package com.android.quanzhi.view.activity.resume;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class LanguagePickCallback implements SingleSelectCallback {
    final EditLanguageActivity activity;

    LanguagePickCallback(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(RegularDto ret) {
        this.activity.languageText.setText(ret.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
        this.activity.languageName = ret.getDataValue();
    }
}
