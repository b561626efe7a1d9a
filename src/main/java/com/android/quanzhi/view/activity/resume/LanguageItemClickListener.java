/*
 * Opens the language editor for the tapped row. It passes the tapped entry, the activity's
 * language data and the field info as extras, and waits for a result under request code 1.
 */
package com.android.quanzhi.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
	final LanguageLevelListActivity activity;

	LanguageItemClickListener(LanguageLevelListActivity languageLevelListActivity) {
		this.activity = languageLevelListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView,
			View view, int position, long id) {
		Intent intent = new Intent(activity, EditLanguageActivity.class);
		// The cast selects the Serializable putExtra overload, so the entry must be Serializable
		// at runtime.
		intent.putExtra("language_level", (Serializable)activity.languages.get(position));
		intent.putExtra("language", activity.languageCapability);
		intent.putExtra("language_field", activity.languageField);
		activity.startActivityForResult(intent, 1);
	}
}
