/*
 * Orders MobileVerifyResultDto entries for MultiAccountActivity by their updateTime strings read
 * as integers. An empty time sorts before any time that is set, and two empty times compare equal.
 * compare casts both arguments, so any list it sorts may hold only MobileVerifyResultDto objects.
 */
package com.android.quanzhi.view.activity.login;

import android.text.TextUtils;

import com.android.quanzhi.controller.dto.MobileVerifyResultDto;

import java.util.Comparator;

class MobileVerifyUpdateTimeComparator implements Comparator {
    final MultiAccountActivity activity;

    MobileVerifyUpdateTimeComparator(MultiAccountActivity activity) {
        this.activity = activity;
    }
    public int compareByUpdateTime(MobileVerifyResultDto x, MobileVerifyResultDto y) {
        if (TextUtils.isEmpty(x.getUpdateTime())
                && TextUtils.isEmpty(y.getUpdateTime())) {
            return 0;
        }
        if (!TextUtils.isEmpty(x.getUpdateTime())
                && TextUtils.isEmpty(y.getUpdateTime())) {
            return 1;
        }
        if (TextUtils.isEmpty(x.getUpdateTime())
                && !TextUtils.isEmpty(y.getUpdateTime())) {
            return -1;
        }
        // Both times are parsed to int and subtracted, giving ascending order: "5" against "12"
        // gives -7, so the entry with time 5 comes first.
        return Integer.valueOf(x.getUpdateTime())
                - Integer.valueOf(y.getUpdateTime());
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByUpdateTime((MobileVerifyResultDto) lhs, (MobileVerifyResultDto) rhs);
    }
}
