/*
 * Opens the job detail screen for a tapped row of the favorites list, logging an analytics event
 * first and passing the row's JobModelsDto and position as extras.
 */
package com.android.quanzhi.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class FavJobItemClickListener implements AdapterView.OnItemClickListener {
  final FavJobListActivity activity;

  FavJobItemClickListener(FavJobListActivity activity) {
      this.activity = activity;
    }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions at or beyond jobs.size() are ignored, with no event and no navigation.
    if (position < this.activity.jobs.size()) {
            MobclickAgent.onEvent(this.activity.getApplicationContext(), SearchJobIds.code10129);
      Intent intent = new Intent(this.activity, JobDetailActivity.class);
      intent.putExtra("position", position);
      intent.putExtra("job_models_dto", (Serializable) this.activity.jobs.get(position));
      intent.setFlags(222);
      // The screen is started for a result with request code 1, which
      // FavJobListActivity.onActivityResult matches to reload the list when the detail screen
      // returns JobDetailFormatter.requestCode.
      this.activity.startActivityForResult(intent, 1);
    }
  }

}
