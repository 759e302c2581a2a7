// Stand-in for Umeng share (not the real SDK): content for Sina Weibo.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
