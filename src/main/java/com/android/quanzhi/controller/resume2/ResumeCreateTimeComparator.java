/*
 * Sorts resume list entries newest first by parsing both createTime values as longs and comparing
 * the right-hand entry's time against the left's, which reverses the natural order.
 */
package com.android.quanzhi.controller.resume2;

import com.android.quanzhi.controller.dto.ResumeListDto;

import java.util.Comparator;

/**
 * 简历创建时间排序比较
 *
 */
public class ResumeCreateTimeComparator implements Comparator {

    public int compareCreateTime(ResumeListDto lhs, ResumeListDto rhs) {
        return Long.valueOf(rhs.getCreateTime()).compareTo(Long.valueOf(lhs.getCreateTime()));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareCreateTime((ResumeListDto) lhs, (ResumeListDto) rhs);//降序
    }
}
