/*
 * Runnable that scrolls the language editor's scrollView all the way to its bottom when it runs.
 */
package com.android.quanzhi.view.activity.resume;

class LanguageScrollToBottom implements Runnable {
    final EditLanguageActivity activity;

    LanguageScrollToBottom(EditLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 130 is View.FOCUS_DOWN
        this.activity.scrollView.fullScroll(130);
    }
}
