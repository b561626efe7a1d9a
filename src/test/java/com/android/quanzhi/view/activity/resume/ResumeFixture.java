package com.android.quanzhi.view.activity.resume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.quanzhi.AppScreens;
import com.android.quanzhi.controller.dto.CreateResumeResultDto;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.ResumeDetailDto;
import com.android.quanzhi.controller.dto.ResumeFieldListDto;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.BaseTask;
import com.android.quanzhi.module.api.ErrorType;
import com.android.quanzhi.module.api.TaskListener;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.network.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** Test support: a new user and resume on the stand-in server, made through the app's own requests, and the resume screens opened as the app opens them. */
final class ResumeFixture {

	/**
	 * Starts one of the app's requests with the given listener and returns its task.
	 */
	interface Request {
		BaseTask start(TaskListener listener);
	}

	private ResumeFixture() {
	}

	/** Runs one of the app's requests and waits for its answer (null on a network error). */
	static Response call(Request request) {
		// One-element arrays, because the anonymous listener can only write through effectively
		// final locals.
		final Response[] result = new Response[1];
		final boolean[] done = new boolean[1];
		request.start(new TaskListenerAdapter<Void, Response>() {
			@Override
			public void onPostExecute(Response response) {
				result[0] = response;
				done[0] = true;
			}

			@Override
			public void onError(ErrorType errorType) {
				// An error leaves the result null but still ends the wait.
				done[0] = true;
			}
		});
		// waitFor throws AssertionError if the condition never holds, so a request with no answer
		// fails the test here.
		AppScreens.waitFor(() -> done[0]);
		return result[0];
	}

	/** Registers and signs in a new user of the given identity ("1" white-collar, "2" student). */
	static String newUser(final String identity) {
		// nanoTime makes each address new, so registration never meets a taken address across
		// tests.
		final String email = "r" + System.nanoTime() + "@example.cn";
		// On a network error call returns null and getData throws NullPointerException here.
		LoginDto user = (LoginDto) call(l -> TaskLauncher.startPersonalRegister(l, identity, "", "0", email, "secret1", ""))
				.getData();
		// Later requests and screens run as this user once the login is saved.
		UserSession.saveLoginInfo(user);
		return user.getUserId();
	}

	/** A new resume of a new user, as the resume centre's create dialog makes it: type "0" standard, "1" paste, "2" file. */
	static ResumeListDto newResume(String type, String identity) {
		final String userId = newUser(identity);
		CreateResumeResultDto created = (CreateResumeResultDto) call(
				l -> TaskLauncher.startAddResume(l, userId, type, identity)).getData();
		// Only id, source and name are copied; detail() needs just the id and the source.
		ResumeListDto resume = new ResumeListDto();
		resume.setId(created.getId());
		resume.setSource(created.getCn().getSource());
		resume.setName(created.getCn().getName());
		return resume;
	}

	/** What the server now holds for the resume (cn and en). */
	static ResumeDetailDto detail(final ResumeListDto resume) {
		return (ResumeDetailDto) call(l -> TaskLauncher.startResumeDetail(l, resume.getId(), "2", resume.getSource()))
				.getData();
	}

	/** Opens the edit hub as the resume centre does (extra resume_data) and waits for the resume to load. */
	static EditResumeActivity openHub(ResumeListDto resume) {
		// A plain launched Activity only serves as the intent's context.
		Intent intent = new Intent(Robolectric.setupActivity(Activity.class), EditResumeActivity.class);
		intent.putExtra("resume_data", resume);
		final EditResumeActivity hub = Robolectric.buildActivity(EditResumeActivity.class, intent).setup().get();
		// The hub shows its container only once the resume has loaded.
		AppScreens.waitFor(() -> hub.container.getVisibility() == View.VISIBLE);
		return hub;
	}

	/** Taps the hub's row of the section (0 personal info .. 8 attachments) and opens the editor it starts. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T openSection(EditResumeActivity hub, int field) {
		// Searches the required list first, then the optional one; i is the row's position within
		// its own list.
		for (int list = 0; list < 2; list++) {
			java.util.List<ResumeFieldListDto> fields = list == 0 ? hub.requireFields : hub.optionalFields;
			ListView view = (ListView) hub.findViewById(list == 0 ? com.android.quanzhi.R.id.require_list
					: com.android.quanzhi.R.id.optional_list);
			for (int i = 0; i < fields.size(); i++) {
				if (fields.get(i).getField() == field) {
					view.performItemClick(null, i, i);
					return (T) AppScreens.open(AppScreens.nextStarted());
				}
			}
		}
		// Reached when neither list has a row for the field.
		throw new AssertionError("no section " + field);
	}

	/** Hands the editor's result back to the hub, as the system does when the editor finishes. */
	static void returnTo(Activity caller, Activity finished) {
		// Hands back the result code and data that the editor set before finishing.
		shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	/** Waits until the activity has finished (a save came back). */
	static void waitFinished(final Activity activity) {
		try {
			AppScreens.waitFor(() -> activity.isFinishing());
		} catch (AssertionError e) {
			// Adds the latest toast text to the failure, since a save that did not finish usually
			// leaves a toast.
			throw new AssertionError("not finished; last toast: " + toast());
		}
	}

	/** Waits for a toast that starts with the text. */
	static void waitToast(final String start) {
		try {
			AppScreens.waitFor(() -> toast() != null && toast().startsWith(start));
		} catch (AssertionError e) {
			throw new AssertionError("no toast " + start + "; last toast: " + toast());
		}
	}

	/** The texts of a row's visible TextViews, in view-tree order ("a | b"). */
	static String texts(View view) {
		// Hidden views and all their children add nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		// Empty TextViews are skipped, so a blank label does not add a stray " | ".
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
			out.append(((android.widget.TextView) view).getText()).append(" | ");
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	/** What each row of a list shows, rows separated by " / ". */
	static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row.
			String row = texts(list.getAdapter().getView(i, null, list));
			// Drops each row's trailing " | " and ends it with " / "; e.g. "a | b | " gives "a | b
			// / ". The trim leaves "a | b /", and an empty list gives "".
			out.append(row.endsWith(" | ") ? row.substring(0, row.length() - 3) : row).append(" / ");
		}
		return out.toString().trim();
	}

	/** Presses a dialog button; the dialog hands the click to its listener through the main looper. */
	static void press(android.app.AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling runs the posted click, so the listener has run when press returns.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
