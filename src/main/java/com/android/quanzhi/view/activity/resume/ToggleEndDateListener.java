/*
 * Toggles the "so far" state of one work entry. Each click flips the Boolean stored in the
 * activity's soFarByIndex under the clicked view's tag, swaps the check image, and shows or hides
 * the end date field.
 */
package com.android.quanzhi.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.quanzhi.R;

class ToggleEndDateListener implements View.OnClickListener {
	private final LinearLayout endDateLayout;
	private final ImageView checkImage;
	private final RelativeLayout endDateRow;
	final EditWorkExperienceActivity activity;

	ToggleEndDateListener(EditWorkExperienceActivity workActivity, ImageView imageView,
			LinearLayout linearLayout, RelativeLayout relativeLayout) {
		this.activity = workActivity;
		checkImage = imageView;
		endDateLayout = linearLayout;
		endDateRow = relativeLayout;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an Integer key that is already in soFarByIndex; a missing
		// key gives null, and unboxing that null throws.
		if (activity.soFarByIndex.get(v.getTag())) {
			checkImage.setBackgroundResource(R.drawable.un_check);
			activity.soFarByIndex.put((Integer) v.getTag(), false);
			endDateLayout.setVisibility(View.VISIBLE);
			endDateRow.setEnabled(true);
		} else {
			checkImage.setBackgroundResource(R.drawable.check);
			activity.soFarByIndex.put((Integer) v.getTag(), true);
			// While the box is checked, the end date layout is hidden and its row disabled, so no
			// end date can be picked.
			endDateLayout.setVisibility(View.GONE);
			endDateRow.setEnabled(false);
		}
	}
}
