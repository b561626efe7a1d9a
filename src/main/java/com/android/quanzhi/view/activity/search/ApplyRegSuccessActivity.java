/*
 * Shows a list of jobs loaded for the job ids passed in the launching intent, with a progress bar,
 * an error layout and a retry button. onCreate reads the ids, sets up the views and the adapter,
 * then starts the load through TaskLauncher with a listener that holds this activity. Retry
 * returns the screen to its loading state and starts the same load again.
 */
package com.android.quanzhi.view.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.adapter.SearchJobListAdapter;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyRegSuccessActivity extends BaseActivity {

  private List<String> jobIds;
  ListView listView;
  List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
  SearchJobListAdapter adapter;
  Handler handler = new ApplyRegSuccessHandler(this);
  ProgressBar progressBar;
  LinearLayout errorLayout;

  private Button retryButton;
  private ImageButton backButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.apply_reg_success_activity);
    // The cast is unchecked, and jobIds is null when the intent has no "job_ids" extra. Whatever
    // it holds is passed unchanged to every load.
    jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
    initViews();
    bindListeners();
    initAdapter();
    // Runs last so that the views, listeners and adapter already exist when the load begins.
    loadJobs();
  }

  private void initAdapter() {
    adapter = new SearchJobListAdapter(getApplicationContext(), jobs);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new JobItemClickListener(this));
  }

  private void loadJobs() {
    TaskLauncher.startSimilarJobs(new JobsLoadListener(this), jobIds);
  }

  protected void initViews() {
    listView = (ListView) findViewById(R.id.listView);
    progressBar = (ProgressBar) findViewById(R.id.progress);
    errorLayout = (LinearLayout) findViewById(R.id.error_layout);
    retryButton = (Button) findViewById(R.id.retry_btn);
    backButton = (ImageButton) findViewById(R.id.back_btn);
  }

  protected void bindListeners() {
    // Passing this requires the activity to be a View.OnClickListener. onClick tells the buttons
    // apart by view id.
    retryButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.retry_btn:
        // The progress bar is shown and the error layout hidden before reloading, so the screen
        // changes at once rather than after the load answers.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadJobs();
        break;
      default:
        break;
    }
  }

}
