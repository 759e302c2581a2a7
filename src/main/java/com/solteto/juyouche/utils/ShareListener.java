/*
 * Receives share progress from the social SDK and reports it with toasts on the ShareManager's
 * activity; after a successful share to any platform but SMS it also notifies the ShareManager's
 * handler.
 */
package com.solteto.juyouche.utils;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareListener implements
		SnsPostListener {
			final ShareManager shareManager;

			ShareListener(ShareManager shareManager) {
			    this.shareManager = shareManager;
			  }
			
			/**
			 * 分享回调
			 */
			@Override
			public void onStart() {
				
				Toast.makeText(shareManager.activity, "分享开始", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// Only status 200 counts as success; any other code shows the failure toast,
				// whatever the platform.
				if (eCode == 200) {
					if (SHARE_MEDIA.SMS != platform){
						Toast.makeText(shareManager.activity, "分享成功", Toast.LENGTH_SHORT).show();
						// 发送分享成功消息到主handler中
						if (shareManager.handler != null) {
							// Only the message code 265 is sent, with no payload, and only when a
							// handler was given.
							shareManager.handler.sendEmptyMessage(265);
						}
					}
				} else {
					Toast.makeText(shareManager.activity, "分享失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
