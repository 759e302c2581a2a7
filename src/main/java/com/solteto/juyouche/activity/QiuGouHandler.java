/*
 * Handles messages from QiuGouActivity. Message what 0 dials the phone number carried in obj.
 * Message what 1 opens a chat with the merchant at the list position carried in obj, or the login
 * screen when the app_login flag is not set.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.bean.QiuGouBean;
import com.solteto.juyouche.utils.CommonUtils;

class QiuGouHandler extends Handler {
	final QiuGouActivity activity; // 外部对象

	QiuGouHandler(QiuGouActivity qiuGouActivity) {
		activity = qiuGouActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: // 拨打电话
				String tipMsg = (String) msg.obj;
				CommonUtils.callPhone(activity, tipMsg);
				break;
				
			case 1: // 请求和商家聊天
				boolean isLogin = activity.myShare.getBoolean("app_login",false);
				if (isLogin) {
					// obj carries the row position as an Integer, which is used directly as the
					// index into qiuGouList.
					int merchant = (Integer) msg.obj;
					if (activity.qiuGouList.size() > 0) {
						QiuGouBean meMerchant = activity.qiuGouList.get(merchant);
						// Compares the merchant id with the stored user_id so that users are
						// stopped from chatting with their own listing.
						if (meMerchant.getMerchantid().equals(
								activity.myShare.getString("user_id", ""))) { // 不能和自己聊天
							CommonUtils.showToast(activity.mCtx, "您不能和自己聊天");
						} else {
							// 聊天
							activity.intent.setClass(activity.mCtx, ChatActivity.class);
							activity.intent.putExtra("chatType", 1);
							activity.intent.putExtra("msg_type", 0);
							activity.intent.putExtra("friend_imid",	meMerchant.getMerchantimid()); // 好友IMID
							activity.intent.putExtra("friend_name",	meMerchant.getMerchantname()); // 好友名称
							activity.intent.putExtra("friend_photo", meMerchant.getMerchantphoto()); // 好友头像
							activity.intent.putExtra("friend_phone",meMerchant.getPhone()); // 好友电话
							activity.startActivity(activity.intent);
						}
					}
				} else { // 未登录
					activity.intent.setClass(activity.mCtx, LoginActivity.class);
					activity.startActivity(activity.intent);
				}
				break;
		}
		super.handleMessage(msg);
	}
}
