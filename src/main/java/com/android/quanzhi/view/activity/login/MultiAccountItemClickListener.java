/*
 * Marks the tapped account row as selected and stores that account's user id on the activity.
 */
package com.android.quanzhi.view.activity.login;

import android.view.View;
import android.widget.AdapterView;


class MultiAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MultiAccountActivity activity;

    MultiAccountItemClickListener(MultiAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.accountAdapter.setSelectedPosition(position);
        // The position indexes accountList directly, so the adapter's rows must stay in the same
        // order as that list.
        activity.userId = activity.accountList
                .get(position).getUserId();
    }
}
