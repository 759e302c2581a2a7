/*
 * Submits the VIN form to create an order. The user id and token come from the activity's shared
 * preferences, defaulting to "" when absent, and travel in the query string beside fixed sblx and
 * ver values. The VIN and an optional plate number go in the body. A new xUtils HttpUtils sends
 * the POST, and CreateOrderCallback handles the reply.
 */
package com.solteto.juyouche.chejianding;

import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solteto.juyouche.Constants;

/**
 * 提交车鉴定vin码
 */
class SubmitVinClickListener implements View.OnClickListener {

    final CheJianDingVin vin;

    SubmitVinClickListener(CheJianDingVin activity) {
        this.vin = activity;
    }

    @Override
    public void onClick(View v) {

        RequestParams params = new RequestParams();
        String myUserId = vin.myShare.getString("user_id", "");
        String myUserToken = vin.myShare.getString("user_token", "");
        params.addQueryStringParameter("sblx", "1");
        //版本
        params.addQueryStringParameter("ver", "1.0");
        //用户编号
        params.addQueryStringParameter("uid",myUserId);
        //token验证
        params.addQueryStringParameter("token",myUserToken);
        //VIN
        params.addBodyParameter("vin",vin.vinInput.getText().toString());
        //车牌号
        if(!vin.plateInput.getText().toString().equals("")){
            params.addBodyParameter("plateno",vin.plateInput.getText().toString());
        }

        HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST,
                Constants.CREATECJDORDER_URL,
                params,
                new CreateOrderCallback(this));

    }

}
