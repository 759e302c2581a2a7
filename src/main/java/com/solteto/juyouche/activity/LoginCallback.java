/*
 * Processes the login reply for LoginActivity. On retcode 1 it parses the user into app.userInfo,
 * saves the session fields in myShare, and then either starts the chat login, whose result arrives
 * on activity.imHandler, or finishes at once if chat is already logged in. Error codes show
 * retmsg. Network errors, failures and parse exceptions show a retry toast and close the progress
 * indicator.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.http.ApiCallback;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.utils.JsonUtils;

import org.json.JSONObject;

class LoginCallback implements ApiCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError() {
        activity.dismissProgress();
        CommonUtils.showToast(activity.mCtx, "网络异常，请重试");
    }

    @Override
    public void onSuccess(String content) {
        JSONObject jObject;
        try {
            // An empty reply is ignored and leaves the progress indicator showing.
            if (!"".equals(content)) {
                jObject = new JSONObject(content);
                int retCode = jObject.optInt("retcode");
                if (retCode == 1) {
                    activity.app.userInfo = JsonUtils.parseObject(
                            jObject, UserInfoBean.class);
                    // 保存信息到本地
                    activity.myShare.put("user_id", jObject.opt("uid"));
                    activity.myShare.put("user_token", jObject.opt("token"));
                    activity.myShare.put("user_imid", jObject.opt("imid"));
                    activity.myShare.put("user_promcode",
                            jObject.opt("promcode"));
                    // The password is stored locally as the MD5 of the typed text, and the same
                    // hash is passed as the chat login password.
                    String pwd = CommonUtils.md5(activity.passwordInput
                            .getText().toString());
                    activity.myShare.put("user_pwd_md5", pwd);
                    activity.myShare.put("app_login", Boolean.valueOf(true));
                    activity.myShare.put("user_contacts_phone",
                            activity.phoneInput.getText().toString());
                    activity.myShare.put("user_name", jObject.opt("name"));
                    activity.myShare.put("user_photo", jObject.opt("photo"));
                    activity.myShare.put("user_phone", activity.phoneInput
                            .getText().toString());
                    activity.myShare.put("user_rank", jObject.opt("rank"));
                    activity.myShare.put("user_approve",
                            Integer.valueOf(activity.app.userInfo.getApprovetype()));
                    // balance and goldnum are stored as strings; if either field is missing, opt
                    // returns null, toString throws, and the catch block treats the login as
                    // failed.
                    activity.myShare.put("user_jine",
                            jObject.opt("balance").toString());
                    activity.myShare.put("user_goldnum",
                            jObject.opt("goldnum").toString());
                    // When chat is not yet logged in, the progress indicator and the screen stay
                    // open until the chat login message arrives.
                    if (!ChatHelper.loggedIn) {
                        ChatHelper.login2(activity.app.userInfo.getImid(), pwd,
                                activity.imHandler);
                    } else {
                        activity.dismissProgress();
                        activity.finish();
                    }
                } else {
                    String retMsg = jObject.optString("retmsg");
                    CommonUtils.showToast(activity.mCtx, retMsg);
                    activity.dismissProgress();
                }
            }
        } catch (Exception e) {
            // Any exception here resets app_login to false, so a partly finished save does not
            // leave the app marked as logged in.
            e.printStackTrace();
            activity.myShare.put("app_login", Boolean.valueOf(false));
            activity.dismissProgress();
            CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
        }
    }

    @Override
    public void onFailure(String content) {
        activity.dismissProgress();
        CommonUtils.showToast(activity.mCtx, "请求失败，请重试");
    }
}
