/*
 * Adds one language to a new standard resume through the hub's language section (field 5). It
 * checks the list row and the data saved on the server, then deletes the language with a long
 * press and a confirmation. ResumeFixture creates the user and resume, opens the hub and the
 * section, returns the editor's result and reads the detail back. The pick helper drives each
 * choice dialog.
 */
package com.android.quanzhi.view.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.LanguageDto;
import com.android.quanzhi.controller.dto.ResumeListDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jobsite.JobSiteServer;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageLevelListActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}


	/**
	 * Presses a button and clicks an item, by index, in the latest alert dialog, so the button
	 * must actually have opened a choice dialog.
	 */
	private static void pick(EditLanguageActivity editor, int button, int item) {
		editor.findViewById(button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void addsAndDeletesALanguage() {
		ResumeListDto resume = ResumeFixture.newResume("0", "1");
		LanguageLevelListActivity list = ResumeFixture.openSection(ResumeFixture.openHub(resume), 5);
		list.findViewById(R.id.add_btn).performClick();
		EditLanguageActivity editor = AppScreens.open(AppScreens.nextStarted());
		// Items are chosen by index, not by label: language item 0 is saved as code "1" and shown
		// as 英语, and listen item 2 and read item 3 appear in the row as 熟练 and 精通.
		pick(editor, R.id.language_btn, 0);
		pick(editor, R.id.listen_btn, 2);
		pick(editor, R.id.read_btn, 3);
		// The first child of the container is the language-test entry that takes the test name and
		// score.
		View test = ((LinearLayout) editor.findViewById(R.id.container)).getChildAt(0);
		((EditText) test.findViewById(R.id.language_edit)).setText("CET-6");
		((EditText) test.findViewById(R.id.score_edit)).setText("560");
		editor.findViewById(R.id.ok_btn).performClick();
		// Robolectric does not deliver the editor's result on its own. The test waits for the save
		// to finish the editor, then hands the editor's result code and intent to the list so the
		// list refreshes.
		ResumeFixture.waitFinished(editor);
		ResumeFixture.returnTo(list, editor);

		ListView rows = (ListView) list.findViewById(R.id.listView);
		assertEquals("英语 | 听说：熟练，读写：精通 /", ResumeFixture.rows(rows));
		LanguageDto saved = ResumeFixture.detail(resume).getCn().getLanguageCapability().getLanguage().get(0);
		assertEquals("1", saved.getLanguage());
		assertEquals("CET-6", saved.getTestList().get(0).getLanguageTest());
		assertEquals("560", saved.getTestList().get(0).getScores());

		// Calls the long-click listener directly with a null view. The confirmation it shows is
		// pressed through press(), which also idles the main looper so the listener runs.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ResumeFixture.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AppScreens.waitFor(() -> rows.getAdapter().getCount() == 0);
		List<LanguageDto> left = ResumeFixture.detail(resume).getCn().getLanguageCapability().getLanguage();
		// After the deletion the server may report the list as either null or empty, and both
		// count.
		assertTrue(left == null || left.isEmpty());
	}
}
