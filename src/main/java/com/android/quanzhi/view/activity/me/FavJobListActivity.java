/*
 * Shows the favorited jobs of the UserSession user, pages through them and lets the user apply to
 * or unfavorite the selected ones. Requests go through TaskLauncher with callback objects, and
 * FavJobListHandler updates the views. Shared state sits in package-private fields: the jobs list,
 * the paging cursor lastSaveId, totalCount, and the loading and hasMore flags. Returning from a
 * job detail with the matching result rebuilds the list from its first page.
 */
package com.android.quanzhi.view.activity.me;

import android.content.Intent;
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
import com.android.quanzhi.controller.job.JobDetailFormatter;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏职位列表Activity
 *
 */
public class FavJobListActivity extends BaseActivity {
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
		private LinearLayout cancelFavButton;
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
    /**
     * 空的 提示
     */
    TextView emptyText;
    /**
     * 加载异常
     */
    LinearLayout errorLayout;
    private Button retryButton;
    /**
     * 等待框
     */
    LoadingDialog loadingDialog;
		private LinearLayout applyButton;
    /**
     * 上一个职位集合
     */
    JobResultDto lastResult;
    /**
     * 职位集合
     */
    List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
    /**
     * 分页大小
     */
    private int pageSize = 20;
    /**
     * 总数
     */
    int totalCount = -1;
    /**
     * 最后一个职位的收藏ID，用于分页
     */
    String lastSaveId = "";
    /**
     * 是否正在加载
     */
    boolean loading = true;
    /**
     * 是否还有数据更多
     */
    boolean hasMore = true;
    /**
     * The handler is created along with the fields, so it exists before onCreate's first load, and
     * it writes back into this activity's fields.
     */
    Handler handler = new FavJobListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_job_list_activity);
        bindViews();
        bindListeners();
        // initList must run before loadJobs, because it creates the adapter and header view that
        // the handler updates.
        this.initList();
        this.createLoadingDialog();
        // loading starts as true, which would make loadJobs skip the request; clearing it here
        // lets this first call send it.
        loading = false;
        loadJobs();
    }

    @Override
    protected void bindViews() {
        jobCountLayout = (LinearLayout) this.findViewById(R.id.job_count_layout);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        countText = (TextView) findViewById(R.id.count);
        jobList = (ListView) findViewById(R.id.listView);
				cancelFavButton = (LinearLayout) this.findViewById(R.id.cancel_fav_btn);
        applyButton = (LinearLayout) this.findViewById(R.id.apply_btn);
        errorLayout = (LinearLayout)this.findViewById(R.id.error_layout);
        retryButton = (Button)errorLayout.findViewById(R.id.retry_btn);
        emptyText = (TextView)this.findViewById(R.id.empty_tv);
    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(this);
				cancelFavButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1){
            // Only a return from the screen opened with request code 1 that carries
            // JobDetailFormatter.requestCode triggers a reload; any other result leaves the list
            // as it is.
            if(resultCode == JobDetailFormatter.requestCode){
                this.refreshList();
            }
        }
    }

    private void refreshList(){
        this.jobCountLayout.setVisibility(View.GONE);
        // The handler removes the header after a response, so the header is added back only when
        // it is missing, which avoids a second copy.
        if(jobList.getHeaderViewsCount() == 0){
            jobList.addHeaderView(this.headerView, null, false);
        }
        this.lastSaveId = "";
        this.totalCount = -1;
        // A new list object replaces the old one, so it is passed to the adapter through setJobs
        // to keep both pointing at the same list.
        this.jobs = new ArrayList<JobModelsDto>();
        this.jobAdapter.setJobs(this.jobs, true);
        loadJobs();
    }

    /**
     * Requests the next pageSize favorites, using lastSaveId as the paging cursor; the handler
     * sets that cursor to the save ID of the last loaded job.
     */
    final void loadJobs() {
        // The loading flag is set before the request, so repeated calls send nothing while it
        // stays true.
        if (!loading) {
            hasMore = true;
            loading = true;
            TaskLauncher.startSavedJobs(new FavJobLoadCallback(this), UserSession.getUserId(), 1, this.pageSize, this.lastSaveId);
        }
    }

    /**
     * Shows the waiting dialog and submits the job IDs with the resume's ID, applicable language
     * and source; FavJobApplyCallback receives the outcome.
     */
    final void applyJobs(ResumeListDto resume, List<String> jobIds) {
        loadingDialog.show();
        TaskLauncher.startApplyWithResume(new FavJobApplyCallback(this), UserSession.getUserId(),
                resume.getId(), jobIds, resume.getCanApplyLang(), resume.getSource());
    }



    /**
     * Inflates the header and two footer rows, adds the header as a non-selectable row, and binds
     * the adapter to the same jobs list instance the handler reads.
     */
    private void initList(){
        headerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_head_item, null);
        loadMoreView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_footer_item, null);
        progressView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.v_list_footer_progress, null);
        jobList.addHeaderView(headerView, null, false);
        jobList.setHeaderDividersEnabled(false);
        jobAdapter = new SearchJobListAdapter(getApplicationContext(), jobs);
        jobList.setAdapter(jobAdapter);
        loadMoreView.setOnClickListener(new FavJobLoadMoreListener(this));
        jobList.setOnItemClickListener(new FavJobItemClickListener(this));
        jobList.setOnScrollListener(new FavJobScrollListener(this));
    }

    private void createLoadingDialog(){
        this.loadingDialog = new LoadingDialog(FavJobListActivity.this);
    }

    /**
     * Gathers the IDs of the rows selected in the adapter. With none selected it only shows a
     * toast; otherwise it shows the waiting dialog and sends the cancel request to
     * FavJobCancelCallback.
     */
    private void cancelFavorites() {
        List<String> ids = new ArrayList<String>();
        for (JobModelsDto job : this.jobAdapter.getSelectedJobs()) {
            ids.add(job.getId());
        }
        if (ids.size() == 0) {
            ToastUtil.show(R.string.fav_job_cancel_none);
        }else{
            loadingDialog.show();
            TaskLauncher.startCancelSavedJobs(new FavJobCancelCallback(this), UserSession.getUserId(), ids);
        }
    }

    /**
     * Shows the waiting dialog and starts a query for the user, whose result goes to
     * FavJobApplyCallback2.
     */
    private void applyForSelected() {
        loadingDialog.show();
        TaskLauncher.startQuery(new FavJobApplyCallback2(this), UserSession.getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.apply_btn:
                MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10131);
                // The selection is checked before any dialog or request appears, so an empty
                // selection only shows a toast.
                if(this.jobAdapter.getSelectedJobs().size() == 0){
                    ToastUtil.show(R.string.job_select_none_error);
                }else{
                    this.applyForSelected();
                }
                break;
            case R.id.cancel_fav_btn:
                MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10132);
								this.cancelFavorites();
                break;
            case R.id.retry_btn:
                // Retry puts the list back in place of the error layout and calls loadJobs with
                // the current lastSaveId.
                errorLayout.setVisibility(View.GONE);
                this.jobList.setVisibility(View.VISIBLE);
                this.loadJobs();
                break;
        }
    }
}
