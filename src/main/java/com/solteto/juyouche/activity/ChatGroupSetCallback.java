/*
 * Handles the reply to a request made by ChatGroupSetActivity. A JSON body with retcode 1 posts
 * message 0 to the activity's handler. Other codes, network errors and failures show a toast and
 * dismiss the shared loading indicator.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class ChatGroupSetCallback implements ApiCallback{
	ChatGroupSetActivity activity = null;
	ChatGroupSetCallback(ChatGroupSetActivity a){
		this.activity = a;
	}
	
	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, "网络异常，请重试");
		CommonUtils.dismissLoading();
	}

	@Override
	public void onSuccess(String quest) {
		// An empty body is ignored: no message is sent and loading is not dismissed.
		if (!"".equals(quest)) {
			try {
				JSONObject obj = new JSONObject(quest);
				int code = obj.optInt("retcode");
				if(code==1){
					activity.handler.sendEmptyMessage(0);
				}else{
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx,msg );
					CommonUtils.dismissLoading();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(String quest) {
		CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
		CommonUtils.dismissLoading();
	}

}
