// Part of the in-process stand-in for the Easemob chat SDK (not the real SDK).
// TextFormater: a byte count as text ("512B", "1.50KB", "2.00MB", "1.00GB").
package com.easemob.util;

import java.util.Locale;

public class TextFormater {

	public static String getDataSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		if (size < 1024L * 1024) {
			return String.format(Locale.US, "%.2fKB", size / 1024.0);
		}
		if (size < 1024L * 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
		}
		return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
	}
}
