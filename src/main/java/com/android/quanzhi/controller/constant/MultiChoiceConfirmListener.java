/*
 * When a multi-choice dialog is confirmed, collects each item whose flag is set in RegularPicker's
 * shared checked-state array and hands them, in list order, to the callback.
 */
package com.android.quanzhi.controller.constant;

import android.content.DialogInterface;

import com.android.quanzhi.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener  {
    private final MultiSelectCallback callback;

    MultiChoiceConfirmListener(MultiSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<RegularDto> results = new ArrayList<>();
        // Index j in checkedStates pairs with index j in items, so both must keep the same order.
        for (int j = 0; j < RegularPicker.checkedStates.length; j++) {
            if (RegularPicker.checkedStates[j]) {
                results.add(RegularPicker.items.get(j));
            }
        }
        callback.onSelected(results);
    }

}
