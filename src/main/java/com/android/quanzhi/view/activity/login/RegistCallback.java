/*
 * Handles the outcome of a registration request for RegistActivity. On success it stores the
 * returned login data and opens RegistResultActivity, with extras chosen from the reply and from
 * the activity's mobile and email fields. On failure it saves the reply code in the activity and
 * picks a dialog or toast for that code. Every path, including an error or a null result, ends by
 * dismissing the activity's loading dialog.
 */
package com.android.quanzhi.view.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;

class RegistCallback extends TaskListenerAdapter<Void, Response> {

    /**
     * Activity whose fields this callback reads and writes: mobile, email, registerMode, phone,
     * verifyCode and loadingDialog.
     */
    final RegistActivity activity;
    
    RegistCallback(RegistActivity activity) {
        
        this.activity = activity;
        
    }

    @Override
    public void onError(ErrorType errorMode) {

        super.onError(errorMode);
        ToastUtil.show(R.string.faild);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPostExecute(Response result) {

        super.onPostExecute(result);
        if (result != null) {
            if (result.isSuccess()) {
                LoginDto userInfo = (LoginDto)result.getData();
                UserSession.saveLoginInfo(userInfo);
                Intent intent = new Intent(activity, RegistResultActivity.class);
                // The resume extras are added only when the flag is non-empty and equals the
                // constant; otherwise the result screen gets neither extra.
                if (!TextUtils.isEmpty(userInfo.getHasMoveResume())
                        && userInfo.getHasMoveResume().equals(FilterConstants.HAS_MOVE_RESUME_YES)) {
                    intent.putExtra("has_resume_remove", true);
                    intent.putExtra("login_dto", userInfo);
                }
                // The flags depend on which contact fields were filled: both gives 3, mobile alone
                // gives 2, and anything else, including email alone or neither, gives 1.
                if (!TextUtils.isEmpty(activity.mobile) && !TextUtils.isEmpty(activity.email)) {
                    intent.setFlags(3);
                } else if (!TextUtils.isEmpty(activity.mobile)) {
                    intent.setFlags(2);
                } else {
                    intent.setFlags(1);
                }
                intent.putExtra("email", activity.email);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // The code is stored on the activity before branching, so its dialogs can tell
                // which case applied.
                activity.registerMode = result.getCode();
                switch (activity.registerMode) {
                    // 10016 falls through to 10017, so both show the same account-exists dialog
                    // with the server's message.
                    case 10016:

                    case 10017:

                        activity.showAccountExistsDialog(result.getMessage());
                        break;
                    case 10066:

                        // The mobile case and the email case each set the account type and copy
                        // the matching contact value into verifyCode before showing their dialog.
                        activity.phone = FilterConstants.accountTypeMobile;

                        activity.verifyCode = activity.mobile;
                        activity.showPhoneRegistedDialog();
                        break;
                    case 10067:

                        activity.phone = FilterConstants.accountTypeEmail;

                        activity.verifyCode = activity.email;
                        activity.showEmailRegistedDialog();
                        break;
                    default:
                        ToastUtil.show(result.getMessage());
                        break;
                }
            }
        }
        // This also runs after finish() on success, and when result is null.
        activity.loadingDialog.dismiss();
    }

}
