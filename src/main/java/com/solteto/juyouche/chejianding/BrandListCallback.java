/*
 * Handles the brand list reply. The body is parsed as JSON, its "info" member is mapped to
 * BrandListBean with Gson, and a new BrandAdapter is installed on the activity's brand list view.
 * Failed requests and unparsable bodies leave the list untouched.
 */
package com.solteto.juyouche.chejianding;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class BrandListCallback extends RequestCallBack<String> {

    final CheJianDingPinPaiActivity activity;

    BrandListCallback(CheJianDingPinPaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        Gson gson = new Gson();
        BrandListBean result = null;
        JSONObject object = null;
        try {
            object = new JSONObject(response.result);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON ends handling here, so the list keeps its current adapter.
            return;
        }
        try {
            // A missing "info" key throws JSONException, and content of the wrong shape throws
            // JsonSyntaxException; both leave result null.
            result = gson.fromJson(object.get("info").toString(), BrandListBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (result == null) {
            return;
        }
        // The adapter is replaced rather than updated, so each reply shows only its own brands.
        this.activity.brandAdapter = new BrandAdapter(this.activity, this.activity.mCtx, result.getBrands());
        this.activity.brandListView.setAdapter(this.activity.brandAdapter);
        this.activity.brandAdapter.notifyDataSetChanged();
    }

}
