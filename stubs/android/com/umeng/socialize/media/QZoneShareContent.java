// Stand-in for Umeng share (not the real SDK): content for QZone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
