/*
 * Sends GET requests through one shared static client, adds the stored user id and token as
 * headers, and reports to an ApiListener through ApiResponseHandler.
 */
package com.solteto.juyouche.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.utils.CommonUtils;

public class ApiRequest {

    private static SharedPrefs prefs = null;

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void send(Context context, String url, RequestParams params, ApiListener callback) {
        // A null context or callback drops the request silently, and no callback runs at all.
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
            // Headers are set on the shared client, so they stay on it for every later request; a
            // missing id or token is sent as an empty string.
            client.addHeader("", "1");
            client.addHeader("", "1.0");
            client.addHeader("uid", userId);
            client.addHeader("token", userToken);
            client.get(url, params, new ApiResponseHandler(callback));
        }
    }
}
