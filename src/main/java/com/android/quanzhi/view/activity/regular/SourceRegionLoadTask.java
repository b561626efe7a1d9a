/*
 * Receives the result of the region data load and passes it to the activity. On error the activity
 * is finished. On success the loaded items replace allRegions, candidates starts empty, the
 * progress view is hidden and initAdapters builds the lists.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;

import java.util.ArrayList;
import java.util.List;

class SourceRegionLoadTask extends TaskListenerAdapter<Void, List<RegularDto>> {

  final SourceRegionRegularActivity activity;

  SourceRegionLoadTask(SourceRegionRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ErrorType errorType) {
    super.onError(errorType);
    activity.finish();
  }

  @Override
  public void onPostExecute(List<RegularDto> value) {
    super.onPostExecute(value);

    // A null result neither builds the lists nor finishes the activity, so the progress view stays
    // visible.
    if (value != null) {
      // set group
      activity.allRegions = new ArrayList<RegularDto>();
      activity.allRegions.addAll(value);

      activity.candidates = new ArrayList<RegularDto>();

      activity.progress.setVisibility(View.GONE);
      activity.initAdapters();
    }
  }
}
