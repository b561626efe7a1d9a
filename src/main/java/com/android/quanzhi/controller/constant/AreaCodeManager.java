/*
 * Checks whether a string exactly matches one of the area codes loaded from the app's string array
 * resource, using a lazily created shared instance.
 */
package com.android.quanzhi.controller.constant;

import com.android.quanzhi.R;
import com.android.quanzhi.module.application.MApplication;

public class AreaCodeManager {
    private static String[] areaCodes;

    public AreaCodeManager() {
        // The resource array is read when getInstance first creates the instance.
        areaCodes = MApplication.getInstance().getResources().getStringArray(R.array.area_code);
    }

    private static AreaCodeManager instance;

    public static AreaCodeManager getInstance() {
        if (instance == null) {
            instance = new AreaCodeManager();
        }
        return instance;
    }

    public boolean isValidAreaCode(String areaCodeStr) {
        boolean isValidAreaCode = false;
        // Matching is exact and case-sensitive, and a null argument never matches.
        for (String areaCode : areaCodes) {
            if (areaCode.equals(areaCodeStr)) {
                isValidAreaCode = true;
                break;
            }
        }
        return isValidAreaCode;
    }

}
