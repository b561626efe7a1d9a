/*
 * Shows the user's applied jobs as a list that pages in more as the user scrolls. onCreate binds
 * views, builds the list and requests page one. ApplyJobLoadCallback appends each result to jobs,
 * advances pageIndex and posts a code to handler. ApplyJobScrollListener asks for the next page
 * when the end is reached. The shared loading flag keeps one request in flight at a time.
 */
package com.android.quanzhi.view.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.adapter.ApplyJobListAdapter;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递职位列表Activity
 *
 */
public class ApplyJobListActivity extends BaseActivity {
    private ImageButton backButton;
    /**
     * 职位列表
     */
    ListView jobList;
    /**
     * 职位列表HeadView
     */
    View headerView;
    /**
     * 职位列表footView
     */
    View footerView;
    /**
     * 职位列表Adapter
     */
    ApplyJobListAdapter adapter;
    /**
     * 职位总数Layout
     */
    LinearLayout jobCountLayout;
    /**
     * 职位总数
     */
    TextView countText;
    /**
     * 空的提示
     */
    TextView emptyText;
    /**
     * 加载异常
     */
    LinearLayout errorLayout;
    private Button retryButton;
    /**
     * 职位集合
     */
    List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
    /**
     * 职位总数
     */
    int totalCount = -1;
    /**
     * 分页大小
     */
    private int pageSize = 20;
    /**
     * 加载到第几页
     */
    int pageIndex = 1;
    /**
     * 是否正在加载
     */
    boolean loading = true;
    /**
     * 是否还有数据更多
     */
    boolean hasMore = true;
    /**
     * Built with this activity so the load callback can post its result codes here.
     */
    Handler handler = new ApplyJobListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_job_list_activity);
        bindViews();
        bindListeners();
        initList();
        // loading starts true so the scroll listener set up by initList cannot start a load while
        // the screen is still being built; clearing it here lets loadJobs pass its guard for page
        // one.
        loading = false;
        loadJobs();
    }

    final void loadJobs() {
        // Drops the call while a request is outstanding; only ApplyJobLoadCallback clears loading,
        // on error or after a response.
        if (!loading) {
            hasMore = true;
            loading = true;
            // Requests page pageIndex with pageSize 20 for the current user.
            TaskLauncher.startAppliedJobs(new ApplyJobLoadCallback(this),
                    UserSession.getUserId(), this.pageSize, this.pageIndex);
        }
    }

    private void initList(){
        headerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_head_item, null);
        footerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_footer_progress, null);
        // The header is added unselectable and before setAdapter, which older ListView versions
        // require; the footer is added later, by the scroll listener.
        jobList.addHeaderView(headerView, null, false);
        jobList.setHeaderDividersEnabled(false);
        // The adapter is given the jobs list that the load callback later appends each page to.
        adapter = new ApplyJobListAdapter(getApplicationContext(), jobs);
        jobList.setAdapter(adapter);
        jobList.setOnItemClickListener(new ApplyJobItemClickListener(this));
        jobList.setOnScrollListener(new ApplyJobScrollListener(this));
    }

    @Override
    protected void bindViews() {
        jobCountLayout = (LinearLayout) this.findViewById(R.id.job_count_layout);
        jobList = (ListView) this.findViewById(R.id.listView);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        countText = (TextView) findViewById(R.id.count);
        errorLayout = (LinearLayout)this.findViewById(R.id.error_layout);
        // retry_btn is looked up inside error_layout, so that layout must contain it.
        retryButton = (Button)errorLayout.findViewById(R.id.retry_btn);
        emptyText = (TextView)this.findViewById(R.id.empty_tv);
    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.retry_btn:
                errorLayout.setVisibility(View.GONE);
                this.jobList.setVisibility(View.VISIBLE);
                // Reloads the same page, since pageIndex is not advanced when a load fails.
                this.loadJobs();
                break;
        }
    }
}
