/*
 * Handles the server reply to a logout request from SettingActivity. On retcode 1 it replaces the
 * app's user info with a fresh UserInfoBean, blanks the stored login values and resets
 * ChatHelper's login counters. It then opens MainActivity and finishes the settings screen. Other
 * retcodes, an empty result or a parse error change nothing on screen.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.R;
import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;

import org.json.JSONObject;

class LogoutCallback implements ApiCallback {
    final SettingActivity activity;

    LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.common_error_msg));
    }

    @Override
    public void onSuccess(String result) {
        if (!"".equals(result)) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int retcode = jsonObj.optInt("retcode");

                if (retcode == 1) {
                    activity.app.userInfo = new UserInfoBean();

                    activity.myShare.put("user_id", "");
                    activity.myShare.put("user_token", "");
                    activity.myShare.put("user_promcode", "");
                    // app_login is reset as a Boolean false, while the other keys are reset to
                    // empty strings.
                    activity.myShare.put("app_login", Boolean.valueOf(false));
                    activity.myShare.put("user_imid", "");
                    activity.myShare.put("user_pwd_md5", "");

                    ChatHelper.loginCount = 0;
                    ChatHelper.loggedIn = false;
                    // The activity's existing intent object is reused, so any extras already on it
                    // travel to MainActivity.
                    activity.intent.setClass(activity.mCtx, MainActivity.class);
                    activity.startActivity(activity.intent);
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        CommonUtils.showToast(activity.mCtx, activity.getString(R.string.common_net_error));
    }
}
