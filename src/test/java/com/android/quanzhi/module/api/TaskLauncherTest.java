/*
 * Sends real requests through TaskLauncher and inspects the Response objects they deliver. Answer
 * is the listener every test uses: a task hands its result back on the main looper, and await
 * keeps idling that looper until onPostExecute or onError has run. The tests cover requests issued
 * before a client token exists, a bad token and secret that yield an error envelope, and a file
 * uploaded and then fetched back by its id. Token and secret live in PreferenceStore, which these
 * tests both read and overwrite.
 */
package com.android.quanzhi.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.quanzhi.controller.dto.UnRegUserIdDto;
import com.android.quanzhi.controller.dto.UploadFileResultDto;
import com.android.quanzhi.module.network.FilePart;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.module.storage.PreferenceStore;

import jobsite.JobSiteServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through TaskLauncher to the job-site stand-in: client token, signature header, reply envelope, upload. */
@RunWith(RobolectricTestRunner.class)
public class TaskLauncherTest {

	@BeforeClass
	public static void server() {
		JobSiteServer.ensureStarted();
	}

	/** Keeps what the task hands back on the main thread. */
	static class Answer extends TaskListenerAdapter<Void, Response> {
		/**
		 * Set by whichever callback ran; calls counts both kinds, so a test can check that a
		 * request was answered exactly once.
		 */
		Response response;
		ErrorType error;
		int calls;

		@Override
		public void onPostExecute(Response result) {
			// super runs before the result is recorded, so whatever the adapter does on completion
			// still happens.
			super.onPostExecute(result);
			response = result;
			calls++;
		}

		@Override
		public void onError(ErrorType errorType) {
			error = errorType;
			calls++;
		}

		/** Runs the main looper (where tasks hand back their results) until the answer is in. */
		void await() throws InterruptedException {
			// A 15-second deadline: if neither callback ever runs, the assertion fails the test
			// instead of looping forever.
			long end = System.currentTimeMillis() + 15000;
			while (calls == 0) {
				assertTrue("no answer in time", System.currentTimeMillis() < end);
				// The sleep gives the background request time to progress, and idle then runs any
				// result it posted; without idle the callbacks would never fire, because
				// Robolectric's main looper runs queued work only when told to.
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	@Test
	public void requestsStartedBeforeTheTokenEachRunOnceSigned() throws Exception {
		// the app has no token yet (its own start asked for one): both requests wait for it
		Answer first = new Answer();
		Answer second = new Answer();
		// Started back to back with no await between them, so the second request is issued while
		// the first is still pending.
		TaskLauncher.startBasicRequest(first);
		TaskLauncher.startBasicRequest(second);
		first.await();
		second.await();

		assertFalse(PreferenceStore.getInstance().getString("token").isEmpty());
		assertFalse(PreferenceStore.getInstance().getString("secret").isEmpty());
		// A count of exactly one for each rules out a request being answered twice or answering
		// through both onError and onPostExecute.
		assertEquals(1, first.calls);
		assertEquals(1, second.calls);
		assertTrue(first.response.isSuccess());
		assertTrue(second.response.isSuccess());
		String id1 = ((UnRegUserIdDto) first.response.getData()).getUnRegUserId();
		String id2 = ((UnRegUserIdDto) second.response.getData()).getUnRegUserId();
		assertFalse(id1.isEmpty());
		// Different ids show that each request reached the server on its own and did not share one
		// answer.
		assertNotEquals(id1, id2);
	}

	@Test
	public void aWrongSignatureComesBackAsAnErrorAnswer() throws Exception {
		// Overwriting the stored pair makes the next request carry a signature the server rejects.
		PreferenceStore.getInstance().putString("token", "not-a-token");
		PreferenceStore.getInstance().putString("secret", "not-a-secret");
		Answer answer = new Answer();
		TaskLauncher.startBasicRequest(answer);
		answer.await();

		assertFalse(answer.response.isSuccess());
		// The rejection arrives through onPostExecute as an unsuccessful Response with the
		// server's code and message; had onError run instead, response would still be null here.
		assertEquals(10001, answer.response.getCode());
		assertEquals("令牌无效", answer.response.getMessage());
	}

	@Test
	public void anUploadedFileArrivesWholeAndComesBackByItsId() throws Exception {
		Answer token = new Answer();
		// A basic request runs first so that a valid token and secret are stored before the upload
		// is signed, since another test in this class leaves invalid ones.
		TaskLauncher.startBasicRequest(token);
		token.await();

		File file = File.createTempFile("resume", ".txt");
		FileOutputStream out = new FileOutputStream(file);
		// The content mixes multibyte text, CRLF and a line starting with two dashes, so an upload
		// that mangled the encoding or the part boundaries would fail the byte comparison at the
		// end.
		out.write("个人简历\r\n--\r\nJava".getBytes("UTF-8"));
		out.close();
		Answer upload = new Answer();
		TaskLauncher.startUploadFile(upload, new FilePart[] { new FilePart(file) }, "1", "", "", "");
		upload.await();
		assertTrue(upload.response.isSuccess());
		UploadFileResultDto uploaded = (UploadFileResultDto) upload.response.getData();
		assertFalse(uploaded.getId().isEmpty());

		Answer download = new Answer();
		TaskLauncher.startGetFile(download, uploaded.getId(), "0");
		download.await();
		assertTrue(download.response.isSuccess());
		// For a file download the data is the local path the file was saved to, and the message
		// repeats that same path.
		String path = (String) download.response.getData();
		assertEquals(path, download.response.getMessage());
		assertTrue(path.endsWith(file.getName()));
		// Reading the saved file back must give exactly the bytes that were uploaded.
		assertEquals("个人简历\r\n--\r\nJava", new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8"));
	}
}
