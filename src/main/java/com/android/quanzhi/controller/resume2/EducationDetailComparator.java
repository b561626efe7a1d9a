/*
 * Orders education entries for sorting: entries with a period come before those without, two empty
 * periods are ordered by add time ascending, and two filled periods are compared by end time
 * first, then by start time, through DateUtil.compareYearMonth.
 */
package com.android.quanzhi.controller.resume2;

import android.text.TextUtils;

import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.controller.dto.EducationDetailDto;

import java.util.Comparator;

/**
 * 教育背景排序比较
 *
 */
public class EducationDetailComparator implements Comparator {

    public int comparePeriod(EducationDetailDto lhs, EducationDetailDto rhs) {
        int value = 0;
        if (TextUtils.isEmpty(lhs.getPeriod()) && !TextUtils.isEmpty(rhs.getPeriod())) {//左是没有的右是有的
            value = 1;
        } else if (!TextUtils.isEmpty(lhs.getPeriod()) && TextUtils.isEmpty(rhs.getPeriod())) {
            value = -1;
        } else if (TextUtils.isEmpty(lhs.getPeriod()) && TextUtils.isEmpty(rhs.getPeriod())) {
            value = Integer.valueOf(lhs.getAddTime()) - Integer.valueOf(rhs.getAddTime());
        } else {
            // The -1 limit keeps a trailing empty field, so a period ending in a slash gives an
            // empty end time instead of an out-of-bounds index.
            String lhsEndTime = lhs.getPeriod().split("/", -1)[1];
            String lhsStartTime = lhs.getPeriod().split("/")[0];
            String rhsEndTime = rhs.getPeriod().split("/", -1)[1];
            String rhsStartTime = rhs.getPeriod().split("/")[0];
            if (DateUtil.compareYearMonth(lhsEndTime, rhsEndTime) != 0) {//结束时间不等
                value = DateUtil.compareYearMonth(lhsEndTime, rhsEndTime);
            } else {
                value = DateUtil.compareYearMonth(lhsStartTime, rhsStartTime);
            }
        }
        return value;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePeriod((EducationDetailDto) lhs, (EducationDetailDto) rhs);
    }
}
