/*
 * Checks the resume hub: the sections it lists as required and optional and whether each is done,
 * and the switch to English labels. It also covers renaming the resume through a title dialog, a
 * section turning done after its editor saves, and the preview button opening a page for the
 * resume's id.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.ResumeListDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditResumeActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/**
	 * Reads a list's rows through the fixture as one string. In the expected values, each row's
	 * texts are joined by " | " and every row ends with " /".
	 */
	private static String rows(EditResumeActivity hub, int listId) {
		return ResumeFixture.rows((ListView) hub.findViewById(listId));
	}

	@Test
	public void showsSectionsSwitchesLanguageAndRenames() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditResumeActivity hub = ResumeFixture.openHub(resume);

		// white-collar standard resume: required and optional sections from the field configuration, none done yet
		assertEquals("个人信息 | 未完善 / 求职意向 | 未完善 / 工作经历 | 未完善 / 教育背景 | 未完善 /",
				rows(hub, R.id.require_list));
		assertEquals("自我评价 | 未完善 / 语言能力 | 未完善 / 其他附件 | 未完善 /",
				rows(hub, R.id.optional_list));

		hub.findViewById(R.id.en_resume_btn).performClick();
		assertTrue(rows(hub, R.id.require_list).startsWith("Personal Info | Incomplete"));

		// Tapping the title opens a dialog with a name field, and its positive button sends the
		// rename. The test waits for the success toast before checking both the title and the
		// stored name.
		hub.findViewById(R.id.title_text).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name)).setText("产品经理简历");
		ResumeFixture.press(dialog, DialogInterface.BUTTON_POSITIVE);
		ResumeFixture.waitToast("操作成功");
		assertEquals("产品经理简历", ((TextView) hub.findViewById(R.id.title_text)).getText().toString());
		assertEquals("产品经理简历", ResumeFixture.detail(resume).getCn().getName());
	}

	@Test
	public void savedSectionShowsAsDone() {
		// With first argument "1", the hub lists only personal info and a paste-resume section,
		// which section index 6 opens.
		EditResumeActivity hub = ResumeFixture.openHub(ResumeFixture.newResume("1", "1"));
		EditResumeCopyActivity editor = ResumeFixture.openSection(hub, 6);
		((EditText) editor.findViewById(R.id.edit)).setText("十年 Java 开发经验。");
		editor.findViewById(R.id.ok_btn).performClick();
		ResumeFixture.waitFinished(editor);

		// The finished editor's result is passed back to the hub, so the rows are read after the
		// hub has updated.
		ResumeFixture.returnTo(hub, editor);
		assertEquals("个人信息 | 未完善 / 粘贴简历 | 已完善 /",
				rows(hub, R.id.require_list));
	}

	@Test
	public void previewShowsTheResumePage() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		EditResumeActivity hub = ResumeFixture.openHub(resume);
		hub.findViewById(R.id.preview_btn).performClick();
		Intent started = AppScreens.nextStarted();
		assertEquals(resume.getId(), started.getStringExtra("resume_id"));
		ResumePreviewActivity preview = AppScreens.open(started);

		android.webkit.WebView web = (android.webkit.WebView) preview.findViewById(R.id.webview);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.recruit.example/resume/view__" + resume.getId() + "__cn__"));
		// Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand,
		// and the progress view is expected to be hidden after it.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(android.view.View.GONE, preview.findViewById(R.id.progress).getVisibility());
	}
}
