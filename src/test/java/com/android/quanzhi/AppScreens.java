package com.android.quanzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.guide.GuideStore;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.api.TaskListenerAdapter;
import com.android.quanzhi.module.network.Response;
import com.android.quanzhi.view.activity.home.LaunchActivity;
import com.android.quanzhi.view.activity.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Test support: waits for the app's background work and reads what a screen shows. */
public final class AppScreens {

	private AppScreens() {
	}

	/** Starts the app from LaunchActivity with the guide already seen, and opens the main screen it leads to. */
	public static MainActivity startToMain() {
		// The guide flag is cleared before launch so the launch screen leads to the main screen.
		GuideStore.setGuideEnable(false);
		Robolectric.buildActivity(LaunchActivity.class).setup();
		return open(nextStarted());
	}

	/** Registers a white-collar account by e-mail on the job-site server, through the app's own request; returns its id. */
	public static String register(String email, String password) {
		// A one-element array lets the anonymous listener hand the reply back. It is read after
		// waitFor sees it set.
		final Response[] reply = new Response[1];
		TaskLauncher.startPersonalRegister(new TaskListenerAdapter<Void, Response>() {
			@Override
			public void onPostExecute(Response result) {
				reply[0] = result;
			}
		}, "1", "", "0", email, password, "");
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return reply[0] != null;
			}
		});
		// A refused registration fails the test with the server's message instead of returning an
		// id.
		if (!reply[0].isSuccess()) {
			throw new AssertionError(reply[0].getMessage());
		}
		return ((LoginDto) reply[0].getData()).getUserId();
	}

	/** A new e-mail address for each account the tests register (the stand-in server lives as long as the JVM). */
	public static String newEmail() {
		return "u" + System.nanoTime() + "@example.com";
	}

	/** True once the view is on screen. */
	public static Callable<Boolean> shown(final Activity activity, final int id) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The view must exist and be shown, including all its ancestors.
				return activity.findViewById(id) != null && activity.findViewById(id).isShown();
			}
		};
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	public static void waitFor(Callable<Boolean> condition) {
		// There is a 15 s overall deadline. The condition is checked right after each idle, so an
		// already-true condition returns without sleeping.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				// Posted results run before the condition is checked.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits for the next activity the app starts and returns its intent. */
	public static Intent nextStarted() {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Peeking leaves the intent queued. The get below removes it, so the next call
				// waits for a new start.
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity named by the intent, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			// The intent must name an explicit component, because the class is loaded from that
			// name.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(cls, intent).setup().get();
			// Work posted during creation has run before the activity is returned.
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The texts of the shown TextViews (buttons, labels, edits) in the order of the view tree. */
	public static String shownTexts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		// Drops the trailing " | " (3 chars). For example, "OK | Cancel | " becomes "OK | Cancel",
		// and no texts give "".
		return out.length() == 0 ? "" : out.substring(0, out.length() - 3);
	}

	private static void collect(View view, StringBuilder out) {
		// A view that is not shown is skipped together with its whole subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Empty texts are left out, so blank edits add no separator.
			if (text != null && text.length() > 0) {
				out.append(text).append(" | ");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
