package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.utils.CommonUtils;

class FilterResultHandler extends Handler {

    final QiuGouFilterResultActivity activity;

    FilterResultHandler(QiuGouFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                String no = (String) msg.obj;
                CommonUtils.callPhone(activity.mCtx, no);
                break;
            }
            case 1: {
                boolean isLogin = activity.myShare.getBoolean("app_login", false);
                if (isLogin) {
                    int id = (Integer) msg.obj;
                    if (activity.results.size() > 0) {
                        QiuGouBean q = activity.results.get(id);
                        String userId = q.getMerchantid();
                        String mUserId = activity.myShare.getString("user_id", "");
                        if (userId.equals(mUserId)) {
                            CommonUtils.showToast(activity.mCtx, "您不能和自己聊天");
                            break;
                        }
                        activity.intent.setClass(activity.mCtx, ChatActivity.class);
                        activity.intent.putExtra("chatType", 1);
                        activity.intent.putExtra("msg_type", 0);
                        activity.intent.putExtra("friend_imid", q.getMerchantimid());
                        activity.intent.putExtra("friend_name", q.getMerchantname());
                        activity.intent.putExtra("friend_photo", q.getMerchantphoto());
                        activity.intent.putExtra("friend_phone", q.getPhone());
                        activity.startActivity(activity.intent);
                    }
                } else {
                    activity.intent.setClass(activity.mCtx, LoginActivity.class);
                    activity.startActivity(activity.intent);
                }
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
