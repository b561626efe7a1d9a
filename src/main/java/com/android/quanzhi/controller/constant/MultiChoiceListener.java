/*
 * Records each tick or untick in RegularPicker's shared checked-state array, which the confirm
 * listener reads later.
 */
package com.android.quanzhi.controller.constant;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener  {

    @Override
    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
        RegularPicker.checkedStates[i] = b;
    }

}
