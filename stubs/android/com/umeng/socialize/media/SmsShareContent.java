// Stand-in for Umeng share (not the real SDK): content for SMS.
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
}
