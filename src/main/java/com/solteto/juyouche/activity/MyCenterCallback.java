/*
 * Handles MyCenterActivity replies, with the activity's requestType choosing what a retcode 1
 * reply does. Type 0 stores the parsed UserInfoBean on the app object, shows it and copies its
 * fields into myShare. Type 1 clears the stored login and returns to MainActivity. Other codes
 * show retmsg, except 401, which calls showTokenOut.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONObject;

class MyCenterCallback implements ApiCallback {
	final MyCenterActivity activity;

	MyCenterCallback(MyCenterActivity myCenterActivity) {
		this.activity = myCenterActivity;
	}

	/**
	 * Neither error callback closes a progress indicator; each only shows a toast.
	 */
	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.network_error));
	}

	@Override
	public void onSuccess(String response) {
		// Only the empty string is screened here. A body that is not valid JSON ends in the catch
		// block and is only logged.
		if (!"".equals(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					switch (activity.requestType) {
					case 0:
						activity.app.userInfo = JsonUtils.parseObject(obj,
								UserInfoBean.class);
						activity.showUserInfo();
						activity.myShare.put("user_id",
								activity.app.userInfo.getUid());
						activity.myShare.put("user_imid",
								activity.app.userInfo.getImid());
						activity.myShare.put("user_goldnum",
								activity.app.userInfo.getGoldnum());
						activity.myShare.put("user_photo",
								activity.app.userInfo.getPhoto());
						activity.myShare.put("user_name",
								activity.app.userInfo.getName());
						activity.myShare.put("user_rank",
								activity.app.userInfo.getRank());
						activity.myShare.put("user_approve",
								activity.app.userInfo.getApprovetype());
						break;

					case 1:
						// userInfo is replaced with an empty bean, the stored id, token and
						// promcode are blanked, app_login is set false, and ChatHelper.loginCount
						// is reset to 0. Only then is MainActivity started and this screen
						// finished.
						activity.app.userInfo = new UserInfoBean();
						activity.myShare.put("user_id", "");
						activity.myShare.put("user_token", "");
						activity.myShare.put("user_promcode", "");
						activity.myShare.put("app_login", false);
						ChatHelper.loginCount = 0;
						activity.intent.setClass(activity.mCtx,
								MainActivity.class);
						activity.startActivity(activity.intent);
						activity.finish();
						break;
					}
				} else if (code == 401) {
					activity.showTokenOut();
				} else {
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(String msg) {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.failure));
	}
}
