/*
 * Shows the résumé center screen: the user's details and avatar at the top, and an expandable list
 * of résumés below, with actions on the selected résumé run through dialogs. onCreate builds the
 * adapter over the shared resumeList and handler. onCreateView then finds views, wires clicks, and
 * starts loading user info and the list. Dialog builders read resumeList at currentPosition,
 * record choices in this fragment's flag fields and hand off to listener classes. The task methods
 * show loadingDialog and pass a callback to TaskLauncher, so currentPosition must be a valid index
 * before any dialog or task runs.
 */
package com.android.quanzhi.view.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.SharedPrefsUtil;
import com.android.quanzhi.controller.adapter.ResumeExpandableAdapter;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.controller.upload.HeadImageHelper;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.widgets.AutoEmailCompleteEditText;
import com.android.quanzhi.view.widgets.CheckDrawables;
import com.android.quanzhi.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历中心页面
 */

public class ResumeCenterFragment extends Fragment implements View.OnClickListener {

	/**
	 * Each group is one résumé. onCreateView attaches ExclusiveGroupExpandListener to it, and
	 * collapseAllGroups walks its groups.
	 */
	ExpandableListView resumeListView;

	/**
	 * Built in onCreate, which runs before onCreateView attaches it to resumeListView.
	 */
	ResumeExpandableAdapter resumeAdapter;
	// 点击重试时，要将进度条显示出来
	ProgressBar progressBar;
	/**
	 * The adapter is given this list. onResume replaces it with a new list and onActivityResult
	 * changes one entry, and setData follows each change. Every dialog and task indexes it by
	 * currentPosition.
	 */
	List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();

	/**
	 * Passed to the adapter in onCreate, so rows can reach this fragment through the handler
	 * class, which is built with this fragment.
	 */
	Handler handler = new ResumeCenterHandler(this);

	/**
	 * Rebuilt on every reloadUserInfo call and shown by each task method before it starts its
	 * request. onCreateView calls reloadUserInfo, so the task methods can rely on it existing.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Set from the cropped photo in onActivityResult and reset to the default drawable in onResume
	 * when a reload is flagged.
	 */
	ImageView headImage;
	String photoPathKey = "photoId";

	// 删除简历？
	AlertDialog deleteDialog;

	// 添加创建简历方式
	private ImageButton addButton;
	// 添加简历按钮
	private Button addResumeButton;
	// 添加简历布局
	LinearLayout addResumeLayout;
	// 数据错误显示
	LinearLayout errorLayout;
	// 数据错误重试按钮
	private Button retryButton;
	// 创建简历对话框
	private AlertDialog createDialog;
	// 简历导出对话框
	private AlertDialog exportDialog;

	Bitmap headBitmap;
	String pendingKey;
	// 将当前位置保存起来
	int currentPosition;

	// 点击头像图片，显示的对话框，要保存下。
	private AlertDialog headImageDialog;
	// 发送简历
	private AlertDialog sendDialog;
	// 设为默认
	private AlertDialog defaultDialog;

	/**
	 * Filled by showDefaultDialog from the selected résumé's isDefault and language values, which
	 * choose which options start checked.
	 */
	String defaultFlag;
	String resumeLanguage;
	/**
	 * Chinese and English choices in the set-default dialog. For example, a default résumé whose
	 * language is neither the Chinese nor the English code starts with both true, and a
	 * non-default one starts with both false.
	 */
	boolean defaultCh;
	boolean defaultEn;
	// 发送邮件时，是否选择了中文
	boolean sendCh;
	// 发送邮件时，是否选择了英文
	boolean sendEn;
	/**
	 * showExportDialog sets exporting and exportWord to true and exportType to exportTypePrimary
	 * on every open, so choices from an earlier export never carry over.
	 */
	boolean exporting;
	boolean exportWord;
	String exportType;
	String exportKey;

	/**
	 * Copied from the selected résumé in showPrivacyDialog. The value chooses which of the three
	 * top options is checked, and the language chooses the sub-options.
	 */
	String privateSetValue;
	String privateSetLang;
	// 公开，中文是否是选中状态
	boolean hunterChFlag;
	// 对猎头公开，英文是否是选中状态
	boolean hunterEnFlag;
	// 公开，英文是否是选中状态
	boolean hunterChOpen;
	// 对猎头公开，中文是否是选中状态
	boolean hunterEnOpen;

	// 简历中心的个人信息文本展示
	private TextView nameText;
	private TextView sexText;
	private TextView addressText;
	TextView emailText;
	private TextView phoneText;
	// 隐私保护对话框
	private AlertDialog privateDialog;

	/**
	 * Collapses each expanded group by index, using the adapter's group count, then scrolls back
	 * to the first row.
	 */
	final void collapseAllGroups() {
		for (int i = 0; i < resumeAdapter.getGroupCount(); i++) {
			if (resumeListView.isGroupExpanded(i)) {
				resumeListView.collapseGroup(i);
			}
		}
		resumeListView.setSelection(0);
	}

	/**
	 * 更新个人信息
	 */
	private void reloadUserInfo() {
		// The order is a new LoadingDialog, then the avatar load on a worker thread, then the text
		// fields from PreferenceStore.
		initLoadingDialog();
		loadHeadImage();
		bindUserInfo();

		// Clearing the flag stops onResume from repeating the full reload until some other code
		// sets it again.
		ResumeCompletionHelper.setResumeCenterNeedOverload(false);
	}

	private void bindUserInfo() {
		nameText.setText(PreferenceStore.getInstance().getString("name"));
		String gender = RegularManager.getGenderName(PreferenceStore
				.getInstance().getString("sex"),
				FilterConstants.LANGUAGE_CHINESE);
		// Age counts as missing whenever blankIfZero returns an empty string.
		String age = RegularManager.blankIfZero(PreferenceStore.getInstance()
				.getString("age"));
		// 检查是否有一项为空
		if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(age)) {
			// 0不显示给用户
			if (!TextUtils.isEmpty(gender)) {
				// Only gender is present, so the line reads "(gender)" with no comma.
				sexText.setText("(" + gender + ")");
			} else if (!TextUtils.isEmpty(age)) {
				// Only age is present, so it is shown with the age suffix from resources inside
				// parentheses.
				String ageWithYear = age + getResources().getString(R.string.age);
				sexText.setText("(" + ageWithYear + ")");
			} else {
				sexText.setText("");
			}
		} else {
			// Both present: gender "M" and age "30" give "(M,30" plus the age suffix and ")". If
			// both are missing, the text is cleared.
			String ageWithYear = age + getResources().getString(R.string.age);
			sexText.setText("(" + gender + "," + ageWithYear + ")");
		}

		addressText.setText(PreferenceStore.getInstance().getString(
				"address_info"));
		emailText.setText(PreferenceStore.getInstance().getString("email"));
		phoneText.setText(PreferenceStore.getInstance().getString("phone"));
	}

	/**
	 * 在后台线程加载用户头像
	 */
	private void loadHeadImage() {
		// Each call starts a new thread running LoadPhotoRunnable with this fragment. Nothing here
		// joins or cancels it, so calls from reloadUserInfo and onResume can run at the same time.
		new Thread(new LoadPhotoRunnable(this)).start();
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(getActivity());
	}

	final void showDeleteDialog() {
		// Built once and reused on later calls. OK goes to ReloadListener and Cancel to
		// DismissPopupListener.
		if (deleteDialog == null) {
			deleteDialog = new AlertDialog.Builder(getActivity())
					.setTitle(
							getResources().getString(R.string.resume_delete_dialog_title))
					.setPositiveButton(getString(R.string.ok),
							new ReloadListener(this))
					.setNegativeButton(getString(R.string.cancel),
							new DismissPopupListener(this)).create();
		}
		deleteDialog.show();
	}

	final void showPrivacyDialog() {
		// Reads the résumé at currentPosition. A blank completion status for either language
		// counts as incomplete.
		ResumeListDto dto = resumeList.get(this.currentPosition);
		this.privateSetValue = dto.getPrivateSet();
		privateSetLang = dto.getPrivateSetLang();
		// 中英文简历是否完整
		String isComplete_CN = TextUtils.isEmpty(dto.getIsComplete_CN()) ? FilterConstants.COMPLETE_STATUS_INCOMPLETE
				: dto.getIsComplete_CN();
		String isComplete_EN = TextUtils.isEmpty(dto.getIsComplete_EN()) ? FilterConstants.COMPLETE_STATUS_INCOMPLETE
				: dto.getIsComplete_EN();

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.v_resume_privacy_set_dialog, null);

		TextView openBtn = (TextView) view.findViewById(R.id.open_btn);
		TextView openHunterBtn = (TextView) view
				.findViewById(R.id.open_hunter_btn);
		TextView secrecyBtn = (TextView) view.findViewById(R.id.secrecy_btn);

		TextView openChBtn = (TextView) view.findViewById(R.id.open_ch_btn);
		TextView openEnBtn = (TextView) view.findViewById(R.id.open_en_btn);

		TextView openHunterChBtn = (TextView) view
				.findViewById(R.id.open_hunter_ch_btn);
		TextView openHunterEnBtn = (TextView) view
				.findViewById(R.id.open_hunter_en_btn);

		// 不完整时不可以点
		if (isComplete_CN.equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
			openChBtn.setEnabled(false);
			openHunterChBtn.setEnabled(false);
		}

		if (isComplete_EN.equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
			openEnBtn.setEnabled(false);
			openHunterEnBtn.setEnabled(false);
		}

		// If neither language is complete, both top-level public options are disabled as well,
		// which leaves only the secrecy option clickable.
		if (isComplete_CN.equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)
				&& isComplete_EN.equals(FilterConstants.COMPLETE_STATUS_INCOMPLETE)) {
			openBtn.setEnabled(false);
			openHunterBtn.setEnabled(false);
		}

		// Exactly one of the three top options gets the check drawable, chosen by privateSetValue.
		// Any value other than public or headhunters-only falls through to secrecy.
		if (privateSetValue.equals(FilterConstants.PRIVACY_PUBLIC)) {
			// 公开简历
			openBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
					null, null, null);
			openHunterBtn.setCompoundDrawables(
					CheckDrawables.getUnCheckDrawable(), null, null, null);
			secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);

			// 用中文/英文显示公开简历
			if (privateSetLang.equals(FilterConstants.LANGUAGE_CHINESE)) {
				openChBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
				hunterChFlag = true;

				// 英文的选项变为没有选择
				openEnBtn.setCompoundDrawables(
						CheckDrawables.getUnCheckDrawable(), null, null, null);
				hunterChOpen = false;
			} else if (privateSetLang.equals(FilterConstants.langEnglish)) {
				// 英文简历

				// 中文的选项变为没有选择
				openChBtn.setCompoundDrawables(
						CheckDrawables.getUnCheckDrawable(), null, null, null);
				hunterChFlag = false;

				// 英文的选项变为选中
				openEnBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
				hunterChOpen = true;
			} else {
				// 中英文都选中
				openChBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
				hunterChFlag = true;

				// 英文的选项变为选中
				openEnBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
				hunterChOpen = true;
			}

			// Public is selected, so both headhunter-side flags are cleared.
			hunterEnOpen = false;
			hunterEnFlag = false;
		} else if (privateSetValue.equals(FilterConstants.PRIVACY_HEADHUNTERS_ONLY)) {
			openBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			openHunterBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
					null, null, null);
			secrecyBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);

			// In this branch hunterEnOpen mirrors the Chinese headhunter check and hunterEnFlag
			// the English one. As above, a language value that is neither code checks both.
			if (privateSetLang.equals(FilterConstants.LANGUAGE_CHINESE)) {
				openHunterChBtn.setCompoundDrawables(
						CheckDrawables.getCheckDrawable(), null, null, null);
				hunterEnOpen = true;

				openHunterEnBtn.setCompoundDrawables(
						CheckDrawables.getUnCheckDrawable(), null, null, null);
				hunterEnFlag = false;

			} else if (privateSetLang.equals(FilterConstants.langEnglish)) {
				openHunterChBtn.setCompoundDrawables(
						CheckDrawables.getUnCheckDrawable(), null, null, null);
				hunterEnOpen = false;

				openHunterEnBtn.setCompoundDrawables(
						CheckDrawables.getCheckDrawable(), null, null, null);
				hunterEnFlag = true;
			} else {
				openHunterChBtn.setCompoundDrawables(
						CheckDrawables.getCheckDrawable(), null, null, null);
				hunterEnOpen = true;

				openHunterEnBtn.setCompoundDrawables(
						CheckDrawables.getCheckDrawable(), null, null, null);
				hunterEnFlag = true;
			}

			// Headhunters-only is selected, so both public-side flags are cleared.
			hunterChFlag = false;
			hunterChOpen = false;
		} else {
			// Secrecy branch: only secrecyBtn is checked and all four flags are false.
			openBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			openHunterBtn.setCompoundDrawables(
					CheckDrawables.getUnCheckDrawable(), null, null, null);
			secrecyBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
					null, null, null);

			hunterChFlag = false;
			hunterChOpen = false;
			hunterEnOpen = false;
			hunterEnFlag = false;
		}

		// Each listener gets this fragment plus the views it must recheck. The top-level listeners
		// also get the completion statuses, so a click never checks a language that was disabled
		// above.
		openBtn.setOnClickListener(new SelectPrivacyOptionOneListener(this,
				openBtn, openHunterBtn, secrecyBtn, openHunterChBtn,
				openHunterEnBtn, isComplete_CN, openChBtn, isComplete_EN,
				openEnBtn));
		openHunterBtn
				.setOnClickListener(new SelectPrivacyOptionTwoListener(this,
						openBtn, openHunterBtn, secrecyBtn, openChBtn,
						openEnBtn, isComplete_CN, openHunterChBtn,
						isComplete_EN, openHunterEnBtn));

		secrecyBtn.setOnClickListener(new SelectPrivacyNoneListener(this,
				openBtn, openHunterBtn, secrecyBtn, openChBtn, openEnBtn,
				openHunterChBtn, openHunterEnBtn));

		openChBtn.setOnClickListener(new TogglePrivacyOptionListener(this,
				openChBtn, openBtn, secrecyBtn, openHunterBtn, openHunterChBtn,
				openHunterEnBtn));

		openEnBtn.setOnClickListener(new ResumeFilterTopToggleListener(this,
				openEnBtn, openBtn, secrecyBtn, openHunterBtn, openHunterChBtn,
				openHunterEnBtn));

		openHunterChBtn
				.setOnClickListener(new ResumeFilterMiddleToggleListener(this,
						openHunterChBtn, openHunterBtn, secrecyBtn, openBtn,
						openChBtn, openEnBtn));

		openHunterEnBtn
				.setOnClickListener(new ResumeFilterBottomToggleListener(this,
						openHunterEnBtn, openHunterBtn, secrecyBtn, openBtn,
						openChBtn, openEnBtn));

		// Rebuilt on every call, unlike deleteDialog. Cancel has no listener, so it only
		// dismisses, and the flags are seeded again on the next open.
		privateDialog = new AlertDialog.Builder(getActivity())
				.setTitle(getString(R.string.resume_private_dialog_title))
				.setView(view)
				.setPositiveButton(getString(R.string.ok),
						new ResumeFilterConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).create();

		privateDialog.show();
	}

	final void showDefaultDialog() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.v_resume_set_default_dialog_content, null);
		ResumeListDto dto = resumeList.get(this.currentPosition);
		// A blank canApplyLang becomes LANGUAGE_NONE. That value reaches the final else below and
		// disables both language buttons and the default button.
		String language = TextUtils.isEmpty(dto.getCanApplyLang()) ? FilterConstants.LANGUAGE_NONE
				: dto.getCanApplyLang();
		defaultFlag = dto.getIsDefault();
		resumeLanguage = dto.getLanguage();

		TextView defaultBtn = (TextView) view.findViewById(R.id.default_btn);
		TextView undefaultBtn = (TextView) view
				.findViewById(R.id.undefault_btn);
		TextView chBtn = (TextView) view.findViewById(R.id.ch_btn);
		TextView enBtn = (TextView) view.findViewById(R.id.en_btn);
		// Only a default résumé gets defaultBtn checked, with language buttons checked from
		// resumeLanguage.
		if (defaultFlag.equals(FilterConstants.RESUME_IS_DEFAULT)) {
			defaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
					null, null, null);

			if (resumeLanguage.equals(FilterConstants.LANGUAGE_CHINESE)) {
				defaultCh = true;
				defaultEn = false;
				chBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
			} else if (resumeLanguage.equals(FilterConstants.langEnglish)) {
				defaultCh = false;
				defaultEn = true;

				enBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
			} else {
				defaultCh = true;
				defaultEn = true;
				chBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
				enBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
						null, null, null);
			}
		} else {
			// A non-default résumé checks undefaultBtn and starts both language flags as false.
			defaultCh = false;
			defaultEn = false;
			undefaultBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(),
					null, null, null);
		}

		// 根据可投递的语言，设定中英文是否可用

		if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
			chBtn.setEnabled(true);
			enBtn.setEnabled(false);
		} else if (language.equals(FilterConstants.langEnglish)) {
			chBtn.setEnabled(false);
			enBtn.setEnabled(true);
		} else if (language.equals(FilterConstants.langChineseEnglish)) {
			chBtn.setEnabled(true);
			enBtn.setEnabled(true);
		} else {
			chBtn.setEnabled(false);
			enBtn.setEnabled(false);
			defaultBtn.setEnabled(false);
		}
		defaultBtn.setOnClickListener(new ResumeTypeClickListener(this,
				defaultBtn, undefaultBtn, language, chBtn, enBtn));

		undefaultBtn.setOnClickListener(new ClearResumeTypesListener(this,
				undefaultBtn, defaultBtn, chBtn, enBtn));
		chBtn.setOnClickListener(new DefaultChineseToggleListener(this,
				undefaultBtn, chBtn, defaultBtn));
		enBtn.setOnClickListener(new DefaultEnglishToggleListener(this,
				undefaultBtn, enBtn, defaultBtn));

		// Rebuilt on each call. Confirmation goes through SendTypeConfirmListener and cancel
		// through DefaultDialogCancelListener.
		defaultDialog = new AlertDialog.Builder(getActivity())
				.setTitle(getString(R.string.resume_default))
				.setView(view)
				.setPositiveButton(getString(R.string.ok),
						new SendTypeConfirmListener(this))
				.setNegativeButton(getString(R.string.cancel),
						new DefaultDialogCancelListener(this)).create();

		defaultDialog.show();
	}

	final void showSendDialog() {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.v_send_dialog_content, null);
		final TextView chBtn = (TextView) view.findViewById(R.id.ch_btn);
		final TextView enBtn = (TextView) view.findViewById(R.id.en_btn);

		RelativeLayout myEmailLayout = (RelativeLayout) view
				.findViewById(R.id.my_email_layout);

		final AutoEmailCompleteEditText myEmailEdit = (AutoEmailCompleteEditText) view
				.findViewById(R.id.my_email_edit);
		final AutoEmailCompleteEditText toEmailEdit = (AutoEmailCompleteEditText) view
				.findViewById(R.id.to_email_edit);
		final EditText themeEdit = (EditText) view
				.findViewById(R.id.theme_edit);

		// 邮件主题需要加上自己的名字
		if (TextUtils.isEmpty(UserSession.getName())) {
			themeEdit.setText(getString(R.string.send_resume_theme_personal));
		} else {
			themeEdit.setText(getString(R.string.send_resume_theme,
					UserSession.getName()));
		}

		// Declared final because SendEmailDialogListener keeps this résumé for the send.
		final ResumeListDto dto = resumeList.get(this.currentPosition);
		// canApplyLang decides both the starting sendCh and sendEn values and which buttons are
		// enabled. A blank value ends in the last branch, where nothing can be chosen.
		String language = TextUtils.isEmpty(dto.getCanApplyLang()) ? FilterConstants.LANGUAGE_NONE
				: dto.getCanApplyLang();

		// 默认是中文
		if (language.equals(FilterConstants.LANGUAGE_CHINESE)) {
			sendCh = true;
			chBtn.setEnabled(true);
			chBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			sendEn = false;
			enBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			enBtn.setEnabled(false);
		} else if (language.equals(FilterConstants.langEnglish)) {
			// 默认是英文
			sendCh = false;
			chBtn.setEnabled(false);
			chBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			sendEn = true;
			enBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			enBtn.setEnabled(true);
		} else if (language.equals(FilterConstants.langChineseEnglish)) {
			// 默认是中英文
			sendCh = true;
			chBtn.setEnabled(true);
			chBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			sendEn = true;
			enBtn.setCompoundDrawables(CheckDrawables.getCheckDrawable(), null,
					null, null);
			enBtn.setEnabled(true);
		} else {
			// 不可投递
			sendCh = false;
			chBtn.setEnabled(false);
			chBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			sendEn = false;
			enBtn.setCompoundDrawables(CheckDrawables.getUnCheckDrawable(),
					null, null, null);
			enBtn.setEnabled(false);
		}

		// These toggles flip sendCh and sendEn on this fragment, and the send listener later reads
		// those flags.
		chBtn.setOnClickListener(new SendChineseToggleListener(this, chBtn));

		enBtn.setOnClickListener(new SendEnglishToggleListener(this, enBtn));

		// 根据用户是否填写邮箱：决定是否能修改邮箱
		if (!TextUtils.isEmpty(UserSession.getEmail())) {
			// 关闭自动补全功能
			myEmailEdit.setDropDownEnable(false);
			myEmailEdit.setText(UserSession.getEmail());
			myEmailEdit.setEnabled(false);
			// 设回来
			myEmailEdit.setDropDownEnable(true);

			myEmailLayout.setVisibility(View.GONE);
		}

		// The listener receives the three edits and the résumé, so their contents are read when
		// Send is pressed, not when the dialog is built.
		sendDialog = new AlertDialog.Builder(getActivity())
				.setView(view)
				.setTitle(getString(R.string.resume_send))
				.setPositiveButton(getString(R.string.send),
						new SendEmailDialogListener(this, toEmailEdit,
								themeEdit, myEmailEdit, dto))
				.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(this))
				.create();

		sendDialog.show();
	}

	/**
	 * 修改头像方式对话框
	 */
	private void showHeadImageDialog() {
		// Built once from the set_head_image_method string array. ResumeCenterOptionListener
		// handles the chosen item index.
		if (headImageDialog == null) {
			String[] methods = getResources().getStringArray(R.array.set_head_image_method);
			headImageDialog = new AlertDialog.Builder(getActivity())
					.setTitle(getString(R.string.set_head_image_dialog_title))
					.setItems(methods, new ResumeCenterOptionListener(this))
					.create();
		}
		headImageDialog.show();
	}

	/**
	 * 获取用户所有的简历信息，加载时只显示进度条
	 */
	private void loadResumeList() {
		// Everything but the progress bar is hidden. LoadResumeListCallback decides whether the
		// list, the error layout or the add-résumé layout appears afterwards.
		resumeListView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		addResumeLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);

		TaskLauncher.startQuery(new LoadResumeListCallback(this),
				PreferenceStore.getInstance().getString("user_id"));
	}

	/**
	 * Sends the current résumé's id and source to startRefreshResume. RefreshResumeCallback
	 * handles the reply, and the loading dialog covers the wait.
	 */
	final void deleteResume() {
		loadingDialog.show();
		TaskLauncher.startRefreshResume(new RefreshResumeCallback(this),
				resumeList.get(this.currentPosition).getId(), resumeList
						.get(this.currentPosition).getSource());
	}

	/**
	 * Same id and source pair, sent through startDeleteResume with DeleteResumeCallback.
	 */
	final void copyResume() {
		loadingDialog.show();
		TaskLauncher.startDeleteResume(new DeleteResumeCallback(this), resumeList
				.get(this.currentPosition).getId(), resumeList.get(
				this.currentPosition).getSource());
	}

	/**
	 * Same id and source pair, sent through startCopyResume with AddResumeCallback.
	 */
	final void publishResume() {
		loadingDialog.show();
		TaskLauncher.startCopyResume(new AddResumeCallback(this), resumeList
				.get(this.currentPosition).getId(), resumeList.get(
				this.currentPosition).getSource());
	}

	/**
	 * 创建简历
	 */
	private void showCreateResumeDialog() {

		// A new dialog is created only when none is currently showing, so tapping add_btn and then
		// add_resume_btn does not stack two dialogs.
		if (createDialog == null || !createDialog.isShowing()) {
			createDialog = new AlertDialog.Builder(getActivity())
					.setTitle(getString(R.string.create_resume))
					.setItems(ResumeCompletionHelper.getCreateResumeMethods(),
							new ResumeCenterImportListener(this)).create();
			createDialog.show();
		}

	}

	/**
	 * 简历导出选择中英文
	 */
	final void showExportDialog() {

		// Resets export state before the views exist, so listeners that toggle these fields always
		// start from the same defaults.
		exporting = true;
		exportWord = true;
		exportType = FilterConstants.exportTypePrimary;
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.v_export_resume_dialog_content, null);

		final TextView chResumeBtn = (TextView) view
				.findViewById(R.id.ch_resume_btn);

		final TextView enResumeBtn = (TextView) view
				.findViewById(R.id.en_resume_btn);

		// 导出简历格式
		final TextView htmlBtn = (TextView) view.findViewById(R.id.html_btn);

		final TextView wordBtn = (TextView) view.findViewById(R.id.word_btn);

		// The language toggles each get their own button. The format listeners get both format
		// buttons so selecting one can uncheck the other.
		chResumeBtn.setOnClickListener(new LanguageToggleListener(this,
				chResumeBtn));
		enResumeBtn.setOnClickListener(new SecondLanguageToggleListener(this,
				enResumeBtn));
		htmlBtn.setOnClickListener(new SelectFirstOptionListener(this, htmlBtn,
				wordBtn));
		wordBtn.setOnClickListener(new SelectSecondOptionListener(this,
				wordBtn, htmlBtn));

		// ConfirmLanguageDialogListener reads the export fields when Export is pressed.
		exportDialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.download_resume)
				.setView(view)
				.setPositiveButton(R.string.export,
						new ConfirmLanguageDialogListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(this)).create();

		exportDialog.show();
	}

	/**
	 * Each of these four views routes to onClick, which dispatches by view id.
	 */
	private void bindClickListeners() {
		addButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		addResumeButton.setOnClickListener(this);
	}

	private void findViews(View view) {
		errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
		// The retry button is looked up inside errorLayout, not the root view.
		retryButton = (Button) errorLayout.findViewById(R.id.retry_btn);
		headImage = (ImageView) view.findViewById(R.id.head_image);
		// 用户信息
		nameText = (TextView) view.findViewById(R.id.name);
		sexText = (TextView) view.findViewById(R.id.sex);
		addressText = (TextView) view.findViewById(R.id.address);
		emailText = (TextView) view.findViewById(R.id.email_text);
		phoneText = (TextView) view.findViewById(R.id.phone_text);

		addButton = (ImageButton) view.findViewById(R.id.add_btn);
		resumeListView = (ExpandableListView) view
				.findViewById(R.id.expand_list_view);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);

		// 添加简历
		addResumeButton = (Button) view.findViewById(R.id.add_resume_btn);
		addResumeLayout = (LinearLayout) view.findViewById(R.id.add_resume_layout);
	}

	/**
	 * 创建简历（type：简历类型）
	 */
	void createResume(String type) {
		// Uses the user id and user type from UserSession together with the requested type.
		// CreateResumeCallback receives the result.
		loadingDialog.show();
		TaskLauncher.startAddResume(new CreateResumeCallback(this),
				UserSession.getUserId(), type, UserSession.getUserType());
	}

	/**
	 * 更新当前简历
	 */
	void updateResumeField(final String resumeId, final String val) {
		loadingDialog.show();
		// Passes the current résumé's id, then the given resumeId and val, then its source, to
		// startSend. ResumeSetDefaultCallback receives the reply.
		TaskLauncher.startSend(new ResumeSetDefaultCallback(this),
				resumeList.get(this.currentPosition).getId(), resumeId, val,
				resumeList.get(this.currentPosition).getSource());
	}

	/**
	 * 发送简历
	 */
	void sendResumeByEmail(final String receiveEmail,
			final String title, final String senderEmail,
			final List<String> resumeLanguage, final String source,
			final String userId) {

		// The language list, source and userId are passed on unchanged to startSendResumeByMail.
		loadingDialog.show();
		TaskLauncher.startSendResumeByMail(new SendResumeEmailCallback(this),
				receiveEmail, title, senderEmail, resumeLanguage, source,
				userId);
	}

	void loadResumeStatus(String userId) {

		// Requests the user's file of kind IS_PHOTO. Unlike the other task methods, this one shows
		// no loading dialog.
		TaskLauncher.startGetFile(new UploadPhotoCallback(this), userId,
				FilterConstants.IS_PHOTO);
	}

	/**
	 * 设为默认
	 */
	void updateDefaultResume(final String isDefault,
			final String language) {
		// Sends the current résumé's id and source with the given isDefault and language values to
		// startSetResumePrivacy. UpdatePrivacyCallback handles the reply.
		loadingDialog.show();

		TaskLauncher.startSetResumePrivacy(new UpdatePrivacyCallback(this), resumeList.get(
				this.currentPosition).getId(), isDefault, language,
				resumeList.get(this.currentPosition).getSource());
	}

	final void updateResumeVisibility(final String lang, final String userId) {

		loadingDialog.show();

		// Sends the current résumé's id and source with lang and userId to startDownloadResume,
		// with DownloadResumeCallback.
		TaskLauncher.startDownloadResume(new DownloadResumeCallback(this),
				resumeList.get(this.currentPosition).getId(), resumeList.get(
						this.currentPosition).getSource(), lang, userId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.resume_center_fragment,
				container, false);
		// Views must be found before listeners are bound and the adapter is attached.
		// reloadUserInfo runs before loadResumeList, so loadingDialog exists before any callback
		// can use it.
		findViews(view);
		bindClickListeners();
		resumeListView.setHeaderDividersEnabled(false);
		resumeListView.setGroupIndicator(null);

		// Uses the adapter built in onCreate, which must run first.
		resumeListView.setAdapter(resumeAdapter);

		resumeListView
				.setOnGroupExpandListener(new ExclusiveGroupExpandListener(
						this));

		reloadUserInfo();
		loadResumeList();
		return view;
	}

	/** 拍照获取简历头像，完成返回，在此读取图像 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:// 返回修改后的简历
				if (null != data) {
					ResumeListDto oriResume = (ResumeListDto) data
							.getSerializableExtra("resume_data");
					if (oriResume != null) {
						// Replaces the entry at currentPosition, so currentPosition must still
						// point at the edited résumé when the result arrives.
						resumeList.set(currentPosition, oriResume);
						resumeAdapter.setData(resumeList);
					}
				}
				break;
			case 100:// 当选择拍照时调用
				HeadImageHelper.cropPhoto(this);// 裁剪照片

				break;
			case 200:// 裁剪后返回的图像

				if (null != data) {

					Bundle extra = data.getExtras();

					if (null != extra) {
						// The cropped image comes from the "data" extra. It is shown, saved
						// through FileStorage and then passed to HeadImageHelper.
						Bitmap bitmap = extra.getParcelable("data");

						if (bitmap != null) {
							headImage.setImageBitmap(bitmap);// 设置ImageView的图片

							FileStorage.getInstance().saveHeadImage(bitmap);

							HeadImageHelper.setHeadImage(headImage, bitmap);
						} else {// 没有返回图像时，读取本地保存的头像

							// With no returned bitmap, the avatar falls back to the one
							// FileStorage saved earlier.
							Bitmap b = FileStorage.getInstance()
									.loadHeadBitmap();

							HeadImageHelper.setHeadImage(headImage, b);
						}

					}

				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is read here, so the adapter holds the activity this fragment was attached
		// to when it was created.
		resumeAdapter = new ResumeExpandableAdapter(resumeList, getActivity(), handler);
	}

	/** 返回时是否有变化，需要更新头像、姓名等 */
	@Override
	public void onResume() {
		super.onResume();
		// 页面统计开始
		com.umeng.analytics.MobclickAgent.onPageStart("简历");
		// When a reload is flagged, the avatar is reset to the default drawable first. The adapter
		// then gets a new empty list before loadResumeList refills it.
		if (ResumeCompletionHelper.isResumeCenterNeedOverload()) {
			headImage.setImageResource(R.drawable.head);
			reloadUserInfo();
			resumeList = new ArrayList<ResumeListDto>();
			resumeAdapter.setData(resumeList);
			loadResumeList();
		}

		// A missing key counts as false. The value is cast to Boolean only after the null check,
		// and it is not cleared here.
		if (SharedPrefsUtil.get("is_user_head_need_overload") != null && (Boolean) SharedPrefsUtil.get("is_user_head_need_overload")) {
			loadHeadImage();
		}

		// Runs on every resume, so the text fields are refreshed from PreferenceStore even when no
		// reload is flagged.
		bindUserInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume so the analytics page session covers only the time
		// this page is visible.
		com.umeng.analytics.MobclickAgent.onPageEnd("简历");
	}

	@Override
	public void onClick(View btn) {
		// add_btn and add_resume_btn both open the create-résumé dialog.
		switch (btn.getId()) {
		// 点击添加简历按钮
		case R.id.add_btn:
			showCreateResumeDialog();
			break;
		// 显示的重试按钮时
		case R.id.retry_btn:
			// The list is made visible here, then loadResumeList hides it again behind the
			// progress bar until the callback decides what to show.
			resumeListView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			loadResumeList();
			break;
		case R.id.head_image:
			// Logs the analytics event before the avatar options dialog opens.
			com.umeng.analytics.MobclickAgent.onEvent(getActivity(),
					SearchJobIds.code10053);
			showHeadImageDialog();
			break;

		// 点击添加简历时
		case R.id.add_resume_btn:
			showCreateResumeDialog();
			break;
		default:
			break;
		}
	}

}
