/*
 * Service agreement screen whose only behaviour is closing when the back button is tapped; its
 * content comes from the protocal_activity layout.
 */
package com.android.quanzhi.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.android.quanzhi.R;
import com.android.quanzhi.view.activity.BaseActivity;

/**
 *  服务协议页面
 *
 */
public class ProtocalActivity extends BaseActivity {

	private ImageButton backButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocal_activity);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		// This activity is the listener, and its onClick acts only on back_btn.
		backButton.setOnClickListener(this);
	}
}
