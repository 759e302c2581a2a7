/*
 * Processes the paged car list response for CarCompareActivity. It appends the parsed cars to the
 * activity's carList and updates the adapter, the paging counters and the load-more state. Only
 * requestType 0 is acted on in a successful response; other types just reach dismissProgress. The
 * failure and network-error paths each stop the pull-to-refresh spinner and dismiss progress. A
 * non-1 retcode calls showTokenOut for 401 and otherwise toasts retmsg.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.CarListAdapter;
import com.solteto.juyouche.bean.CarListBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarListCallback3 implements ApiCallback
{
    final CarCompareActivity owner;

    CarListCallback3(CarCompareActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onNetworkError()
    {
        CommonUtils.showToast(owner.mCtx, owner.getString(R.string.network_error));
        owner.refreshLayout.setRefreshing(false);
        owner.dismissProgress();
    }

    @Override
    public void onSuccess(String result)
    {
        if (result != null)
        {
            try
            {
                JSONObject json = new JSONObject(result);
                int ret = json.optInt("retcode");
                if (ret == 1)
                {
                    switch (owner.requestType)
                    {
                        case 0:
                            // Both counters are read even when the cars array is absent, and they
                            // drive the hasMore test below.
                            owner.nextStart = json.optInt("nextstart");
                            owner.totalRow = json.optInt("totalrow");
                            JSONArray carArr = json.optJSONArray("cars");
                            if (carArr != null && carArr.length() > 0)
                            {
                                // 获取车型列表
                                List<CarListBean> list = JsonUtils.parseList(carArr,
                                        CarListBean.class);
                                if (list != null)
                                {
                                    // Rows are appended rather than replaced, so successive pages
                                    // accumulate in carList.
                                    owner.carList.addAll(list);
                                }
                            }
                            owner.refreshLayout.setRefreshing(false);
                            // The adapter is created on the first response and reused afterwards.
                            // setItemsAndIds passes both carList and selectedCars again so the
                            // adapter works from the current contents.
                            if (owner.adapter == null)
                            {
                                owner.adapter = new CarListAdapter(owner.mCtx,
                                        owner.carList, owner.selectedCars);
                                owner.listView.setAdapter(owner.adapter);
                            } else
                            {
                                owner.adapter.setItemsAndIds(owner.carList, owner.selectedCars);
                            }
                            // For example, totalrow 45 with nextstart 40 leaves hasMore true. A
                            // nextstart of 45 or more makes it false, and onLoadMoreComplete
                            // receives that flag.
                            if (owner.totalRow > owner.nextStart)
                            {
                                owner.hasMore = true;
                            } else
                            {
                                owner.hasMore = false;
                            }
                            owner.listView.onLoadMoreComplete(owner.hasMore);
                            break;
                        default:
                            break;
                    }
                } else if (ret == 401)
                {
                    owner.showTokenOut();
                } else
                {
                    String msg = json.optString("retmsg");
                    CommonUtils.showToast(owner.mCtx, msg);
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
        owner.refreshLayout.setRefreshing(false);
        owner.dismissProgress();
    }

}
