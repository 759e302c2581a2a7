/*
 * Orders sizes for sorting; for example 640x480 comes before 320x720 because height 480 is below
 * 720, and width only breaks ties between equal heights.
 */
package com.solteto.juyouche.chat.utils;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * 摄像头尺寸从小到大：先比高，再比宽
 */
public class CameraSizeComparator implements Comparator<Camera.Size> {

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		if (lhs.height != rhs.height) {
			return lhs.height - rhs.height;
		}
		return lhs.width - rhs.width;
	}
}
