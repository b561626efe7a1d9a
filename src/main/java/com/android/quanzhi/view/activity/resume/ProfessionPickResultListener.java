/*
 * Stores the picked item's data value in the activity's salaryTypeByIndex under the layout's
 * Integer tag, and shows the item's name, in the resume language, in the value view.
 */
package com.android.quanzhi.view.activity.resume;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.controller.constant.SingleSelectCallback;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;

class ProfessionPickResultListener implements SingleSelectCallback {

    final ProfessionPickClickListener parent;
    private final LinearLayout layout;
    private final TextView valueView;

    ProfessionPickResultListener(
            final ProfessionPickClickListener parent,
            final LinearLayout layout,
            final TextView valueView) {
        this.parent = parent;
        this.layout = layout;
        this.valueView = valueView;
    }

    @Override
    public void onSelected(RegularDto item) {
        // This writes the same map that PositionPickResultListener writes. Whichever picker
        // answers last for a given layout tag sets the stored value.
        parent.activity.salaryTypeByIndex.put((Integer) layout.getTag(), item.getDataValue());
        valueView.setText(item.getDataNameByLanguage(ResumeCompletionHelper.getResumeLanguage()));
    }
}
