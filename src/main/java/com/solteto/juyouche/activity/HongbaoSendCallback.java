/*
 * Handles the server reply after a red packet is submitted. On success it returns the new packet's
 * id and message to the caller and finishes. Every path, including network errors, failures and
 * parse errors, ends by hiding the progress shown at submit time.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.content.Intent;

import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 发送红包的返回
 *
 */
class HongbaoSendCallback implements com.solteto.juyouche.http.ApiCallback {
	final HongbaoChuanjianActivity activity;

	HongbaoSendCallback(HongbaoChuanjianActivity hongbaoChuanjianActivity) {
		activity = hongbaoChuanjianActivity;
	}

	@Override
	public void onNetworkError() {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.net_fault_text));
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(String response) {
		if (response != null) {
			try {
				JSONObject obj = new JSONObject(response);
				int status = obj.optInt("retcode");
				// The retcode chooses the branch: 1 is success, 401 makes the activity show its
				// token-expired handling, and any other value shows the server's retmsg as a
				// toast.
				if (status == 1) {
					// 成功
					String hongbaoId = obj.optString("awayid");
					String desc = activity.messageEdit.getText().toString();
					//红包留言
					if (desc.length() <= 0) {
						desc = "恭喜发财，大吉大利！";
					}

					// The extras are added to the intent that launched this activity, and that
					// intent is returned as the result.
					Intent intent = activity.getIntent();
					intent.putExtra("id", hongbaoId);
					intent.putExtra("desc", desc);
					//设置返回值
					activity.setResult(Activity.RESULT_OK, intent);

					activity.finish();

				} else if (status == 401) {
					activity.showTokenOut();
				} else {
					// 数据出错
					String msg = obj.optString("retmsg");
					CommonUtils.showToast(activity.mCtx, msg);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This also runs after finish and when the response is null, so the progress is hidden on
		// every path.
		activity.dismissProgress();
	}

	@Override
	public void onFailure(String error) {
		CommonUtils.showToast(activity.mCtx,
				activity.getString(R.string.request_false_msg));
		activity.dismissProgress();

	}

}
