/*
 * Tests the resume tab of MainActivity with real server round trips. Each test registers a fresh
 * account, logs in from the tab and waits for the resume centre; some first create a resume
 * straight through TaskLauncher with addResume. action expands the first resume group and clicks a
 * button in its child panel, while waitForToast and waitForGroups poll until the screen reflects
 * the server's answer. PASSWORD and click are also used by the other home-tab tests in this
 * package.
 */
package com.android.quanzhi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.R;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.network.ResponseType;
import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.resume.EditPersionalInfoActivity;
import com.android.quanzhi.view.activity.resume.EditResumeActivity;
import com.android.quanzhi.view.activity.resume.ImportResumeSelectSourceActivity;
import com.android.quanzhi.view.activity.resume.ResumePreviewActivity;

import jobsite.JobSiteServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** Job 4: the resume centre, reached by logging in from the resume tab. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCenterFragmentTest {

	/**
	 * Every account these tests register uses this password, and each login form is filled with
	 * it.
	 */
	static final String PASSWORD = "secret1";

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** Logs in on the resume tab's login page; the resume centre follows. */
	static void loginFromResumeTab(final MainActivity main, String account) {
		// The tab shows a login form while logged out; the test waits for its account field before
		// typing.
		main.findViewById(R.id.resume_fragment_btn).performClick();
		AppScreens.waitFor(AppScreens.shown(main, R.id.account_edit));
		((EditText) main.findViewById(R.id.account_edit)).setText(account);
		((EditText) main.findViewById(R.id.password_et)).setText(PASSWORD);
		main.findViewById(R.id.login_btn).performClick();
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Done when the head image is shown and the progress view is not, meaning the
				// centre has finished loading; the null check covers the moment before the
				// centre's layout exists.
				return main.findViewById(R.id.head_image) != null && main.findViewById(R.id.head_image).isShown()
						&& !main.findViewById(R.id.progress).isShown();
			}
		});
	}

	/** Sends a request through TaskLauncher as the app does and returns the server's answer. */
	static Response await(Callable<Void> request, final Response[] reply) {
		try {
			// Any exception from the request is wrapped as unchecked, so callers need not declare
			// it.
			request.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// reply[0] is set by the listener from into() on the main looper, so polling it waits for
		// the server's answer.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return reply[0] != null;
			}
		});
		// An unsuccessful answer fails the test, with the server's message as the assertion text.
		assertTrue(reply[0].getMessage(), reply[0].isSuccess());
		return reply[0];
	}

	/**
	 * The one-element array serves as a slot the anonymous listener can write into and the caller
	 * can read afterwards.
	 */
	static TaskListenerAdapter<Void, Response> into(final Response[] reply) {
		return new TaskListenerAdapter<Void, Response>() {
			@Override
			public void onPostExecute(Response result) {
				reply[0] = result;
			}
		};
	}

	/**
	 * Creates a resume for userId directly through TaskLauncher, bypassing the UI, and returns the
	 * created resume's data.
	 */
	static CreateResumeResultDto addResume(final String userId) {
		final Response[] reply = new Response[1];
		return (CreateResumeResultDto) await(new Callable<Void>() {
			@Override
			public Void call() {
				TaskLauncher.startAddResume(into(reply), userId, "0", "1");
				return null;
			}
		}, reply).getData();
	}

	private static ExpandableListView list(Activity main) {
		return (ExpandableListView) main.findViewById(R.id.expand_list_view);
	}

	/**
	 * Clicks and then idles the main looper, so any toast or dialog change the click posted has
	 * happened before the caller asserts.
	 */
	static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps an action of the first resume's panel. */
	private static void action(Activity main, int buttonId) {
		ExpandableListView list = list(main);
		list.expandGroup(0);
		// getChildView with a null convertView inflates a new panel for group 0, so the click
		// reaches that resume's buttons without waiting for layout.
		View panel = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		panel.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitForToast(final int resId, final Object... args) {
		// The expected text is formatted once with the arguments and then compared with whatever
		// toast was shown last.
		final String text = RuntimeEnvironment.getApplication().getString(resId, args);
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static void waitForGroups(final Activity main, final int count) {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The group count changes only once the list has reloaded from the server.
				return list(main).getExpandableListAdapter().getGroupCount() == count;
			}
		});
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void loginShowsTheUserAndCreatesAResumeByTheChosenMethod() {
		String email = AppScreens.newEmail();
		AppScreens.register(email, PASSWORD);
		MainActivity main = AppScreens.startToMain();
		loginFromResumeTab(main, email);
		assertEquals(email, ((TextView) main.findViewById(R.id.email_text)).getText().toString());
		assertTrue(main.findViewById(R.id.add_resume_layout).isShown());

		main.findViewById(R.id.add_resume_btn).performClick();
		// The add dialog offers four choices; item 1 opens the personal-info editor, flagged as
		// coming from resume creation.
		assertEquals(4, latestDialog().getListView().getAdapter().getCount());
		shadowOf(latestDialog()).clickOnItem(1); // 创建标准简历
		Intent editor = AppScreens.nextStarted();
		assertEquals(EditPersionalInfoActivity.class.getName(), editor.getComponent().getClassName());
		assertTrue(editor.getBooleanExtra("is_from_create_resume", false));

		main.findViewById(R.id.resume_fragment_btn).performClick(); // back on the tab: the list is reloaded
		// The editor was only started, yet one group appears, so choosing item 1 already created a
		// resume on the server.
		waitForGroups(main, 1);
		assertTrue(list(main).isShown());

		// With a resume listed, add_btn opens a dialog whose item 0 starts the import source
		// picker.
		main.findViewById(R.id.add_btn).performClick();
		shadowOf(latestDialog()).clickOnItem(0); // 导入简历
		assertEquals(ImportResumeSelectSourceActivity.class.getName(),
				AppScreens.nextStarted().getComponent().getClassName());
	}

	@Test
	public void eachResumeActionReachesTheServer() {
		String email = AppScreens.newEmail();
		addResume(AppScreens.register(email, PASSWORD));
		MainActivity main = AppScreens.startToMain();
		loginFromResumeTab(main, email);
		waitForGroups(main, 1);

		// Copying adds a second group; every later action still goes to group 0.
		action(main, R.id.copy_btn);
		waitForGroups(main, 2);

		action(main, R.id.refresh_btn);
		waitForToast(R.string.success);

		action(main, R.id.edit_btn);
		assertEquals(EditResumeActivity.class.getName(), AppScreens.nextStarted().getComponent().getClassName());
		action(main, R.id.preview_btn);
		Intent preview = AppScreens.nextStarted();
		assertEquals(ResumePreviewActivity.class.getName(), preview.getComponent().getClassName());
		// The preview receives the resume id as a string extra.
		assertNotNull(preview.getStringExtra("resume_id"));

		// the privacy dialog's OK saves the privacy setting (it used to export the resume)
		ShadowToast.reset();
		// The toast was reset first so that the success toast left by refresh cannot satisfy the
		// wait below.
		action(main, R.id.privacy_btn);
		latestDialog().findViewById(R.id.secrecy_btn).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast(R.string.success);

		action(main, R.id.default_btn);
		latestDialog().findViewById(R.id.undefault_btn).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Setting the default has its own success text, so this wait can only be met by that
		// request's answer.
		waitForToast(R.string.resume_set_default_success);

		action(main, R.id.export_btn);
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				String toast = ShadowToast.getTextOfLatestToast();
				// The toast holds the saved path after the prefix, so only the prefix is compared.
				return toast != null && toast.startsWith("简历已保存至：");
			}
		});

		action(main, R.id.delete_btn);
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delete, once confirmed, removes one resume and leaves a single group.
		waitForGroups(main, 1);
	}

	@Test
	public void aResumeGoneFromTheServerShowsTheServersMessage() {
		String email = AppScreens.newEmail();
		// resume keeps the id and the Chinese source needed to delete it directly below.
		final CreateResumeResultDto resume = addResume(AppScreens.register(email, PASSWORD));
		MainActivity main = AppScreens.startToMain();
		loginFromResumeTab(main, email);
		waitForGroups(main, 1);
		final Response[] reply = new Response[1];
		await(new Callable<Void>() { // deleted elsewhere, e.g. on the web site
			@Override
			public Void call() {
				// Deleted through TaskLauncher while the screen still lists it, so the next action
				// targets a resume the server no longer has.
				TaskLauncher.startDeleteResume(into(reply), resume.getId(), resume.getCn().getSource());
				return null;
			}
		}, reply);

		action(main, R.id.privacy_btn);
		latestDialog().findViewById(R.id.secrecy_btn).performClick();
		// The server's message must appear word for word as a toast.
		click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "简历不存在".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void sendByMailChecksTheAddressesBeforeSending() {
		String email = AppScreens.newEmail();
		addResume(AppScreens.register(email, PASSWORD));
		MainActivity main = AppScreens.startToMain();
		loginFromResumeTab(main, email);
		waitForGroups(main, 1);

		action(main, R.id.send_btn);
		AlertDialog dialog = latestDialog();
		assertFalse(dialog.findViewById(R.id.my_email_layout).isShown()); // the account's own e-mail is used
		Button send = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// An empty recipient field is refused with to_email_empty.
		click(send);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.to_email_empty),
				ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.to_email_edit)).setText("a@example.com, not-an-address");
		// One invalid address in the list rejects the whole entry.
		click(send);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.resume_send_email_error),
				ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.to_email_edit)).setText("a@example.com;b@example.com,c@example.com，d@example.com");
		// Four addresses separated by ";", "," and the full-width "，" are all split apart and
		// counted, which is more than the dialog allows.
		click(send);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.resume_send_email_too_much),
				ShadowToast.getTextOfLatestToast());
		// Failed checks leave the dialog open for another try.
		assertTrue(dialog.isShowing());

		// a new resume is incomplete, so no language can be sent yet
		((EditText) dialog.findViewById(R.id.to_email_edit)).setText("a@example.com");
		// A single valid address passes the address checks and reaches the language check.
		click(send);
		assertEquals(RuntimeEnvironment.getApplication().getString(
				R.string.download_resume_no_language_selected_message), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void aHeadPhotoTakenAndCroppedIsUploadedAndLaterDownloaded() {
		String email = AppScreens.newEmail();
		AppScreens.register(email, PASSWORD);
		MainActivity main = AppScreens.startToMain();
		loginFromResumeTab(main, email);

		main.findViewById(R.id.head_image).performClick();
		// The test plays both system screens in turn: the camera returns an empty result, the app
		// then asks for a crop, and the crop returns a 150 by 150 bitmap under "data".
		shadowOf(latestDialog()).clickOnItem(0); // 拍照
		Intent camera = AppScreens.nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = AppScreens.nextStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The test waits until the "photo" preference holds a value before going on.
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !PreferenceStore.getInstance().getString("photo").isEmpty();
			}
		});

		// on a later start without the local copy, the photo is fetched from the server (not a new resume)
		assertTrue(new File(FileStorage.getInstance().getFilePath(StringFormats.format(
				PreferenceStore.getInstance().getString("photo"), ""), ResponseType.IMAGE_HEAD)).delete());
		// The local copy at the path FileStorage builds from the stored photo name for IMAGE_HEAD
		// has just been deleted, so a new MainActivity can show a BitmapDrawable only after
		// fetching the image again.
		final MainActivity again = AppScreens.startToMain();
		again.findViewById(R.id.resume_fragment_btn).performClick();
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ImageView) again.findViewById(R.id.head_image)).getDrawable() instanceof BitmapDrawable;
			}
		});
		// The account still has no resume, so fetching the photo did not create one.
		assertTrue(again.findViewById(R.id.add_resume_layout).isShown());
	}
}
