package com.solteto.juyouche.http;

import android.content.Context;

import com.a.a.a.u_2;
import com.solteto.juyouche.utils.CommonUtils;

public class ApiRequest {

    private static SharedPrefs prefs = null;

    private static com.a.a.a.a_2 client = new com.a.a.a.a_2();

    public static void send(Context context, String url, u_2 params, ApiListener callback) {
        if (context == null || callback == null) {
            return;
        }

        if (!CommonUtils.isNetworkAvailable(context)) { // 网络连接错误
            callback.onNetworkError();
        } else {
            if (prefs == null) {
                prefs = new SharedPrefs(context);
            }
            String userId = prefs.getString("user_id", "");
            String userToken = prefs.getString("user_token", "");
            client.a("", "1");
            client.a("", "1.0");
            client.a("uid", userId);
            client.a("token", userToken);
            client.a(url, params, new ApiResponseHandler(callback));
        }
    }
}
