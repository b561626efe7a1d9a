/*
 * Looks up the tapped item by its position in RegularPicker's shared item list, passes it to the
 * callback, then closes the shared dialog.
 */
package com.android.quanzhi.controller.constant;

import android.content.DialogInterface;

import com.android.quanzhi.controller.dto.RegularDto;

class SingleChoiceListener implements DialogInterface.OnClickListener  {

    private final SingleSelectCallback callback;

    SingleChoiceListener(SingleSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onSelected(RegularPicker.items.get(which));
        RegularPicker.dialog.dismiss();
    }

}
