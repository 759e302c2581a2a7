// Stand-in for Umeng share (not the real SDK): content for Renren.
package com.umeng.socialize.media;

public class RenrenShareContent extends BaseShareContent {

	public void setAppWebSite(String url) {
	}
}
