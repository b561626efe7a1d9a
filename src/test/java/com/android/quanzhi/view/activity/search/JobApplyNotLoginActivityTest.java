/*
 * Covers applying as a guest. A search result opens the guest apply screen for result (code 44),
 * whose resume source is the unregistered-user id kept in ShareCache. The tests check the order of
 * form validation, registering after applying, the taken-address dialog, and removing an uploaded
 * file. Each test starts from a cleared session, a cleared unregistered id and a cleared upload,
 * because this state is shared across tests.
 */
package com.android.quanzhi.view.activity.search;

import static com.android.quanzhi.view.activity.search.SearchSteps.ALL_AREAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.cache.ShareCache;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.manager.UserSession;

import jobsite.JobSiteServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Applying without an account, registering after it, and the similar jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyNotLoginActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Before
	public void guest() {
		UserSession.clearUserInfo();
		ShareCache.clearUnRegUserId();
		ShareCache.clearUploadFile();
	}

	static JobApplyNotLoginActivity applyAsGuest(JobListActivity2 list, int row) {
		// Ticks a row and presses apply. It then waits until the guest screen has its
		// resumeSource, which is loaded asynchronously, before returning the screen.
		SearchSteps.check(list.listView, row);
		list.findViewById(R.id.apply_btn).performClick();
		final JobApplyNotLoginActivity apply = AppScreens.open(SearchSteps.startedForResult(list, 44).intent);
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return apply.resumeSource != null;
			}
		});
		return apply;
	}

	/**
	 * Clears toasts, clicks, and idles the main looper, so the returned text is the toast caused
	 * by this click, or null if there was none.
	 */
	static String tap(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void aGuestAppliesWithPastedTextThenRegistersAndSeesSimilarJobs() {
		JobListActivity2 list = SearchSteps.search(ALL_AREAS);
		String jobId = list.jobList.get(0).getId();
		JobApplyNotLoginActivity apply = applyAsGuest(list, 0);
		// The guest screen's resumeSource is the unregistered-user id stored in ShareCache.
		assertEquals(apply.resumeSource, ShareCache.getUnRegUserId());

		// Validation runs in order. It first asks for a resume, then for a mobile number or email,
		// then checks the mobile format ("12345" fails). The mobile is then cleared, so the email
		// alone is used.
		assertEquals(apply.getString(R.string.apply_no_resume), tap(apply, R.id.apply_btn));
		tap(apply, R.id.copy_resume_btn);
		assertTrue(apply.copyResumeEdit.isShown());
		type(apply, R.id.copy_resume_edit, "三年Java开发经验");
		assertEquals(apply.getString(R.string.apply_mobile_email_empty_message), tap(apply, R.id.apply_btn));
		type(apply, R.id.mobile_et, "12345");
		assertEquals(apply.getString(R.string.mobile_phone_error_message), tap(apply, R.id.apply_btn));
		type(apply, R.id.mobile_et, "");
		String email = AppScreens.newEmail();
		type(apply, R.id.email_edit, email);
		tap(apply, R.id.apply_btn);
		Intent next = AppScreens.nextStarted();
		assertEquals(ApplySuccessRegActivity.class.getName(), next.getComponent().getClassName());
		// The registration screen gets the applied job's id in job_ids, and the apply screen
		// finishes.
		assertEquals(java.util.Collections.singletonList(jobId), next.getSerializableExtra("job_ids"));
		assertTrue(apply.isFinishing());

		ApplySuccessRegActivity reg = AppScreens.open(next);
		type(reg, R.id.email_edit, email);
		type(reg, R.id.password_et, "abc123456");
		type(reg, R.id.password_confirm_et, "abc123456");
		tap(reg, R.id.regist_btn);
		Intent done = AppScreens.nextStarted();
		assertEquals(ApplyRegSuccessActivity.class.getName(), done.getComponent().getClassName());
		// After registering, the user is logged in, the unregistered id is cleared to "", and the
		// guest application now shows up under the new user's id.
		assertTrue(UserSession.isLoggedIn(reg));
		assertEquals("", ShareCache.getUnRegUserId());
		assertEquals(java.util.Collections.singletonList(jobId), SearchSteps.appliedIds(UserSession.getUserId()));

		final ApplyRegSuccessActivity similar = AppScreens.open(done);
		// Similar jobs are loaded asynchronously, so the test waits until the list holds at least
		// one job.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !similar.jobs.isEmpty();
			}
		});
		assertTrue(similar.listView.isShown());
		int last = similar.jobs.size() - 1;
		// The last row is clicked, and the detail intent must carry that row's index in position.
		shadowOf(similar.listView).performItemClick(last);
		Intent detail = AppScreens.nextStarted();
		assertEquals(333, detail.getFlags());
		assertEquals(last, detail.getIntExtra("position", -1));
	}

	@Test
	public void registeringWithATakenAddressOffersToLogIn() {
		// Opens the registration screen directly, with no extras, because only the taken-address
		// reply matters here.
		ApplySuccessRegActivity reg = AppScreens.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
				ApplySuccessRegActivity.class));
		type(reg, R.id.email_edit, "zhangsan@example.com");
		type(reg, R.id.password_et, "abc123456");
		type(reg, R.id.password_confirm_et, "abc123456");
		tap(reg, R.id.regist_btn);
		// The server's reply comes asynchronously, so the test waits for the dialog to be showing
		// before reading its buttons.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// For the taken address, the dialog's positive button offers login and its negative button
		// offers finding the password.
		assertEquals(reg.getString(R.string.login), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(reg.getString(R.string.find_password), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void aDeletedUploadIsNoLongerSent() {
		JobApplyNotLoginActivity apply = applyAsGuest(SearchSteps.search(ALL_AREAS), 0);
		apply.findViewById(R.id.upload_file_btn).performClick();
		// The upload button starts the file browser for result with request code 111.
		IntentForResult browse = SearchSteps.startedForResult(apply, 111);
		FileDto file = new FileDto();
		file.setFileId("f-1");
		file.setFileName("简历.doc");
		// Returning a FileDto under FILE shows the file row and stores its id in ShareCache.
		shadowOf(apply).receiveResult(browse.intent, Activity.RESULT_OK, new Intent().putExtra("FILE", file));
		assertTrue(apply.fileLayout.isShown());
		assertEquals("f-1", ShareCache.getUploadFileId());

		apply.findViewById(R.id.delete_btn).performClick();
		// Confirming the deletion takes effect after the main looper idles. The selection row then
		// comes back, and the stored upload id is cleared to "".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(apply.selectFileLayout.isShown());
		assertEquals("", ShareCache.getUploadFileId());

		type(apply, R.id.email_edit, AppScreens.newEmail());
		// Even with a valid email, the apply is refused for lack of a resume, so the removed file
		// is no longer counted.
		assertEquals(apply.getString(R.string.apply_no_resume), tap(apply, R.id.apply_btn));
	}
}
