/*
 * Lets a logged-in user pick one of their resumes and an application language, then submits that
 * choice for the job ids passed in. onCreate reads the resume list and job ids from the launching
 * intent, sorts the resumes and hands them, with the handler, to the adapter, and enables the
 * apply button from the adapter's hasApplyOk. A tap on apply checks the adapter's selection and
 * language before submitApply shows the loading dialog and starts the request with
 * ApplySubmitCallback.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.adapter.ApplyResumeAdapter;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCreateTimeComparator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

public class JobApplyActivity extends BaseActivity {

  private ImageButton backButton;
  private Button applyButton;
  private ListView listView;
  LoadingDialog loadingDialog;
  private ApplyResumeAdapter adapter;
  private List<ResumeListDto> resumes;
  private List<String> jobIds;
  /**
   * Built with this activity and handed to the adapter in initList.
   */
  private Handler handler = new JobApplyHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.job_apply_activity);
    Intent intent = getIntent();
    // Both extras must be present: initList sorts resumes directly, and submitApply sends jobIds
    // unchanged.
    resumes = (List<ResumeListDto>) intent.getSerializableExtra("resume_list");
    jobIds = (List<String>) intent.getSerializableExtra("jobs_id");
    initViews();
    bindListeners();
    initList();
    loadingDialog = new LoadingDialog(this);
  }

  /**
   * Keeps the button's background in step with its enabled flag: the orange selector when enabled,
   * the gray background when disabled.
   */
  private void setApplyEnabled(boolean enabled) {
    if (enabled) {
      applyButton.setBackgroundResource(R.drawable.layout_orange_round_seletor);
    } else {
      applyButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
    }
    applyButton.setEnabled(enabled);
  }

  private void initList() {
    // Sorting happens before the adapter is built, so the adapter's selected index points into
    // this same sorted list, which submitApply relies on.
    Collections.sort(resumes, new ResumeCreateTimeComparator());
    adapter = new ApplyResumeAdapter(getApplicationContext(), resumes, handler);
    listView.setAdapter(adapter);
    setApplyEnabled(adapter.hasApplyOk());
  }

  private void submitApply() {
    loadingDialog.show();
    // onClick calls this only after ruling out -1, the adapter's no-selection value, so get
    // receives a real position.
    ResumeListDto chosen = resumes.get(adapter.getSelectedIndex());
    TaskLauncher.startApplyWithResume(new ApplySubmitCallback(this), UserSession.getUserId(), chosen.getId(),
        jobIds, adapter.getSelectedLang(), chosen.getSource());
  }

  protected void initViews() {
    backButton = (ImageButton) findViewById(R.id.back_btn);
    applyButton = (Button) findViewById(R.id.apply_btn);
    listView = (ListView) findViewById(R.id.listView);
  }

  protected void bindListeners() {
    backButton.setOnClickListener(this);
    applyButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.apply_btn:
        MobclickAgent.onEvent(JobApplyActivity.this.getApplicationContext(), SearchJobIds.code10042);

        // The checks run in order: first a resume must be chosen, then a language; the analytics
        // event above is logged on every tap, even one that fails them.
        if (adapter.getSelectedIndex() == -1) {
          ToastUtil.show(R.string.apply_no_resume);
        } else if (TextUtils.isEmpty(adapter.getSelectedLang())) {
          ToastUtil.show(R.string.apply_no_language);
        } else {
          submitApply();
        }

        break;
      default:
        break;
    }
  }

}
