/*
 * Holds the shared, mutable character limit that MaxLengthWatcher enforces.
 */
package com.android.quanzhi.controller.jobsearch;

public class InputLimits {
	public static int maxLength = 10;
}
