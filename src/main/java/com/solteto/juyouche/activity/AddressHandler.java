package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.ProvinceCheckAdapter;

class AddressHandler extends Handler {

    final QiuGouAddressActivity activity;

    AddressHandler(QiuGouAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.provinceList != null && activity.provinceList.size() > 0) {
                    if (activity.provinceAdapter == null) {
                        activity.provinceAdapter = new ProvinceCheckAdapter(activity.mCtx, activity.provinceList,
                                activity.checkedItems);
                        activity.provinceListView.setAdapter(activity.provinceAdapter);
                    } else {
                        activity.provinceAdapter.notifyDataSetChanged();
                    }
                }
                activity.dismissProgress();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
