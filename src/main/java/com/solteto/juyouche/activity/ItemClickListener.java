/*
 * Opens CarDetailsActivity for a tapped row of the car list and passes that row's carId through
 * the activity's shared intent; nothing happens while carList is empty.
 */
package com.solteto.juyouche.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.CarListBean;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (activity.carList.size() > 0) {
            // The activity's intent object is reused, so extras from earlier launches stay on it
            // unless they are overwritten.
            activity.intent
                    .setClass(activity.mCtx, CarDetailsActivity.class);
            activity.intent.putExtra("carId", ((CarListBean) activity.carList.get(position)).getCarid());
            activity.startActivity(activity.intent);
        }
    }
}
