/*
 * Receives the item chosen in the picker opened by PositionPickClickListener and reaches the
 * activity through that parent listener.
 */
package com.android.quanzhi.view.activity.resume;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class PositionPickResultListener implements SingleSelectCallback {

    final PositionPickClickListener parent;
    private final LinearLayout layout;
    private final TextView valueView;

    PositionPickResultListener(
            final PositionPickClickListener parent,
            final LinearLayout layout,
            final TextView valueView) {
        this.parent = parent;
        this.layout = layout;
        this.valueView = valueView;
    }

    @Override
    public void onSelected(RegularDto selected) {
        // The layout's tag must be an Integer. It keys the entry, so a second pick for the same
        // tag overwrites the stored value.
        parent.activity.salaryTypeByIndex.put((Integer) layout.getTag(), selected.getDataValue());
        // The map keeps the item's data value, while the view shows its name in the current resume
        // language.
        valueView.setText(selected.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
    }
}
