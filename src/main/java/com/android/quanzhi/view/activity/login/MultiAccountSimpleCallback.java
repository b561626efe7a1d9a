/*
 * Completes a login chosen in MultiAccountActivity. On success, the returned LoginDto is saved to
 * UserSession, FragmentTabs is told to select tab index 4, and the activity closes. A failed or
 * missing response leaves the activity open with the server message or a generic failure toast.
 * The loading dialog is dismissed first on every path.
 */
package com.android.quanzhi.view.activity.login;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.tabs.FragmentTabs;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class MultiAccountSimpleCallback extends TaskListenerAdapter<Void, Response> {

    final MultiAccountActivity activity;

    MultiAccountSimpleCallback(MultiAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorType errorType) {
        super.onError(errorType);
        activity.loadingDialog.dismiss();
        ToastUtil.show(R.string.faild);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        activity.loadingDialog.dismiss();
        if (response != null) {
            if (response.isSuccess()) {
                UserSession.saveLoginInfo((LoginDto) response
                        .getData());
                FragmentTabs.selectTab(4);
                activity.finish();
            } else {
                ToastUtil.show(response.getMessage());
            }
        } else {
            ToastUtil.show(R.string.faild);
        }
    }

}
