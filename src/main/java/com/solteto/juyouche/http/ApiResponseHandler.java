package com.solteto.juyouche.http;

import com.a.a.a.ab;

import org.apache.http.Header;

final class ApiResponseHandler extends ab {

    final ApiListener callback;

    ApiResponseHandler(ApiListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseText) {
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
    public void a(int statusCode, Header[] headers, String responseText, Throwable error) {
        callback.onHttpError(statusCode, responseText);
    }
}
