/*
 * End-to-end tests of password recovery and password change against JobSiteServer. The
 * find-password screen takes an account, either from a login screen or from an "account" extra.
 * From there it leads to an SMS code screen, a security-question screen or an e-mail notice, and
 * then to a set-password screen that lands on MainActivity. Each next screen is pulled with
 * AppScreens.nextStarted() and opened in turn, so the steps must run in order. SMS codes are read
 * back from the server with lastMobileCode(). The resend countdown is driven by calling the
 * handler directly rather than by waiting for real time.
 */
package com.android.quanzhi.view.activity.login;

import static com.android.quanzhi.view.activity.login.Steps.assertToast;
import static com.android.quanzhi.view.activity.login.Steps.tap;
import static com.android.quanzhi.view.activity.login.Steps.text;
import static com.android.quanzhi.view.activity.login.Steps.toast;
import static com.android.quanzhi.view.activity.login.Steps.type;
import static com.android.quanzhi.view.activity.login.Steps.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.home.MainActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3-5: the SMS code and its countdown, finding the password (mobile, question, e-mail), changing it. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
	/** Seeded accounts of the stand-in server (stubs/resources/jobsite/seed.json). */
	static final String MOBILE = "13800000001", LIMIT_MOBILE = "13800000004", PASSWORD = "abc123456";
	/**
	 * The security question is compared verbatim with what the answer screen displays, so it must
	 * match the seed exactly.
	 */
	static final String QUESTION_USER = "zhangsan", QUESTION = "我的小学叫什么名字？", ANSWER = "实验小学";
	/**
	 * An e-mail account that the find-password screen handles by e-mail rather than by question.
	 */
	static final String MAIL_USER = "lisi@example.com";

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/**
	 * The "account" extra prefills the input, and the kind of account given decides which hint and
	 * method the screen starts with.
	 */
	private static FindPasswordActivity open(String account) {
		return Robolectric.buildActivity(FindPasswordActivity.class,
				new Intent().putExtra("account", account)).setup().get();
	}

	/**
	 * Returns the text as displayed, so a hint or prefilled value is compared after the screen has
	 * set it.
	 */
	private static String shown(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void findThePasswordByMobileWithTheSmsCode() {
		AppScreens.startToMain();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account_edit, MOBILE);
		tap(login, R.id.find_password_btn);
		FindPasswordActivity find = AppScreens.open(AppScreens.nextStarted());
		// The account typed on the login screen is carried over and treated as a mobile number.
		assertEquals(MOBILE, shown(find, R.id.input_edit));
		assertEquals(text(R.string.mobile_phone_number), shown(find, R.id.hint_text));

		tap(find, R.id.ok_btn);
		Intent sms = AppScreens.nextStarted();
		// The same flag value appears again on the set-password intent, which shows that the mode
		// chosen here passes through the chain of screens.
		assertEquals(2, sms.getFlags());
		SendMsgActivity send = AppScreens.open(sms);
		assertEquals(text(R.string.send_find_password_msg, MOBILE), shown(send, R.id.mobile_text));
		type(send, R.id.code_edit, "");
		tap(send, R.id.ok_btn);
		assertToast(R.string.mobile_verify_code_empty);
		// Prefixing "x" guarantees a mismatch with the code the server last issued for this
		// number, so the server's own error text is shown.
		type(send, R.id.code_edit, "x" + JobSiteServer.lastMobileCode(MOBILE));
		tap(send, R.id.ok_btn);
		assertEquals("验证码错误", toast());

		type(send, R.id.code_edit, JobSiteServer.lastMobileCode(MOBILE));
		tap(send, R.id.ok_btn);
		Intent set = AppScreens.nextStarted();
		assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());
		assertEquals(2, set.getFlags());
		SetPasswordActivity setPassword = AppScreens.open(set);
		type(setPassword, R.id.password_et, PASSWORD);
		type(setPassword, R.id.password_confirm_et, PASSWORD);
		tap(setPassword, R.id.ok_btn);
		assertEquals(MainActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
		assertTrue(setPassword.isFinishing());
		// Finishing the reset records the mobile in PreferenceStore.
		assertEquals(MOBILE, PreferenceStore.getInstance().getString("phone"));
	}

	@Test
	public void aMobileSharedByAccountsChoosesTheAccountBeforeTheNewPassword() {
		AppScreens.startToMain();
		// A shared mobile goes through the same SMS step but ends on the account-choice screen
		// instead of the set-password screen.
		tap(open(LoginActivityTest.SHARED_MOBILE), R.id.ok_btn);
		SendMsgActivity send = AppScreens.open(AppScreens.nextStarted());
		type(send, R.id.code_edit, JobSiteServer.lastMobileCode(LoginActivityTest.SHARED_MOBILE));
		tap(send, R.id.ok_btn);
		MultiAccountActivity accounts = AppScreens.open(AppScreens.nextStarted());
		assertFalse(accounts.findViewById(R.id.set_password_layout).isShown()); // set on the next screen
		tap(accounts, R.id.ok_btn);
		// Pressing OK with nothing chosen only toasts a failure and stays on the screen.
		assertToast(R.string.faild); // no account chosen yet
		// The row is found by user id rather than by position, because the order of the accounts
		// in the list is not fixed by the test.
		for (int i = 0; i < accounts.accountList.size(); i++) {
			if (accounts.accountList.get(i).getUserId().equals("10003")) {
				shadowOf((ListView) accounts.findViewById(R.id.listView)).performItemClick(i);
			}
		}
		tap(accounts, R.id.ok_btn);
		MultiAccountSetPasswordActivity set = AppScreens.open(AppScreens.nextStarted());
		// The choice screen finishes once it hands over to the set-password screen, so back does
		// not return to it.
		assertTrue(accounts.isFinishing());
		type(set, R.id.password_et, "xyz123456"); // its own password again: the seed stays as it was
		type(set, R.id.password_confirm_et, "xyz123456");
		tap(set, R.id.ok_btn);
		assertEquals(MainActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
		assertEquals("10003", UserSession.getUserId());
	}

	@Test
	public void theResendButtonCountsDownAndStopsAtTheDailyLimit() {
		tap(open(LIMIT_MOBILE), R.id.ok_btn);
		SendMsgActivity send = AppScreens.open(AppScreens.nextStarted());
		Button again = (Button) send.findViewById(R.id.send_again_btn);
		AppScreens.waitFor(() -> !again.isEnabled()); // the countdown started at once
		// A message carrying 59 puts that number into the button text while the button stays
		// disabled.
		send.handler.handleMessage(Message.obtain(send.handler, 59));
		assertEquals(text(R.string.send_find_password_again_msg, 59), again.getText().toString());
		assertFalse(again.isEnabled());

		for (int sent = 2; sent <= 3; sent++) {
			// A message carrying 60 ends the countdown: the button is enabled again with the
			// resend text, as long as the limit has not been reached.
			send.handler.handleMessage(Message.obtain(send.handler, 60));
			assertTrue(again.isEnabled());
			assertEquals(text(R.string.send_find_password_again), again.getText().toString());
			tap(send, R.id.send_again_btn);
			final int n = sent;
			// The lambda needs an effectively final copy of the loop counter; the wait covers the
			// time the resend request takes to finish.
			AppScreens.waitFor(() -> send.verifyNum == n);
			assertFalse(again.isEnabled());
		}
		// After the third code, ending the countdown shows the too-many text and keeps the button
		// disabled.
		send.handler.handleMessage(Message.obtain(send.handler, 60));
		assertFalse(again.isEnabled());
		assertEquals(text(R.string.send_find_password_too_much), again.getText().toString());

		// the same mobile on a new screen: the server refuses a fourth code (10031)
		SendMsgActivity again2 = Robolectric.buildActivity(SendMsgActivity.class, new Intent()
				.setFlags(2).putExtra("mobile_phone_number", LIMIT_MOBILE)).setup().get();
		again2.handler.handleMessage(Message.obtain(again2.handler, 60));
		tap(again2, R.id.send_again_btn);
		assertEquals("验证码发送次数过多，请明天再试", toast());
		// After the refusal the new screen's count also reaches 3, so ending its countdown shows
		// the same too-many text.
		AppScreens.waitFor(() -> again2.verifyNum == 3);
		again2.handler.handleMessage(Message.obtain(again2.handler, 60));
		assertEquals(text(R.string.send_find_password_too_much),
				((Button) again2.findViewById(R.id.send_again_btn)).getText().toString());
	}

	@Test
	public void findThePasswordByTheSecurityQuestion() {
		AppScreens.startToMain();
		FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
		tap(find, R.id.method_btn);
		// Dialog item 1 switches the screen to the question method; the hint then asks for an
		// e-mail account.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(text(R.string.email_account), shown(find, R.id.hint_text));
		type(find, R.id.input_edit, QUESTION_USER);
		tap(find, R.id.ok_btn);
		AnswerquestionsActivity answer = AppScreens.open(AppScreens.nextStarted());
		assertEquals(QUESTION, shown(answer, R.id.question_text));
		tap(answer, R.id.ok_btn);
		// An empty answer is rejected on the screen before anything is sent.
		assertToast(R.string.answer_empty);
		type(answer, R.id.answer_edit, "不对");
		tap(answer, R.id.ok_btn);
		assertEquals("答案错误", toast());

		type(answer, R.id.answer_edit, ANSWER);
		tap(answer, R.id.ok_btn);
		Intent set = AppScreens.nextStarted();
		// This flow's set-password intent carries flag value 1, unlike the SMS flow's 2.
		assertEquals(1, set.getFlags());
		SetPasswordActivity setPassword = AppScreens.open(set);
		type(setPassword, R.id.password_et, PASSWORD);
		type(setPassword, R.id.password_confirm_et, PASSWORD);
		tap(setPassword, R.id.ok_btn);
		assertEquals(MainActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
		// Setting the password through the question flow also logs the user in.
		assertTrue(UserSession.isLoggedIn(setPassword));
	}

	@Test
	public void aMailIsSentWithoutAQuestionAndUnknownAccountsAreOfferedRegistration() {
		FindPasswordActivity find = open(MAIL_USER);
		assertEquals(text(R.string.email_account), shown(find, R.id.hint_text));
		tap(find, R.id.ok_btn);
		ReceiveEmailActivity mail = AppScreens.open(AppScreens.nextStarted());
		assertEquals(text(R.string.find_password_send_email_title, MAIL_USER), shown(mail, R.id.send_email_title));
		// The webmail button is hidden for this address's domain.
		assertEquals(View.GONE, mail.findViewById(R.id.receive_email_btn).getVisibility()); // no known webmail

		find = open("nobody@qq.com");
		tap(find, R.id.ok_btn);
		// The registration offer appears only after the server's lookup answers, so the test polls
		// for a showing dialog.
		AppScreens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(RegistActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());

		// An account that looks like a number but fails the mainland check is not sent an SMS; a
		// dialog offers to switch to the e-mail method instead.
		find = open("85291234567"); // not a mainland mobile: no SMS, find it by e-mail instead
		tap(find, R.id.ok_btn);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog's button posted, so the new hint and the cleared input can be
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(text(R.string.email_account), shown(find, R.id.hint_text));
		assertEquals("", shown(find, R.id.input_edit));
	}

	@Test
	public void changeThePasswordFromTheSettingsTab() {
		// A new account is registered for this test, so changing its password leaves the seeded
		// accounts untouched.
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		type(regist, R.id.email_edit, "edit.user@qq.com");
		type(regist, R.id.password_et, "edit1234");
		type(regist, R.id.password_confirm_et, "edit1234");
		tap(regist, R.id.regist_btn);
		AppScreens.nextStarted(); // registered and logged in
		MainActivity main = AppScreens.startToMain();
		main.findViewById(R.id.setting_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.reset_password_btn));
		main.findViewById(R.id.reset_password_btn).performClick();
		EditPasswordActivity edit = AppScreens.open(AppScreens.nextStarted());

		// With every field empty, the missing old password is reported first.
		tap(edit, R.id.ok_btn);
		assertToast(R.string.old_password_none_error);
		type(edit, R.id.old_password_et, "wrong123");
		type(edit, R.id.password_et, "edit2345");
		type(edit, R.id.password_confirm_et, "edit2345");
		tap(edit, R.id.ok_btn);
		// The wrong old password passes the local checks and is rejected by the server with its
		// own message.
		assertEquals("原密码错误", toast());
		type(edit, R.id.old_password_et, "edit1234");
		tap(edit, R.id.ok_btn);
		assertToast(R.string.success);
		assertTrue(edit.isFinishing());

		// Clearing the session and logging in again with the new password shows the change was
		// stored on the server, not only on the device.
		UserSession.clearUserInfo();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account_edit, "edit.user@qq.com");
		type(login, R.id.password_et, "edit2345");
		tap(login, R.id.login_btn);
		waitFinished(login);
		assertEquals("edit.user@qq.com", UserSession.getEmail());
	}
}
