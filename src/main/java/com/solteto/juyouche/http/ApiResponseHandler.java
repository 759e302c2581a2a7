package com.solteto.juyouche.http;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Adapts the text response handler to ApiListener: status 200 goes to onSuccess, and failures go
 * to onHttpError with their status.
 */
final class ApiResponseHandler extends TextHttpResponseHandler {

    final ApiListener callback;

    ApiResponseHandler(ApiListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseText) {
        // Only 200 and 401 are dispatched here; any other success status, such as 204, reaches no
        // callback.
        switch (statusCode) {
            case 200:
                callback.onSuccess(responseText);
                break;

            case 401:
                callback.onHttpError(statusCode, responseText);
                break;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseText, Throwable error) {
        callback.onHttpError(statusCode, responseText);
    }
}
