// Stand-in for Umeng share (not the real SDK): the share listener interface.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public final class SocializeListeners {

	private SocializeListeners() {
	}

	public interface SnsPostListener {
		void onStart();

		/** code 200 is a successful share. */
		void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
	}
}
