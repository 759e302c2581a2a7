/*
 * When an area is tapped, this returns its code and name, together with the province id and name
 * stored on the activity, to whoever launched GuJiaCountryNewActivity, then closes it.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.juyouche.bean.GuJiaProvince;

/**
 * 区点击事件
 *
 */
class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final GuJiaCountryNewActivity activity;

    CountryItemClickListener(GuJiaCountryNewActivity gjCountryNewActivity) {
        activity = gjCountryNewActivity;

    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.putExtra("countryId", ((GuJiaProvince) activity.countryList.get(position))
                .getCode());
        intent.putExtra("countryName", ((GuJiaProvince) activity.countryList.get(position))
                .getName());
        // The province fields come from the activity, not the list item, so the result carries
        // both levels of the choice.
        intent.putExtra("provinceId", activity.provinceId);
        intent.putExtra("provinceName", activity.provinceName);
        // The result has to be set before finish, or the launching activity would not receive
        // these extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
