/*
 * Shows the user's viewed jobs page by page and lets the user apply to or favorite the selected
 * ones. Pages are requested through TaskLauncher by pageIndex and pageSize. ScanJobHandler and the
 * callbacks and listeners created here each receive this activity, whose package-private fields
 * hold the jobs list, the paging values and the loading and hasMore flags. loadJobs sends a
 * request only while loading is false, so onCreate clears that flag before the first load.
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
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.SearchJobListAdapter;
import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.JobResultDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ScanJobListActivity.
 */
public class ScanJobListActivity extends BaseActivity {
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
    View loadMoreView;
    /**
     * 职位列表footView
     */
    View progressView;
    /**
     * 职位列表Adapter
     */
    SearchJobListAdapter jobAdapter;
    /**
     * 职位总数Layout
     */
    LinearLayout jobCountLayout;
    /**
     * 职位总数
     */
    TextView countText;
		private LinearLayout applyButton;
    /**
     * 空的 提示
     */
    TextView emptyText;
    /**
     * 加载异常
     */
    LinearLayout errorLayout;
    private Button retryButton;
		private LinearLayout favButton;
    /**
     * 等待框
     */
    LoadingDialog loadingDialog;
    /**
     * 上一个职位集合
     */
    JobResultDto lastResult;
    /**
     * 职位集合
     */
    List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
    /**
     * 上一个加载条目数
     */
    int lastIndex = -1;
    /**
     * The number job.
     */
    int totalCount;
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
     * The handler is built with the fields and bound to this activity, so it exists before the
     * first load.
     */
    Handler handler = new ScanJobHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_job_list_activity);
        bindViews();
        bindListeners();
        // initList comes before loadJobs so that the adapter and header exist when results are
        // handled.
        this.initList();
        this.createLoadingDialog();
        // loading starts as true, so loadJobs would skip the request; clearing it lets this first
        // call go through.
        loading = false;
        loadJobs();
    }

	/**
	 * Shows the waiting dialog and asks to favorite the given job IDs, with JobCollectionCallback
	 * receiving the outcome; onClick calls it only with a non-empty list.
	 */
	private void FavoriteJobs(List<String> jobIds) {
        loadingDialog.show();
        TaskLauncher.startSaveJobs(new JobCollectionCallback(this), UserSession.getUserId(), jobIds);
    }

    /**
     * Shows the waiting dialog and submits the job IDs with the resume's ID, applicable language
     * and source; the outcome goes to FavJobCollectCallback.
     */
    final void applyJobs(ResumeListDto resume, List<String> jobIds) {
        loadingDialog.show();
        TaskLauncher.startApplyWithResume(new FavJobCollectCallback(this), UserSession.getUserId(),
                resume.getId(), jobIds, resume.getCanApplyLang(), resume.getSource());
    }

    private void createLoadingDialog(){
        this.loadingDialog = new LoadingDialog(ScanJobListActivity.this);
    }

    /**
     * Load jobs.
     */
    final void loadJobs() {
        // The loading flag is set before the request, so further calls send nothing while it stays
        // true.
        if (!loading) {
            hasMore = true;
            loading = true;
            // Paging here is by page number, starting at pageIndex 1 with 20 rows per page,
            // whereas the favorites list pages by save ID.
            TaskLauncher.startViewedJobs(new ScanJobLoadCallback(this), UserSession.getUserId(), this.pageSize, this.pageIndex);
        }
    }

    /**
     * Shows the waiting dialog and starts a query for the user, and ScanJobApplyCallback handles
     * the result.
     */
    private void applyForSelected() {
        loadingDialog.show();
        TaskLauncher.startQuery(new ScanJobApplyCallback(this), UserSession.getUserId());
    }

    private void initList(){
        headerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_head_item, null);
        loadMoreView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_footer_item, null);
        progressView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_footer_progress, null);
        // The header goes in as a non-selectable row before the adapter is set, and the adapter
        // wraps the same jobs list instance this activity holds.
        jobList.addHeaderView(headerView, null, false);
        jobList.setHeaderDividersEnabled(false);
        jobAdapter = new SearchJobListAdapter(getApplicationContext(), jobs);
        jobList.setAdapter(jobAdapter);
        // Each listener receives this activity so it can reach the list state held here.
        loadMoreView.setOnClickListener(new FooterRetryClickListener(this));
        jobList.setOnItemClickListener(new JobItemClickListener(this));
        jobList.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    protected void bindViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        countText = (TextView) findViewById(R.id.count);
        jobList = (ListView) findViewById(R.id.listView);
        jobCountLayout = (LinearLayout) this.findViewById(R.id.count_layout);
        errorLayout = (LinearLayout)this.findViewById(R.id.error_layout);
        // The retry button is looked up inside the error layout, so the error layout has to be
        // found first.
        retryButton = (Button)errorLayout.findViewById(R.id.retry_btn);
        applyButton = (LinearLayout) this.findViewById(R.id.apply_btn);
				favButton = (LinearLayout) this.findViewById(R.id.fav_btn);
        emptyText = (TextView)this.findViewById(R.id.empty_tv);
    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.apply_btn:
								MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10134);
                // An empty selection only shows a toast; otherwise the waiting dialog and the
                // query start.
                if(this.jobAdapter.getSelectedJobs().size() == 0){
                    ToastUtil.show(R.string.job_select_none_error);
                }else{
                    this.applyForSelected();
                }
                break;
            case R.id.fav_btn:
								MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10135);
                // Gathers the IDs of the selected rows; an empty result shows a toast instead of
                // sending a request.
                List<String> dis = new ArrayList<String>();
                for(JobModelsDto job : this.jobAdapter.getSelectedJobs()){
                    dis.add(job.getId());
                }
                if(dis.size() == 0){
                    ToastUtil.show(R.string.job_collection_empty_error);
                }else{
                    this.FavoriteJobs(dis);
                }
                break;
            // Retry hides the error layout, shows the list and calls loadJobs, which does nothing
            // while loading is still true.
            case R.id.retry_btn:
                errorLayout.setVisibility(View.GONE);
                this.jobList.setVisibility(View.VISIBLE);
                this.loadJobs();
                break;
        }
    }

}
