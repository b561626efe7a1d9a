/*
 * Handles taps in the filter selection list. Filter type 3 toggles rows in a multi-select adapter.
 * Any other type returns the tapped item as the screen's result and closes the screen.
 */
package com.android.quanzhi.view.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.quanzhi.R;
import com.android.quanzhi.common.ToastUtil;

import java.io.Serializable;

class JobFilterSelectItemListener implements AdapterView.OnItemClickListener {

    final JobFilterSelectActivity activity;

    JobFilterSelectItemListener(JobFilterSelectActivity jobfilterselectactivity) {
        activity = jobfilterselectactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (activity.filterType == 3) {
            // A false return from toggleSelection means the row was not selected, and the toast
            // names the company-nature selection limit.
            if (!activity.adapter.toggleSelection(i)) {
                ToastUtil.show(R.string.company_nature_select_max_error);
            }
        } else {
            Intent intent = new Intent();
            // The cast requires the tapped item to be Serializable so it can travel in the intent.
            intent.putExtra("result", (Serializable) activity.items.get(i));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
