/*
 * Closes FavJobListActivity's loading dialog when its task ends and reports the outcome with a
 * toast.
 */
package com.android.quanzhi.view.activity.me;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class FavJobApplyCallback extends TaskListenerAdapter<Void, Response> {
    final FavJobListActivity activity;

    FavJobApplyCallback(FavJobListActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
      super.onError(errorType);
      // Dismissed on both paths, so the dialog closes whether the task fails or returns.
      this.activity.loadingDialog.dismiss();
      ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response) {
      super.onPostExecute(response);
      this.activity.loadingDialog.dismiss();
      // A null response closes the dialog but shows no toast; an unsuccessful one shows the
      // server's message text.
      if (response != null) {
        if (response.isSuccess()) {
          ToastUtil.show(R.string.success);
        } else {
          ToastUtil.show(response.getMessage());
        }
      }
    }
  }
