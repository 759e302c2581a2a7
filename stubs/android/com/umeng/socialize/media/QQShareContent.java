// Stand-in for Umeng share (not the real SDK): content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
