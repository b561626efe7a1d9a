/*
 * Tests the SD card browser as the upload screens open it, with the type extra "1" for a resume
 * file or "2" for an attachment. Before each test, a tree of folders and files is written under
 * the external storage directory. The helpers open the browser, read the names of the listed File
 * items, and click a row. Taken together, the two tests cover ordering and filtering by type,
 * entering a folder and going back, the upload confirmation and its result intent, and the refusal
 * of a file larger than 2 MB.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.controller.dto.FileDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

import jobsite.JobSiteServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Choosing a file on the SD card and uploading it, as the resume's upload screen opens the browser. */
@RunWith(RobolectricTestRunner.class)
public class SdcardBrowserActivityTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	@Before
	public void sdcard() throws IOException {
		File root = Environment.getExternalStorageDirectory();
		write(new File(root, "Docs/cv.docx"), "我的简历");
		write(new File(root, "Docs/photo.jpg"), "jpg");
		new File(root, "Empty").mkdirs();
		// quanzhi holds only the empty download folder, yet the assertions expect it to be listed
		// at the root.
		new File(root, "quanzhi/download").mkdirs(); // the app's own folder (FileStorage)
		write(new File(root, ".hidden/old.doc"), "old");
		write(new File(root, ".profile.txt"), "hidden");
		write(new File(root, "a.txt"), "text");
		write(new File(root, "notes.xls"), "xls");
		RandomAccessFile big = new RandomAccessFile(new File(root, "big.pdf"), "rw");
		// 2097153 bytes is 2 × 1048576 + 1, one byte over 2 MB, so the size check refuses it.
		big.setLength(2097153);
		big.close();
	}

	/** EditResumeUploadFileActivity's add button with a resume file type ("1"): into a folder, pick, confirm, upload. */
	@Test
	public void uploadsTheChosenResumeFile() {
		// An empty resume id and source "0" are set on ResumeCompletionHelper before the browser
		// opens.
		ResumeCompletionHelper.setResumeId("");
		ResumeCompletionHelper.setResumeSource("0");
		SdcardBrowserActivity activity = open("1");
		// folders first, then the files of the asked type; hidden entries and empty folders are left out
		assertEquals(Arrays.asList("Docs", "quanzhi", "a.txt", "big.pdf"), shown(activity));

		// Row 0 is the Docs folder. With type "1", only cv.docx is listed inside it; photo.jpg is
		// filtered out.
		click(activity, 0);
		assertEquals(Arrays.asList("cv.docx"), shown(activity));
		// Clicking a file of an allowed size asks for confirmation and does not upload at once.
		click(activity, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定上传文件cv.docx吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		final SdcardBrowserActivity a = activity;
		// The upload is asynchronous. The activity finishes only after it comes back, and then it
		// holds the result code and intent.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return a.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		FileDto file = (FileDto) shadowOf(activity).getResultIntent().getSerializableExtra("FILE");
		assertEquals("cv.docx", file.getFileName());
		// The file id comes from the server's upload answer, so it only has to be non-empty.
		assertFalse(file.getFileId() == null || file.getFileId().length() == 0);
		assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
	}

	/** Attachments ("2") also list other types; back leaves a folder; a file over 2 MB is refused. */
	@Test
	public void attachmentTypesBackAndSizeLimit() {
		SdcardBrowserActivity activity = open("2");
		// Type "2" also lists notes.xls, which type "1" leaves out.
		assertEquals(Arrays.asList("Docs", "quanzhi", "a.txt", "big.pdf", "notes.xls"), shown(activity));
		click(activity, 0);
		assertEquals(Arrays.asList("cv.docx", "photo.jpg"), shown(activity));
		// Back inside a folder returns to the parent folder instead of finishing.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(Arrays.asList("Docs", "quanzhi", "a.txt", "big.pdf", "notes.xls"), shown(activity));

		// Row 3 is big.pdf. It is refused with a toast, and no confirmation dialog is shown.
		click(activity, 3);
		assertEquals("文件不能超过2M", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Back at the root finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	private static SdcardBrowserActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SdcardBrowserActivity.class);
		intent.putExtra("type", type);
		final SdcardBrowserActivity activity = Robolectric.buildActivity(SdcardBrowserActivity.class, intent).setup().get();
		// The listing is loaded asynchronously, so callers get the activity only once the list
		// view is visible.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.findViewById(R.id.listView).getVisibility() == View.VISIBLE;
			}
		});
		return activity;
	}

	/**
	 * Reads the File items from the adapter, not the row views, so the names do not depend on the
	 * row layout.
	 */
	private static List<String> shown(SdcardBrowserActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listView);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((File) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static void click(SdcardBrowserActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Passes a freshly built row view for the position, for a click handler that may read the
		// view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static void write(File file, String text) throws IOException {
		// Creates missing parent folders, so a path like Docs/cv.docx can be written directly
		// under the root.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
