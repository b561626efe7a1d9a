/*
 * Receives the items chosen when a multi-choice dialog is confirmed.
 */
package com.android.quanzhi.controller.constant;

import com.android.quanzhi.controller.dto.RegularDto;

import java.util.List;

public interface MultiSelectCallback {
    void onSelected(List<RegularDto> selectedItems);
}
