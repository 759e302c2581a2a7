// Stand-in for Umeng share (not the real SDK): opening the share panel completes at once through the
// listener, as a successful share (code 200) on the first configured platform. Nothing is sent anywhere.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

public final class UMSocialService {

	/** The code a listener reads as a successful share. */
	private static final int SUCCESS = 200;
	/** Reported when no platform is configured, so there is nothing to share on. */
	private static final int NO_PLATFORM = -1;

	private final SocializeConfig config = new SocializeConfig();

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent content) {
	}

	public void openShare(Activity activity, SnsPostListener listener) {
		SHARE_MEDIA platform = config.firstPlatform();
		listener.onStart();
		listener.onComplete(platform, platform != null ? SUCCESS : NO_PLATFORM, new SocializeEntity());
	}
}
