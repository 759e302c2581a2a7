/*
 * Handles both kinds of server reply for IdtyAuthenActivity and tells them apart by the activity's
 * step field. Step 0 is an image upload: its returned filename is shown in the slot chosen by
 * imageIndex. Step 1 is the final submission: it sets the user's approve type to 1 and closes the
 * activity. The caller must set step and imageIndex before sending the request, because the reply
 * carries neither.
 */
package com.solteto.juyouche.activity;

import org.json.JSONObject;

import com.solteto.juyouche.R;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.utils.CommonUtils;

class IdentityAuthCallback implements ApiCallback {
    final IdtyAuthenActivity activity;

    IdentityAuthCallback(IdtyAuthenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx,
                activity.getString(R.string.error_network));
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(String content) {
        JSONObject jObject;
        try {
            if (content != null) {
                jObject = new JSONObject(content);
                // retcode 1 means success; 401 calls showTokenOut, and other codes show retmsg.
                // Parse errors are only logged.
                int retCode = jObject.optInt("retcode");
                if (retCode == 1) {
                    switch (activity.step) {
                        case 0:
                            CommonUtils.showToast(activity.mCtx, "图片上传成功");
                            String uri = jObject.optString("filename");
                            // Index 0 is the ID card front, 1 the back and 2 the hand image; any
                            // other value leaves every slot unchanged.
                            switch (activity.imageIndex) {
                                case 0:
                                    activity.idCardFront.setImgByUrl(uri);
                                    break;
                                case 1:
                                    activity.idCardBack.setImgByUrl(uri);
                                    break;
                                case 2:
                                    activity.handImage.setImgByUrl(uri);
                                    break;
                            }
                            break;
                        case 1:
                            CommonUtils.showToast(activity.mCtx, "认证信息提交成功");
                            activity.app.userInfo.setApprovetype(1);
                            activity.finish();
                            break;
                    }
                } else if (retCode == 401) {
                    activity.showTokenOut();
                } else {
                    String retMsg = jObject.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every reply that reaches onSuccess, parse errors included, so the progress
        // indicator is closed each time.
        activity.dismissProgress();
    }

    @Override
    public void onFailure(String content) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.error_service));
        activity.dismissProgress();
    }
}
