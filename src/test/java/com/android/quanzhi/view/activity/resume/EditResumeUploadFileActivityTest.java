/*
 * Covers the attachment section of a resume. The add button starts the SD-card browser, whose
 * answer is built by uploading a temporary file to the server and wrapping the returned id in a
 * FileDto. The single test then downloads, renames and deletes that file, checking the list rows
 * and the stored upload list after each step.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.dto.UploadFileResultDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.network.FilePart;
import com.android.quanzhi.view.activity.sdcardBrowser.SdcardBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditResumeUploadFileActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/** A resume file uploaded as the SD-card browser uploads it; what the browser hands back. */
	private static FileDto upload(final ResumeListDto resume, String name) throws Exception {
		// The file goes to the JVM temp directory with a short UTF-8 body, so the upload has some
		// content to carry.
		File file = new File(System.getProperty("java.io.tmpdir"), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write("张三的简历".getBytes("UTF-8"));
		out.close();
		// The parts array and resume are final so the lambda passed to ResumeFixture.call can use
		// them. The call's data is cast to the upload result, whose id becomes the FileDto's file
		// id.
		final FilePart[] parts = {new FilePart(file)};
		UploadFileResultDto uploaded = (UploadFileResultDto) ResumeFixture.call(l -> TaskLauncher.startUploadFile(l, parts, "1",
				UserSession.getUserId(), resume.getId(), resume.getSource())).getData();
		FileDto dto = new FileDto();
		dto.setFileId(uploaded.getId());
		dto.setFileName(name);
		return dto;
	}

	@Test
	public void addsDownloadsRenamesAndDeletesAFile() throws Exception {
		ResumeListDto resume = ResumeFixture.newResume("2", "1");
		EditResumeUploadFileActivity files = ResumeFixture.openSection(ResumeFixture.openHub(resume), 7);
		// Add must start SdcardBrowserActivity with type "1" before receiveResult can answer that
		// intent with the uploaded FileDto under "FILE".
		files.findViewById(R.id.add_btn).performClick();
		Intent browse = AppScreens.nextStarted();
		assertEquals(SdcardBrowserActivity.class.getName(), browse.getComponent().getClassName());
		assertEquals("1", browse.getStringExtra("type"));
		shadowOf(files).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("FILE", upload(resume, "resume.doc")));
		ListView rows = (ListView) files.findViewById(R.id.listView);
		assertEquals("resume.doc /", ResumeFixture.rows(rows));

		rows.performItemClick(null, 0, 0);
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// The download message is first matched with an empty argument, and then the toast text is
		// expected to end with the saved path of resume.doc.
		ResumeFixture.waitToast(files.getString(R.string.download_success_message, ""));
		assertTrue(ResumeFixture.toast().endsWith("/resume.doc"));

		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) rename.findViewById(R.id.name)).setText("张三简历");
		ResumeFixture.press(rename, DialogInterface.BUTTON_POSITIVE);
		// Renaming to 张三简历 keeps the extension, giving 张三简历.doc. The test waits for the row to
		// change, then checks the stored file name too.
		AppScreens.waitFor(() -> "张三简历.doc /".equals(ResumeFixture.rows(rows)));
		List<FileDto> saved = ResumeFixture.detail(resume).getCn().getUploadFile().getUploadGridfs();
		assertEquals("张三简历.doc", saved.get(0).getFileName());

		// Long-click item 1 is delete and needs a confirm. The test waits for the adapter to empty
		// before checking that the stored upload list is empty too.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AppScreens.waitFor(() -> rows.getAdapter().getCount() == 0);
		assertTrue(ResumeFixture.detail(resume).getCn().getUploadFile().getUploadGridfs().isEmpty());
	}
}
