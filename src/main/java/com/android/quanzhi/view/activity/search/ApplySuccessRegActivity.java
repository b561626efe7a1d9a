/*
 * Runs a sign-up form that takes a mobile number or an email, a password entered twice, a
 * phone-type toggle and an acceptance toggle, and registers through TaskLauncher. Every button
 * click lands in onClick, which flips a toggle and its icon, opens a dialog, leaves, or calls
 * submitForm. submitForm reads and checks the inputs in a fixed order and reaches doRegister only
 * when every check passes. doRegister shows a loading dialog and starts the register task with a
 * callback that holds this activity. The three AlertDialogs are built on first use and reused
 * afterwards.
 */
package com.android.quanzhi.view.activity.search;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.StringUtils;
import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.validation.InputValidator;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.List;

public class ApplySuccessRegActivity extends BaseActivity {

  private EditText mobileEdit;
  EditText emailEdit;
  private EditText passwordEdit;
  private EditText confirmPasswordEdit;
  private ImageButton chinaPhoneButton;
  private ImageButton acceptButton;
  private ImageButton backButton;
  private Button registButton;
  TextView personTypeText;
  private TextView acceptText;
  private RelativeLayout personTypeLayout;
  AlertDialog personTypeDialog;
  private AlertDialog notChinaPhoneDialog;
  private AlertDialog loginDialog;
  List<String> jobIds;
  LoadingDialog loadingDialog;

  /**
   * Sent as the register type on every submit; nothing in this class changes it.
   */
  String registType = FilterConstants.REGIST_TYPE_APPLY;
  private String mobile = "";
  private String email = "";
  private String password = "";
  private String confirmPassword = "";
  private String userType = "";
  /**
   * Both flags start true. onClick inverts them and swaps the matching icon, and submitForm reads
   * them only when the form is sent.
   */
  private boolean isChinaPhone = true;
  private boolean acceptChecked = true;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.apply_success_reg_activity);
    // The cast is unchecked, and the value is null when the intent carries no such extra.
    jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
    initViews();
    bindListeners();
    initLoadingDialog();
  }

  /**
   * The dialog is built only once, so its title comes from the message of the first call. Later
   * calls show that same dialog, whatever message they pass.
   */
  void showLoginDialog(String message) {
    if (loginDialog == null) {
      loginDialog =
          new AlertDialog.Builder(this).setTitle(message)
              .setPositiveButton(getString(R.string.login), new LoginClickListener(this))
              .setNegativeButton(getString(R.string.find_password), new FindPasswordClickListener(this))
              .create();
    }
    loginDialog.show();
  }

  private void initLoadingDialog() {
    loadingDialog = new LoadingDialog(this);
  }

  private void submitForm() {
    // Mobile and email are trimmed, but the passwords are read exactly as typed, so any spaces in
    // them count.
    mobile = mobileEdit.getText().toString().trim();
    email = emailEdit.getText().toString().trim();
    password = passwordEdit.getText().toString();
    confirmPassword = confirmPasswordEdit.getText().toString();

    // userType follows the toggle, not the number that was entered.
    if (isChinaPhone) {
      userType = FilterConstants.PHONE_TYPE_CHINA;
    } else {
      userType = FilterConstants.PHONE_TYPE_OTHER;
    }

    if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(email)) {
      ToastUtil.show(R.string.login_regist_none_error);
    } else if (!TextUtils.isEmpty(mobile) && !StringUtils.isPhoneValid(mobile)) {
      ToastUtil.show(R.string.mobile_phone_error_message);
    } else if (!TextUtils.isEmpty(mobile) && !StringUtils.isChinaMobile(mobile)) {
      if (!isChinaPhone) {
        showNotChinaPhoneDialog();
      } else {
        ToastUtil.show(R.string.mobile_phone_error_message);
      }
    } else if (!TextUtils.isEmpty(email) && !StringUtils.isEmailValid(email)) {
      ToastUtil.show(R.string.regist_email_error);
    } else if (StringUtils.isYahooEmail(email)) {
      ToastUtil.show(R.string.yahoo_email_error_message);
    } else if (InputValidator.isPasswordValid(password)) {
      if (!password.equals(confirmPassword)) {
        ToastUtil.show(R.string.login_password_same_error);
      } else if (!acceptChecked) {
        ToastUtil.show(R.string.not_accept_error);
      } else {
        doRegister();
      }
    }
  }

  private void showPersonTypeDialog() {
    if (personTypeDialog == null) {
      // The item texts are handed to the listener along with the dialog, so both use the array
      // loaded at first use.
      String[] items = getResources().getStringArray(R.array.person_type);
      personTypeDialog =
          new AlertDialog.Builder(this).setItems(items, new PersonTypeSelectListener(this, items))
              .create();
    }
    personTypeDialog.show();
  }

  private void showNotChinaPhoneDialog() {
    if (notChinaPhoneDialog == null) {
      notChinaPhoneDialog =
          new AlertDialog.Builder(this).setTitle(R.string.notice)
              .setMessage(getString(R.string.not_china_phone_error_message))
              .setPositiveButton(getString(R.string.fill_in_email), new FillInEmailClickListener(this))
              .setNegativeButton(getString(R.string.cancel), null).create();
    }
    notChinaPhoneDialog.show();
  }

  /**
   * The loading dialog goes up before the asynchronous start. The values captured by submitForm
   * are sent along with the unregistered user id read from ShareCache at this moment.
   */
  private void doRegister() {
    loadingDialog.show();
    // 注册
    TaskLauncher.startPersonalRegister(new RegisterCallback(this), registType, mobile, userType, email,
        password, ShareCache.getUnRegUserId());
  }

  protected void initViews() {
    mobileEdit = (EditText) findViewById(R.id.mobile_phone_edit);
    emailEdit = (EditText) findViewById(R.id.email_edit);
    passwordEdit = (EditText) findViewById(R.id.password_et);
    confirmPasswordEdit = (EditText) findViewById(R.id.password_confirm_et);
    chinaPhoneButton = (ImageButton) findViewById(R.id.isChinaPhone_btn);
    acceptButton = (ImageButton) findViewById(R.id.accept_btn);
    backButton = (ImageButton) findViewById(R.id.back_btn);
    registButton = (Button) findViewById(R.id.regist_btn);
    personTypeLayout = (RelativeLayout) findViewById(R.id.person_type_btn);
    personTypeText = (TextView) findViewById(R.id.person_type_text);
    acceptText = (TextView) findViewById(R.id.accept_tv);
  }

  protected void bindListeners() {
    chinaPhoneButton.setOnClickListener(this);
    acceptButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    registButton.setOnClickListener(this);
    personTypeLayout.setOnClickListener(this);
    acceptText.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.person_type_btn:
        showPersonTypeDialog();
        break;
      case R.id.isChinaPhone_btn:
        // Each tap inverts isChinaPhone. Going from true to false shows the check icon, and going
        // back shows the un_check icon.
        if (isChinaPhone) {
          chinaPhoneButton.setImageResource(R.drawable.check);
          isChinaPhone = false;
        } else {
          chinaPhoneButton.setImageResource(R.drawable.un_check);
          isChinaPhone = true;
        }
        break;
      case R.id.accept_btn:
        // Here the check icon marks acceptChecked as true, the opposite pairing to the phone
        // toggle above.
        if (acceptChecked) {
          acceptButton.setImageResource(R.drawable.un_check);
          acceptChecked = false;
        } else {
          acceptButton.setImageResource(R.drawable.check);
          acceptChecked = true;
        }
        break;
      case R.id.regist_btn:
        submitForm();
        break;
      default:
        break;
    }
  }
}
