/*
 * Handles the response to the car comparison detail request for CarCompareDetailsActivity and
 * writes the parsed pieces back into the activity's fields. On retcode 1 it stores the group
 * names, the per-group items and the car names, then calls buildTable. A 401 goes to showTokenOut,
 * and any other code toasts retmsg. Each path, including a parse exception, ends with
 * dismissProgress, so the progress indicator closes on success, failure and network error alike.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class CarDetailsCallback implements ApiCallback
{

    final CarCompareDetailsActivity owner;

    CarDetailsCallback(CarCompareDetailsActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onNetworkError()
    {
        CommonUtils.showToast(owner.mCtx, owner.getString(R.string.network_error));
        owner.dismissProgress();
    }

    @Override
    public void onSuccess(String result)
    {
        if (result != null)
        {
            try
            {
                JSONObject data = new JSONObject(result);
                if (data != null)
                {
                    // optInt yields 0 when retcode is missing or not numeric, so such a response
                    // takes the retmsg branch.
                    int ret = data.optInt("retcode");
                    if (ret == 1)
                    {
                        owner.groupNames = data.optJSONArray("parentparamt");
                        owner.itemsByGroup = data.optJSONObject("info");
                        owner.carNames = data.optJSONArray("cars");
                        // buildTable is given no arguments; the three fields set just above are
                        // the data this callback hands over to it.
                        owner.buildTable();
                    } else if (ret == 401)
                    {
                        owner.showTokenOut();
                    } else
                    {
                        String msg = data.optString("retmsg");
                        CommonUtils.showToast(owner.mCtx, msg);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        owner.dismissProgress();
    }

    @Override
    public void onFailure(String result)
    {
        CommonUtils.showToast(owner.mCtx, owner.getString(R.string.request_faile));
        owner.dismissProgress();
    }

}
