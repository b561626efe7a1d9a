/*
 * Receives the one item picked from a single-choice dialog.
 */
package com.android.quanzhi.controller.constant;

import com.android.quanzhi.controller.dto.RegularDto;

public interface SingleSelectCallback {
    void onSelected(RegularDto item);
}
