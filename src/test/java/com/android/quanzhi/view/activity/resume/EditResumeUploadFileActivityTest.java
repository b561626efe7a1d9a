package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.network.FilePart;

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


	/** A resume file uploaded as the SD-card browser uploads it. */
	private static void upload(final ResumeListDto resume, String name) throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write("张三的简历".getBytes("UTF-8"));
		out.close();
		final FilePart[] parts = {new FilePart(file)};
		ResumeFixture.call(l -> TaskLauncher.startUploadFile(l, parts, "1", UserSession.getUserId(), resume.getId(), resume.getSource()));
	}

	@Test
	public void downloadsRenamesAndDeletesAFile() throws Exception {
		ResumeListDto resume = ResumeFixture.newResume("2", "1");
		upload(resume, "resume.doc");
		EditResumeUploadFileActivity files = ResumeFixture.openSection(ResumeFixture.openHub(resume), 7);
		ListView rows = (ListView) files.findViewById(R.id.listView);
		assertEquals("resume.doc /", ResumeFixture.rows(rows));

		rows.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppScreens.waitFor(() -> ResumeFixture.toast() != null && ResumeFixture.toast().startsWith("下载成功"));
		assertTrue(ResumeFixture.toast().contains("resume.doc"));

		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) rename.findViewById(R.id.name)).setText("张三简历");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppScreens.waitFor(() -> "张三简历.doc /".equals(ResumeFixture.rows(rows)));
		List<FileDto> saved = ResumeFixture.detail(resume).getCn().getUploadFile().getUploadGridfs();
		assertEquals("张三简历.doc", saved.get(0).getFileName());

		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppScreens.waitFor(() -> rows.getAdapter().getCount() == 0);
		assertTrue(ResumeFixture.detail(resume).getCn().getUploadFile().getUploadGridfs().isEmpty());
	}
}
