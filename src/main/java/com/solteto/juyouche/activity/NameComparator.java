/*
 * Orders CarBussBean friends by the pinyin of their full names using String.compareTo. Names are
 * therefore compared by their converted spelling, not by their original characters.
 * FriendListParser creates it for its sort.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.CarBussBean;
import com.solteto.juyouche.utils.CommonUtils;

import java.util.Comparator;

class NameComparator implements Comparator {

    final FriendListParser parser;
    NameComparator(FriendListParser psr){
        parser = psr;
    }
    public int compareByName(CarBussBean car1, CarBussBean car2) {
        return CommonUtils.getPinyin(car1.getName()).compareTo(CommonUtils.getPinyin(car2.getName()));
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareByName((CarBussBean) arg0, (CarBussBean) arg1);
    }
}
