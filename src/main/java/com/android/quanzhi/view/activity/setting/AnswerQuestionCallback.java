package com.android.quanzhi.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.quanzhi.R;

/** OK of the about-us call dialog: opens the dialer with the customer phone. */
class AnswerQuestionCallback implements DialogInterface.OnClickListener {

	final AboutUsActivity activity;

	AnswerQuestionCallback(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.getString(R.string.customer_phone)));
		activity.startActivity(intent);
	}
}
