/*
 * Dialog click handler that calls the fragment's copyResume for whichever button it is attached
 * to.
 */
package com.android.quanzhi.view.activity.home;

import android.content.DialogInterface;

class ReloadListener implements DialogInterface.OnClickListener {

    final ResumeCenterFragment fragment;

    ReloadListener(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.copyResume();
    }
}
