/*
 * Receives the result of a background load for MajorRegularActivity. An error closes the activity.
 * A non-null list becomes the activity's groups, with a fresh empty children list, before the
 * progress bar is hidden and setupAdapters is called.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;

import java.util.ArrayList;
import java.util.List;

class MajorLoadCallback extends TaskListenerAdapter<Void, List<RegularDto>> {

    final MajorRegularActivity activity;

    MajorLoadCallback(MajorRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType error) {
        super.onError(error);
        activity.finish();
    }

    @Override
    public void onPostExecute(List<RegularDto> result) {
        super.onPostExecute(result);
        // A null result changes nothing, so the progress bar stays visible.
        if (result != null) {
            activity.groups = new ArrayList<RegularDto>();
            activity.groups.addAll(result);
            activity.children = new ArrayList<RegularDto>();
            activity.progressBar.setVisibility(View.GONE);
            activity.setupAdapters();
        }
    }
}
