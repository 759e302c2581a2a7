// Stand-in for Umeng share (not the real SDK): a share image from a URL or a drawable; nothing loads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, int drawableRes) {
	}
}
