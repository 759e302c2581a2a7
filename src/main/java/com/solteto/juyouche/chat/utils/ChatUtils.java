/*
 * Gathers static helpers for chat screens: picking camera sizes for recording, checking the
 * platform version, and turning [ee_N] markers in text into inline drawable images.
 */
package com.solteto.juyouche.chat.utils;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天用到的小工具
 */
public class ChatUtils {

	// 表情在文字里写作 [ee_N]
	private static final Pattern EXPRESSION = Pattern.compile("\\[(ee_\\d+)\\]");

	/**
	 * 录像可用的尺寸；摄像头不单列录像尺寸时用预览尺寸
	 */
	public static List<Camera.Size> getSupportedVideoSizes(Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
		return sizes != null ? sizes : parameters.getSupportedPreviewSizes();
	}

	public static boolean isApi16Plus() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * 3.0 起有硬件加速，滑动时不必暂停加载缩略图
	 */
	public static boolean isBusy() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * 把文字里的 [ee_N] 显示成对应的表情图片
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		// Copies the text into a spannable so image spans can cover each marker's exact start and
		// end offsets.
		Spannable spannable = new SpannableString(text);
		Matcher matcher = EXPRESSION.matcher(text);
		// Each match is looked up as a drawable of exactly the captured name, so [ee_3] looks for
		// a drawable named ee_3.
		while (matcher.find()) {
			int id = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
			// getIdentifier returns 0 when no such drawable exists, so unknown markers stay as
			// plain text.
			if (id != 0) {
				spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
