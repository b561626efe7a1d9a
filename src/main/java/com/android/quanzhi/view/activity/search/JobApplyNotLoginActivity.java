/*
 * Job application screen for someone not logged in, who supplies a resume as an uploaded file or
 * as pasted text, plus an email or mobile number, and submits it for the job ids from the intent.
 * initState restores a previously uploaded file from ShareCache, picks registType to match, and
 * takes the unregistered user id as resumeSource or requests user info. The login and register
 * buttons start other activities for a result, and onActivityResult continues with further
 * requests once the session reports a login. Each network call goes through TaskLauncher with a
 * callback holding this activity, after showing loadingDialog.
 */
package com.android.quanzhi.view.activity.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.activity.login.LoginActivity;
import com.android.quanzhi.view.activity.login.RegistActivity;
import com.android.quanzhi.view.activity.sdcardBrowser.SdcardBrowserActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class JobApplyNotLoginActivity extends BaseActivity {

  private ImageButton backButton;
  private ImageButton deleteButton;// 删除上传的简历按钮
  private ImageButton deleteCopyResumeButton;
  private Button loginButton;
  private Button registButton;
  private Button applyButton;
  private LinearLayout uploadFileButton;
  private LinearLayout copyResumeButton;
  LinearLayout selectFileLayout;
  LinearLayout fileLayout;
  FrameLayout copyResumeLayout;
  private TextView fileNameText;
  private EditText emailEdit;
  private EditText mobileEt;
  EditText copyResumeEdit;
  /**
   * Holds whichever confirmation dialog was built last; each show method replaces it.
   */
  private AlertDialog dialog;
  LoadingDialog loadingDialog;
  InputMethodManager inputMethodManager;
  
  List<String> jobIds;
  /**
   * Apply type sent first to startApplyUnreg: the file type when a file is chosen or restored, the
   * copy type when pasted text is used.
   */
  private String registType;
  private FileDto uploadedFile;
  /**
   * Id of the uploaded file; a null or empty value counts as no file in the apply checks.
   */
  String fileId;
  private String fileName;
  /**
   * Unregistered user id passed to startApplyUnreg; initState sets it only when ShareCache already
   * holds one, and otherwise just starts loadUserInfo.
   */
  String resumeSource;
  /**
   * email, mobile and copyResumeContent are snapshots of the inputs taken on the apply tap and
   * read by submitApplication, not live values.
   */
  private String email;
  private String mobile;
  private String copyResumeContent;
  /**
   * Set after registration from the session's user type and passed to sendEmailCode.
   */
  private String loginType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.job_apply_not_login_activity);
    // Passed unchanged to startApplyUnreg; not checked here.
    jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
    initViews();
    bindListeners();
    initState();
  }

  protected void initState() {
    // Created here, after initViews, because loadUserInfo below may show the dialog straight away.
    loadingDialog = new LoadingDialog(this);
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // A file id left in ShareCache by an earlier upload switches straight to file mode, hiding the
    // choice layout and showing the file name; otherwise pasted text is the default type and the
    // choice layout stays visible.
    if (!TextUtils.isEmpty(ShareCache.getUploadFileId())) {
      registType = FilterConstants.APPLY_TYPE_FILE;
      selectFileLayout.setVisibility(View.GONE);
      fileLayout.setVisibility(View.VISIBLE);
      fileId = ShareCache.getUploadFileId();
      fileName = ShareCache.getUploadFileName();
      fileNameText.setText(ShareCache.getUploadFileName());
    } else {
      registType = FilterConstants.APPLY_TYPE_COPY;
      selectFileLayout.setVisibility(View.VISIBLE);
      fileLayout.setVisibility(View.GONE);
    }
    // 获取未注册userId
    if (TextUtils.isEmpty(ShareCache.getUnRegUserId())) {
      loadUserInfo();
    } else {
      resumeSource = ShareCache.getUnRegUserId();
    }
  }

  /**
   * Applies with an existing resume under the session user id, sending that resume's
   * getCanApplyLang value as the language along with its id and source.
   */
  final void applyWithResume(ResumeListDto chosen, List<String> jobIds) {
    loadingDialog.show();
    TaskLauncher.startApplyWithResume(new ApplyWithResumeCallback(this), UserSession.getUserId(),
        chosen.getId(), jobIds, chosen.getCanApplyLang(), chosen.getSource());
  }

  /**
   * Shows the loading dialog and starts a query task for the given user id, with
   * MobileCodeCallback taking the reply.
   */
  private void sendMobileCode(String userId) {
    loadingDialog.show();
    TaskLauncher.startQuery(new MobileCodeCallback(this), userId);
  }

  /**
   * The argument goes to startAddResume as its second value, between the session user id and the
   * session user type; onActivityResult passes loginType here.
   */
  private void sendEmailCode(String userId) {
    loadingDialog.show();
    TaskLauncher.startAddResume(new EmailCodeCallback(this), UserSession.getUserId(), userId,
        UserSession.getUserType());
  }

  private void showDeleteFileDialog() {
    // The positive button runs DeleteFileClickListener; the negative one has no listener, so it
    // only dismisses; the message has fileName formatted in.
    dialog =
        new AlertDialog.Builder(this).setTitle(R.string.notice)
            .setPositiveButton(R.string.ok, new DeleteFileClickListener(this))
            .setNegativeButton(R.string.cancel, null).create();
    dialog.setMessage(getString(R.string.delete_upload_file_resume_message, fileName));
    dialog.show();
  }

  private void showDeleteCopyDialog() {
    // Shown only when the paste box holds text; confirming runs DeleteCopyClickListener.
    dialog =
        new AlertDialog.Builder(this).setTitle(R.string.notice)
            .setPositiveButton(R.string.ok, new DeleteCopyClickListener(this))
            .setMessage(getString(R.string.delete_copy_resume_message))
            .setNegativeButton(R.string.cancel, null).create();
    dialog.show();
  }

  private void loadUserInfo() {
    loadingDialog.show();
    TaskLauncher.startBasicRequest(new UserInfoCallback(this));
  }

  private void submitApplication() {
    loadingDialog.show();
    TaskLauncher.startApplyUnreg(new SubmitApplicationCallback(this), registType, fileId,
        resumeSource, jobIds, email, mobile, copyResumeContent);
  }

  protected void initViews() {
    backButton = (ImageButton) findViewById(R.id.back_btn);
    deleteButton = (ImageButton) findViewById(R.id.delete_btn);
    loginButton = (Button) findViewById(R.id.login_btn);
    uploadFileButton = (LinearLayout) findViewById(R.id.upload_file_btn);
    selectFileLayout = (LinearLayout) findViewById(R.id.select_file_layout);
    fileLayout = (LinearLayout) findViewById(R.id.file_layout);
    fileNameText = (TextView) findViewById(R.id.file_name);
    registButton = (Button) findViewById(R.id.regist_btn);
    applyButton = (Button) findViewById(R.id.apply_btn);
    emailEdit = (EditText) findViewById(R.id.email_edit);
    mobileEt = (EditText) findViewById(R.id.mobile_et);
    copyResumeButton = (LinearLayout) findViewById(R.id.copy_resume_btn);
    copyResumeLayout = (FrameLayout) findViewById(R.id.copy_resume_layout);
    deleteCopyResumeButton = (ImageButton) findViewById(R.id.delete_copy_resume_btn);
    copyResumeEdit = (EditText) findViewById(R.id.copy_resume_edit);
  }

  protected void bindListeners() {
    backButton.setOnClickListener(this);
    uploadFileButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    loginButton.setOnClickListener(this);
    registButton.setOnClickListener(this);
    applyButton.setOnClickListener(this);
    copyResumeButton.setOnClickListener(this);
    deleteCopyResumeButton.setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // 111 is the request code used for the file browser; RESULT_OK with data carries a FileDto
      // under "FILE", and saving it to ShareCache is what lets initState restore the file the next
      // time this screen opens.
      case 111:
        if (resultCode == RESULT_OK && data != null) {
          uploadedFile = (FileDto) data.getSerializableExtra("FILE");
          fileId = uploadedFile.getFileId();
          selectFileLayout.setVisibility(View.GONE);
          fileLayout.setVisibility(View.VISIBLE);
          fileName = uploadedFile.getFileName();
          fileNameText.setText(fileName);
          ShareCache.saveUploadFile(uploadedFile);
        }
        break;
      // 222 follows the login screen; work continues only if the session now reports a login, so
      // backing out does nothing, and the keyboard is hidden through registButton's window token.
      case 222:
        if (UserSession.isLoggedIn(getApplicationContext())) {
          sendMobileCode(UserSession.getUserId());
          inputMethodManager.hideSoftInputFromWindow(registButton.getWindowToken(), 0);
        }
        break;
      // 333 follows the registration screen: a COPY_USER_TYPE account maps to the copy apply type
      // and any other to the default one, and that value is sent through sendEmailCode.
      case 333:
        if (UserSession.isLoggedIn(getApplicationContext())) {
          if (UserSession.getUserType().equals(FilterConstants.COPY_USER_TYPE)) {
            loginType = FilterConstants.APPLY_TYPE_COPY;
          } else {
            loginType = FilterConstants.APPLY_TYPE_DEFAULT;
          }
          sendEmailCode(loginType);
        }
        break;
      // Handled the same way as 222.
      case 444:
        if (UserSession.isLoggedIn(getApplicationContext())) {
          sendMobileCode(UserSession.getUserId());
          inputMethodManager.hideSoftInputFromWindow(registButton.getWindowToken(), 0);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.regist_btn:
        MobclickAgent.onEvent(JobApplyNotLoginActivity.this.getApplicationContext(), SearchJobIds.code10031);
        Intent intent = new Intent(JobApplyNotLoginActivity.this, RegistActivity.class);
        startActivityForResult(intent, 333);
        break;
      case R.id.login_btn:
        MobclickAgent.onEvent(JobApplyNotLoginActivity.this.getApplicationContext(), SearchJobIds.code10030);
        Intent loginIntent = new Intent(JobApplyNotLoginActivity.this, LoginActivity.class);
        startActivityForResult(loginIntent, 222);
        break;
      case R.id.apply_btn:
        MobclickAgent.onEvent(JobApplyNotLoginActivity.this.getApplicationContext(), SearchJobIds.code10034);
        email = emailEdit.getText().toString().trim();
        mobile = mobileEt.getText().toString().trim();
        copyResumeContent = copyResumeEdit.getText().toString().trim();
        // Checks in order: some resume (a file id or pasted text), then at least one contact, then
        // the mobile format only when a mobile was typed; for example pasted text, an email and
        // mobile "123" pass the first two and stop at the third only if isChinaMobile rejects
        // "123". The resume check accepts either input, but registType decides which kind the
        // request is sent as.
        if (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(copyResumeContent)) {
          ToastUtil.show(R.string.apply_no_resume);
        } else if (TextUtils.isEmpty(email) && TextUtils.isEmpty(mobile)) {
          ToastUtil.show(R.string.apply_mobile_email_empty_message);
        } else if (!TextUtils.isEmpty(mobile) && !StringUtils.isChinaMobile(mobile)) {
          ToastUtil.show(R.string.mobile_phone_error_message);
        } else {
          submitApplication();
        }
        break;
      case R.id.delete_btn:
        showDeleteFileDialog();
        break;
      case R.id.upload_file_btn:
        MobclickAgent.onEvent(JobApplyNotLoginActivity.this.getApplicationContext(), SearchJobIds.code10032);
        // registType switches to the file type as soon as the browser opens; fileId changes only
        // when the browser returns RESULT_OK with data.
        registType = FilterConstants.APPLY_TYPE_FILE;
        Intent uploadFileIntent =
            new Intent(JobApplyNotLoginActivity.this, SdcardBrowserActivity.class);
        uploadFileIntent.putExtra("type", FilterConstants.BROWSE_TYPE_UPLOAD);
        startActivityForResult(uploadFileIntent, 111);
        break;
      case R.id.copy_resume_btn:
        MobclickAgent.onEvent(JobApplyNotLoginActivity.this.getApplicationContext(), SearchJobIds.code10033);
        // Hides the choice layout and opens the paste box; fileId is left as it was.
        registType = FilterConstants.APPLY_TYPE_COPY;
        selectFileLayout.setVisibility(View.GONE);
        copyResumeLayout.setVisibility(View.VISIBLE);
        break;
      case R.id.delete_copy_resume_btn:
        // With text in the box the user must confirm through the dialog; an empty box closes at
        // once, restoring the choice layout, clearing the field and hiding the keyboard.
        if (!TextUtils.isEmpty(copyResumeEdit.getText().toString().trim())) {
          showDeleteCopyDialog();
        } else {
          selectFileLayout.setVisibility(View.VISIBLE);
          copyResumeLayout.setVisibility(View.GONE);
          copyResumeEdit.setText("");
          inputMethodManager.hideSoftInputFromWindow(copyResumeEdit.getWindowToken(), 0);
        }
        break;
      default:
        break;
    }
  }

}
