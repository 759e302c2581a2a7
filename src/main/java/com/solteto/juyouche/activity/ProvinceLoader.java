package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.ProvinceBean;
import com.solteto.juyouche.utils.CommonUtils;

class ProvinceLoader implements Runnable {

    final QiuGouAddressActivity activity;

    ProvinceLoader(QiuGouAddressActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String json = CommonUtils.readFile(activity.mCtx, CommonUtils.getAreaFileName(activity.mCtx));
        activity.provinceList = CommonUtils.parseProvinces(json);
        // Prepend an "unlimited" entry if it is not already first
        if (activity.showUnlimited) {
            String firstName = activity.provinceList.get(0).getName();
            if (!"不限".equals(firstName)) {
                ProvinceBean p = new ProvinceBean();
                p.setCode(-1);
                p.setName("不限");
                activity.provinceList.add(0, p);
            }
        }
        activity.handler.sendEmptyMessage(0);
    }
}
