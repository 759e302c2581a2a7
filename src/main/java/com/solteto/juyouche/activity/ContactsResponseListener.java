/*
 * Handles the reply to a merchant-contact change made in CenterContactsActivity. Progress is
 * dismissed on every path. Retcode 1 copies the activity's contactsText and contactNumText into
 * app.userInfo and finishes, 401 shows the token-expired prompt, and any other code shows the
 * server's retmsg.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 修改商家联系人的结果：成功时更新本地的用户信息并关闭页面
 */
class ContactsResponseListener implements ApiCallback {
	final CenterContactsActivity activity;

	ContactsResponseListener(CenterContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.net_exception));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		activity.dismissProgress();
		try {
			JSONObject json = new JSONObject(response);
			// optInt returns 0 when retcode is missing, which falls through to the retmsg toast.
			int retcode = json.optInt("retcode");
			if (retcode == 1) {
				// The values come from the activity fields that were sent, not from the response
				// body.
				activity.app.userInfo.setContacts(activity.contactsText);
				activity.app.userInfo.setContactnum(activity.contactNumText);
				CommonUtils.showToast(activity.mCtx, "修改成功");
				activity.finish();
			} else if (retcode == 401) {
				activity.showTokenOut();
			} else {
				CommonUtils.showToast(activity.mCtx, json.optString("retmsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String error) {
		CommonUtils.showToast(activity.mCtx, activity.getString(R.string.link_exception_tryagain));
		activity.dismissProgress();
	}
}
