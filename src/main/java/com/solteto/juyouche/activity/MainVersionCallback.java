/*
 * Reads the server's app version, description and download URL into MainActivity and decides
 * whether to show an update notice. The notice is skipped when the server version is not above the
 * code stored as app_cancle_version_code, which defaults to 0.
 */
package com.solteto.juyouche.activity;

import android.content.pm.PackageInfo;

import com.solteto.juyouche.http.ApiListener;

import org.json.JSONObject;

class MainVersionCallback implements ApiListener {
	final MainActivity activity;

	MainVersionCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onNetworkError() {
	}

	@Override
	public void onHttpError(int httpStatus, String message) {
	}

	@Override
	public void onSuccess(String response) {
		try {
			if (response != null) {
				JSONObject obj = new JSONObject(response);
				int code = obj.optInt("retcode");
				if (code == 1) {
					// getInt and getString throw if appver, appdesc or downloadurl is missing.
					// Such a reply lands in the catch block, and no notice appears.
					activity.serverVersionCode = obj.getInt("appver");
					final String descriptions = obj.getString("appdesc");
					activity.downloadUrl = obj.getString("downloadurl");
					int cancelVersion = activity.myShare.getInt(
							"app_cancle_version_code", 0);
					if (activity.serverVersionCode > cancelVersion) {
						PackageInfo pinfo = activity.mCtx
								.getPackageManager().getPackageInfo(
										activity.mCtx
												.getPackageName(), 0);
						String version = pinfo.versionName;
						int versionCode = pinfo.versionCode;
						// hasNewVersion is true only when the server code exceeds the installed
						// versionCode and the URL is non-empty. For example, server 12 with
						// installed 12 gives false, yet showUpdateNotice is still called.
						if (activity.serverVersionCode <= versionCode
								|| "".equals(activity.downloadUrl)) {
							activity.hasNewVersion = false;
						} else {
							activity.hasNewVersion = true;
						}
						activity.showUpdateNotice();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
