// Stand-in for Umeng share (not the real SDK): the entity handed to a share listener; it carries nothing.
package com.umeng.socialize.bean;

public final class SocializeEntity {
}
