/*
 * Receives the result of the area data load and passes it to the activity. On error the activity
 * is finished. On success the top-level items replace groups, childItems starts empty, the
 * progress bar is hidden and setupListViews builds the lists.
 */
package com.android.quanzhi.view.activity.regular;

import android.view.View;

import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;

import java.util.ArrayList;
import java.util.List;

class AreaRegularLoadTask extends TaskListenerAdapter<Void, List<RegularDto>> {

  final AreaRegularActivity activity;

  AreaRegularLoadTask(AreaRegularActivity activity) {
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

    // A null result neither builds the lists nor finishes the activity, so the progress bar stays
    // visible.
    if (value != null) {
      // set group
      activity.groups = new ArrayList<RegularDto>();
      activity.groups.addAll(value);

      activity.childItems = new ArrayList<RegularDto>();

      activity.progressBar.setVisibility(View.GONE);
      activity.setupListViews();
    }
  }
}
