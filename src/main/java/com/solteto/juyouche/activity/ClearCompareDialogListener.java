/*
 * When the clear-comparison dialog is confirmed, the activity's car list, selection and compare id
 * collections are emptied and an empty compare_car_ids value is stored. The list, refresh and
 * bottom areas are then hidden behind the empty view. cancel and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import android.view.View;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.DialogCallback;

class ClearCompareDialogListener implements DialogCallback
{
    final CarCompareActivity owner;

    ClearCompareDialogListener(CarCompareActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void confirm()
    {
        owner.carList.clear();
        owner.selectedCars.clear();
        owner.compareIds.clear();
        owner.myShare.put("compare_car_ids", "");
        // The adapter is handed the now-empty collections, so it has no rows left to show.
        owner.adapter.setItemsAndIds(owner.carList, owner.selectedCars);
        owner.emptyView.setVisibility(View.VISIBLE);
        owner.contentLayout.setVisibility(View.GONE);
        owner.refreshLayout.setRefreshing(false);
        owner.refreshLayout.setVisibility(View.GONE);
        owner.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
    }

    @Override
    public void cancel()
    {
    }

    @Override
    public void itemData(Object msg)
    {
    }

}
