/*
 * Single-method callback contract for notifying a listener of a resume.
 */
package com.android.quanzhi.view.activity;

public interface ResumeListener {

	void onResumed();
}
