/*
 * Lets the user pick one of two external job sites to import a resume from. Each site button logs
 * its own analytics event and opens ImportResumeInputAccountActivity with the matching source
 * constant. It then finishes this screen, so pressing back on the account screen returns past this
 * one.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.android.quanzhi.R;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.BaseActivity;

public class ImportResumeSelectSourceActivity extends BaseActivity {
	
	private ImageButton backButton;
	private ImageButton import51jobButton;
	private ImageButton importZhilianButton;

	protected void bindViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		import51jobButton = (ImageButton) findViewById(R.id.import_51job_btn);
		importZhilianButton = (ImageButton) findViewById(R.id.import_zhilian_btn);
	}

	protected void bindListeners() {
		backButton.setOnClickListener(this);
		import51jobButton.setOnClickListener(this);
		importZhilianButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.import_51job_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10035);
			// Finishing right after starting the next screen removes this one from the back stack.
			Intent intent = new Intent(this, ImportResumeInputAccountActivity.class);
			intent.putExtra("source", FilterConstants.IMPORT_SITE_51JOB);
			startActivity(intent);
			finish();
			break;
		case R.id.import_zhilian_btn:
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), SearchJobIds.code10036);
			Intent intent2 = new Intent(this, ImportResumeInputAccountActivity.class);
			intent2.putExtra("source", FilterConstants.IMPORT_SITE_ZHILIAN);
			startActivity(intent2);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_select_source_activity);
		bindViews();
		bindListeners();
	}

}
