/*
 * Shows a choice dialog over one flat code list picked by a status number. loadItems fills the
 * shared static items and itemNames, then showSingleChoice or showMultiChoice builds an
 * AlertDialog from them and passes the callback to a listener object. Because the fields are
 * static, each new dialog replaces the lists and dialog of the one before.
 */
package com.android.quanzhi.controller.constant;

import android.app.AlertDialog;
import android.content.Context;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DataRepository;
import com.android.quanzhi.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularPicker {
    private static String[] itemNames;
    static boolean[] checkedStates;
    static AlertDialog dialog;
    static List<RegularDto> items = new ArrayList<>();

    /**
     * Status 7, 8, 9, 13, 14, 15, 16 and 19 each pick a repository list; any other status keeps
     * the empty list, so the dialog has no rows. itemNames is built at the same indexes as items,
     * so row i names item i.
     */
    private static void loadItems(int status, String language) {
        items = new ArrayList<>();
        switch (status) {
            case 7 : items = DataRepository.getDegreeList();
                break;
            case 8 : items = DataRepository.getJobTypeList();
                break;
            case 9 : items = DataRepository.getCareerStatusList();
                break;
            case 13 : items = DataRepository.getSalaryTypeList();
                break;
            case 14 : items = DataRepository.getClassRankList();
                break;
            case 15 : items = DataRepository.getLanguageList();
                break;
            case 16 : items = DataRepository.getLanguageLevelList();
                break;
            case 19 : items = DataRepository.getOnboardTimeList();
                break;
            default:break;
        }
        itemNames = new String[items.size()];
        int size = items.size();
        for (int i = 0; i < size; i++) {
            itemNames[i] = items.get(i).getDataNameByLanguage(language);
        }
    }

    public static void showSingleChoice(Context context, int status, final SingleSelectCallback callback, String language) {
        loadItems(status, language);
        dialog = new AlertDialog.Builder(context).setItems(itemNames, new SingleChoiceListener(callback)).create();
        dialog.show();
    }

    public static void showMultiChoice(Context context, List<RegularDto> options, int status, final MultiSelectCallback callback, String language) {
        loadItems(status, language);
        // A row starts checked when any entry of options has the same data value. For example,
        // options holding only value "3" checks just the row whose item value is "3". Each
        // option's data value must be non-null.
        checkedStates = new boolean[items.size()];
        int size = items.size();
        for (int i = 0; i < size; i++) {
            boolean isChecked = false;
            for (RegularDto option : options) {
                if (option.getDataValue().equals(items.get(i).getDataValue())) {
                    isChecked = true;
                }
            }
            checkedStates[i] = isChecked;
        }
        dialog = new AlertDialog.Builder(context)
                .setMultiChoiceItems(itemNames, checkedStates, new MultiChoiceListener())
                .setPositiveButton(R.string.ok, new MultiChoiceConfirmListener(callback))
                .setNegativeButton(R.string.cancel, null).create();
        dialog.show();
    }

}
