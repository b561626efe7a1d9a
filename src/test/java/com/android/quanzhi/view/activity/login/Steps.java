package com.android.quanzhi.view.activity.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.android.quanzhi.AppScreens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Test support for the login screens: typing, tapping, and waiting for what the app answers. */
final class Steps {

	private Steps() {
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void tap(Activity a, int id) {
		// Toasts are cleared first, so toast() waits for the answer to this tap and not for one
		// left from earlier.
		ShadowToast.reset();
		a.findViewById(id).performClick();
	}

	static String text(int resId, Object... args) {
		// Formats with the same arguments as the app, so expected and shown texts match.
		return RuntimeEnvironment.getApplication().getString(resId, args);
	}

	/** Waits for a toast (the server's answer or a check) and returns its text. */
	static String toast() {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	static void assertToast(int resId) {
		assertEquals(text(resId), toast());
	}

	/**
	 * Used for screens that close only after the server has answered.
	 */
	static void waitFinished(final Activity a) {
		AppScreens.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}
}
