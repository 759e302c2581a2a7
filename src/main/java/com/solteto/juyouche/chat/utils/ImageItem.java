/*
 * Plain mutable holder whose public fields callers set directly.
 */
package com.solteto.juyouche.chat.utils;

/**
 * 设备上的一个视频：路径、大小（字节）、时长（毫秒）
 */
public class ImageItem {
	public String path;
	public long size;
	public int duration;
}
