/*
 * Handles the result of a request about the adapter's selected jobs. On success it removes them
 * from the activity's list, total and adapter, then posts one of two codes to the activity's
 * handler.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.job.JobDetailFormatter;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class FavJobCancelCallback extends TaskListenerAdapter<Void, Response> {
  final FavJobListActivity activity;

  FavJobCancelCallback(FavJobListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ErrorType errorType) {
    super.onError(errorType);
    this.activity.loadingDialog.dismiss();
    ToastUtil.show(R.string.faild);
  }

  @Override
  public void onPostExecute(Response response) {
    super.onPostExecute(response);
    this.activity.loadingDialog.dismiss();
    if (response == null || !response.isSuccess()) {
      ToastUtil.show(R.string.faild);
    } else {
      // The total drops by the number selected; for example, 12 with 3 selected becomes 9.
      this.activity.totalCount = (this.activity.totalCount - this.activity.jobAdapter.getSelectedJobs().size());
      this.activity.jobs.removeAll(this.activity.jobAdapter.getSelectedJobs());
      this.activity.jobAdapter.setJobs(this.activity.jobs, true);

      // 11111 is posted while jobs remain, and 33333 once the list is empty.
      if (this.activity.jobs.size() != 0) {
        this.activity.handler.sendEmptyMessage(11111);
      } else {
        this.activity.handler.sendEmptyMessage(33333);
      }
      // The trimmed list is also stored in JobDetailFormatter.
      JobDetailFormatter.setJobs(this.activity.jobs);
      ToastUtil.show(R.string.success);
    }
  }
}
