// Stand-in for Umeng share (not the real SDK): the share panel's platform list and order.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

public final class SocializeConfig {

	private List<SHARE_MEDIA> platforms = Arrays.asList();
	private List<SHARE_MEDIA> order = Arrays.asList();

	SocializeConfig() {
	}

	public void setPlatforms(SHARE_MEDIA... platforms) {
		this.platforms = Arrays.asList(platforms.clone());
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		this.order = Arrays.asList(order.clone());
	}

	/** The platform shown first on the panel: the first ordered one that is allowed, else the first allowed; null if none. */
	SHARE_MEDIA firstPlatform() {
		for (SHARE_MEDIA media : order) {
			if (platforms.contains(media)) {
				return media;
			}
		}
		return platforms.isEmpty() ? null : platforms.get(0);
	}
}
