/*
 * Robolectric tests drive the registration screen against the job-site server, and the server is
 * started once per class. Most tests start the app to its main screen, reach registration through
 * the login screen's register button, fill the four form fields and tap register. Each intent
 * started along the way is then opened in turn with AppScreens. The flows cover four cases: a
 * mobile-and-email sign-up that ends in a standard resume, a resume applied for without login that
 * moves to the new account, a mobile that is already registered, and the form's checks, each case
 * failing one check.
 */
package com.android.quanzhi.view.activity.login;

import static com.android.quanzhi.view.activity.login.Steps.assertToast;
import static com.android.quanzhi.view.activity.login.Steps.tap;
import static com.android.quanzhi.view.activity.login.Steps.text;
import static com.android.quanzhi.view.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;
import com.android.quanzhi.view.activity.resume.EditResumeActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Job 2 (register, the agreement, the result page and its first resume) and the checks of the form. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

	@BeforeClass
	public static void server() {
		// Runs before any test in the class, because the registration flows need the server's
		// answers.
		JobSiteServer.ensureStarted();
	}

	/**
	 * Opens registration the way a user would: builds a fresh LoginActivity, taps its register
	 * button and opens the intent that tap started.
	 */
	private static RegistActivity openFromLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, R.id.regist_btn);
		return AppScreens.open(AppScreens.nextStarted());
	}

	/**
	 * Types all four fields every time, so an empty string clears a value left by an earlier call.
	 * formChecks depends on this when it reuses one screen for many cases.
	 */
	private static void fill(RegistActivity a, String mobile, String email, String password, String confirm) {
		type(a, R.id.mobile_phone_edit, mobile);
		type(a, R.id.email_edit, email);
		type(a, R.id.password_et, password);
		type(a, R.id.password_confirm_et, confirm);
	}

	@Test
	public void registerByMobileAndEmailThenCreateAStandardResume() {
		AppScreens.startToMain();
		RegistActivity regist = openFromLogin();
		// Tapping the agreement text opens the agreement page, whose text must equal
		// protocal_content. The registration screen is still filled in afterwards.
		tap(regist, R.id.accept_tv);
		ProtocalActivity protocal = AppScreens.open(AppScreens.nextStarted());
		assertEquals(text(R.string.protocal_content),
				((TextView) protocal.findViewById(R.id.protocal_text)).getText().toString());

		// With both a mainland mobile and an e-mail, the result page shows the message for both
		// and the receive-email button is visible.
		fill(regist, "13912340001", "new.user@qq.com", "abc12345", "abc12345");
		tap(regist, R.id.regist_btn);
		Intent next = AppScreens.nextStarted();
		// The started intent's flags must be exactly 3. The e-mail-only flow below expects 1, so
		// the value depends on the path taken.
		assertEquals(3, next.getFlags());
		assertTrue(UserSession.isLoggedIn(regist));
		RegistResultActivity result = AppScreens.open(next);
		assertEquals(text(R.string.regist_success_email_mobile_msg),
				((TextView) result.findViewById(R.id.regist_success_message)).getText().toString());
		assertEquals(View.VISIBLE, result.findViewById(R.id.receive_email_btn).getVisibility());

		tap(result, R.id.ok_btn);
		// OK shows a list dialog. Item 1 starts the personal-info editor marked as resume creation
		// and finishes the result page.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 填写标准简历
		Intent edit = AppScreens.nextStarted();
		assertEquals(EditPersionalInfoActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(edit.getBooleanExtra("is_from_create_resume", false));
		assertTrue(result.isFinishing());
	}

	@Test
	public void theResumeOfAnEarlierApplicationWithoutLoginMovesToTheNewAccount() {
		// A one-element array lets the anonymous listener hand the response back, and waitFor
		// polls until it is set.
		final Response[] applied = new Response[1];
		// The application is sent without an account, with the list holding 3001 and the same
		// e-mail that registers below. This way the server already has a resume for that address.
		TaskLauncher.startApplyUnreg(new TaskListenerAdapter<Void, Response>() {
			@Override
			public void onSuccess(Response result) {
				applied[0] = result;
			}
		}, "1", "", "", Arrays.asList("3001"), "moved.user@qq.com", "", "五年销售经验");
		AppScreens.waitFor(() -> applied[0] != null);
		assertTrue(applied[0].isSuccess());

		AppScreens.startToMain();
		RegistActivity regist = openFromLogin();
		// E-mail only, no mobile: the expected flags are 1, and has_resume_remove must be set
		// because a resume exists for the address.
		fill(regist, "", "moved.user@qq.com", "abc12345", "abc12345");
		tap(regist, R.id.regist_btn);
		Intent next = AppScreens.nextStarted();
		assertEquals(1, next.getFlags());
		assertTrue(next.getBooleanExtra("has_resume_remove", false));
		RegistResultActivity result = AppScreens.open(next);
		assertEquals(text(R.string.regist_success_email_msg),
				((TextView) result.findViewById(R.id.regist_success_message)).getText().toString());
		// The move button opens the resume editor with a ResumeListDto that already carries the
		// new account's user id.
		tap(result, R.id.resume_remove_btn);
		Intent edit = AppScreens.nextStarted();
		assertEquals(EditResumeActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(UserSession.getUserId(), ((ResumeListDto) edit.getSerializableExtra("resume_data")).getUserId());
	}

	@Test
	public void aRegisteredMobileOffersLoginWithTheAccount() {
		AppScreens.startToMain();
		RegistActivity regist = openFromLogin();
		// LoginActivityTest.MOBILE is already registered, so a dialog appears instead of the next
		// screen. waitFor is needed because that answer arrives asynchronously.
		fill(regist, LoginActivityTest.MOBILE, "", "abc12345", "abc12345");
		tap(regist, R.id.regist_btn);
		AppScreens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button starts login with the mobile passed as the account extra.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent login = AppScreens.nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(LoginActivityTest.MOBILE, login.getStringExtra("account"));
	}

	@Test
	public void formChecksStopTheRegistrationWithTheirMessages() {
		// Built directly, without the login screen. Every case here ends in a toast or dialog, and
		// no screen is started.
		RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
		fill(a, "", "", "abc12345", "abc12345");
		tap(a, R.id.regist_btn);
		assertToast(R.string.login_regist_none_error);
		fill(a, "12ab", "", "abc12345", "abc12345");
		tap(a, R.id.regist_btn);
		assertToast(R.string.mobile_phone_error_message);
		fill(a, "85291234567", "", "abc12345", "abc12345"); // not a mainland number, box unticked
		tap(a, R.id.regist_btn);
		assertToast(R.string.mobile_phone_error_message);
		tap(a, R.id.isChinaPhone_btn); // "not mainland": then an e-mail is needed
		// With the box ticked and the e-mail still empty, the error comes as a dialog rather than
		// a toast.
		tap(a, R.id.regist_btn);
		assertEquals(text(R.string.not_china_phone_error_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Each row holds e-mail, password, confirmation and the expected string id as text. The
		// 21-character row also leaves the confirmation empty, yet the length error still wins.
		String[][] cases = {
				{"a@b", "abc12345", "abc12345", "" + R.string.regist_email_error},
				{"someone@yahoo.com", "abc12345", "abc12345", "" + R.string.yahoo_email_error_message},
				{"a@qq.com", "ab1", "ab1", "" + R.string.password_length_error},
				{"a@qq.com", "123456789012345678901", "", "" + R.string.password_length_error},
				{"a@qq.com", "12345678", "12345678", "" + R.string.password_only_number_error},
				{"a@qq.com", "abcdefgh", "abcdefgh", "" + R.string.password_only_letter_error},
				{"a@qq.com", "abc 1234", "abc 1234", "" + R.string.password_contain_blank_error},
				{"a@qq.com", "abc12345", "", "" + R.string.login_password_confirm_none_error},
				{"a@qq.com", "abc12345", "abc12346", "" + R.string.login_password_same_error},
		};
		// Every row keeps the non-mainland number with the box still ticked from above, so each
		// row supplies an e-mail.
		for (String[] c : cases) {
			fill(a, "85291234567", c[0], c[1], c[2]);
			tap(a, R.id.regist_btn);
			assertToast(Integer.parseInt(c[3]));
		}
		// After this tap, a form that passes every other check is refused with not_accept_error,
		// so the tap leaves the agreement unaccepted.
		tap(a, R.id.accept_btn);
		fill(a, "85291234567", "a@qq.com", "abc12345", "abc12345");
		tap(a, R.id.regist_btn);
		assertToast(R.string.not_accept_error);
	}
}
