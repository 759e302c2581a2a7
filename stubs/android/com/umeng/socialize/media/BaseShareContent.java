// Stand-in for Umeng share (not the real SDK): what one platform would share; nothing reads it, so nothing is kept.
package com.umeng.socialize.media;

public abstract class BaseShareContent {

	public void setTitle(String title) {
	}

	public void setShareContent(String text) {
	}

	public void setShareImage(UMImage image) {
	}

	public void setTargetUrl(String url) {
	}
}
