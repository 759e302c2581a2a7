/*
 * Orders GroupBean objects by the pinyin of their names using String.compareTo. That method
 * compares UTF-16 code units one at a time, so "ab" sorts before "b" and a prefix sorts before its
 * longer forms. getPinyin is called for both names on every comparison.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.GroupBean;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Comparator;

class GroupNameComparator implements Comparator {
    final GroupListParser owner;

    GroupNameComparator(GroupListParser owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByName((GroupBean) lhs, (GroupBean) rhs);
    }

    public int compareByName(GroupBean g1, GroupBean g2) {
        // compareTo is case-sensitive, so the result depends on the case getPinyin returns.
        return CommonUtils.getPinyin(g1.getName()).compareTo(
                CommonUtils.getPinyin(g2.getName()));
    }
}
