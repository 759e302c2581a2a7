/*
 * Passes a retcode 1 reply's JSON object to CommonUtils.showPrompt along with MainActivity's
 * promptView. Errors, other retcodes and unparsable bodies produce no visible reaction.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.http.ApiListener;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class MainPromptCallback implements ApiListener {
	final MainActivity activity;

	MainPromptCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onNetworkError() {
	}

	@Override
	public void onHttpError(int httpStatus, String message) {
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			try {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					CommonUtils.showPrompt(activity.promptView, obj);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
