/*
 * Drives the resume import flow end to end under Robolectric. A new user picks a source and logs
 * in on the account screen, which first shows a captcha. The test enters the server's last captcha
 * and reaches a list with exactly one importable resume. Importing that row starts
 * EditResumeActivity with a ResumeListDto in the resume_data extra, and the test reads the resume
 * back from the server to confirm its name. Screen changes go through AppScreens.nextStarted and
 * AppScreens.open, and asynchronous answers are awaited with AppScreens.waitFor.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.ResumeListDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import jobsite.JobSiteServer;

@RunWith(RobolectricTestRunner.class)
public class ImportResumeInputAccountActivityTest {

	@BeforeClass
	public static void server() {
		// Runs once before any test in the class, so every request the app makes has a server to
		// reach.
		JobSiteServer.ensureStarted();
	}


	@Test
	public void importsAResumeAfterTheCaptcha() {
		ResumeFixture.newUser("1");
		ImportResumeSelectSourceActivity sites = Robolectric.setupActivity(ImportResumeSelectSourceActivity.class);
		sites.findViewById(R.id.import_zhilian_btn).performClick();
		final ImportResumeInputAccountActivity login = AppScreens.open(AppScreens.nextStarted());
		((EditText) login.findViewById(R.id.account_edit)).setText("zhaoliu@zhaopin.example");
		((EditText) login.findViewById(R.id.password_et)).setText("passzl");
		login.findViewById(R.id.login_btn).performClick();
		// The first login press does not finish login: it reveals the verification-code layout,
		// and the wait polls until that layout is visible.
		AppScreens.waitFor(() -> login.verifyCodeLayout.getVisibility() == View.VISIBLE);
		// Advances the main looper by 300 ms of virtual time so the captcha image has a drawable
		// set before it is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNotNull("the captcha image is shown", ((ImageView) login.findViewById(R.id.verify_code_image)).getDrawable());

		((EditText) login.findViewById(R.id.verify_code_edit)).setText(JobSiteServer.lastCaptcha());
		// The second press, with the captcha filled in, completes login and starts the resume list
		// screen.
		login.findViewById(R.id.login_btn).performClick();
		ImportResumeListActivity list = AppScreens.open(AppScreens.nextStarted());
		ListView rows = (ListView) list.findViewById(R.id.listView);
		// rows() joins a row's visible texts with " | ", so this prefix means the resume name is
		// the row's first shown text.
		assertTrue(ResumeFixture.rows(rows).startsWith("我的智联简历 | "));
		assertEquals(1, rows.getAdapter().getCount());

		rows.performItemClick(null, 0, 0);
		list.findViewById(R.id.import_btn).performClick();
		Intent hub = AppScreens.nextStarted();
		assertEquals(EditResumeActivity.class.getName(), hub.getComponent().getClassName());
		ResumeListDto imported = (ResumeListDto) hub.getSerializableExtra("resume_data");
		assertEquals("我的智联简历", imported.getName());
		// Reads the detail from the server, so this checks that the import was stored and not only
		// passed along in the extra.
		assertEquals("我的智联简历", ResumeFixture.detail(imported).getCn().getName());
	}
}
