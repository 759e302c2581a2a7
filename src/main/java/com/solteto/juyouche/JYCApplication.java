package com.solteto.juyouche;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.b.a.a.a.a.c;
import com.b.a.b.a.k;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g;
import com.b.a.b.h;
import com.b.a.b.j;
import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.cache.FilterDataManager;
import com.solteto.juyouche.http.ActivityStack;
import com.solteto.juyouche.http.LocationHelper;
import com.solteto.juyouche.http.SharedPrefs;
import com.solteto.juyouche.utils.CommonUtils;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

import java.util.List;

public class JYCApplication extends Application {

	public ActivityStack dataManager = null;

	public UserInfoBean userInfo = new UserInfoBean();
	
	private SharedPrefs preferences = null;
	
	public FilterDataManager dataCache = null;

	/**
	 * Returns the name of the running process with the given pid, or null if none matches. A
	 * matching entry whose name fails the application-info lookup is logged and the loop
	 * continues.
	 */
	private String getProcessName(int pid) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
		PackageManager pm = getPackageManager();
		for (RunningAppProcessInfo processInfo : infos) {
			if (processInfo.pid == pid) {
				try {
					ApplicationInfo info = pm.getApplicationInfo(processInfo.processName, PackageManager.GET_META_DATA);
					pm.getApplicationLabel(info);
					return processInfo.processName;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	private void initChat() {
		String processName = getProcessName(android.os.Process.myPid());

		// Chat setup runs only in the process whose name equals the app_package string. Other
		// processes started for the same app, such as a service process, also run onCreate and
		// skip it. A null name, when no running process matches this pid, takes the same skip
		// path.
		if (processName != null && processName.equalsIgnoreCase(getString(R.string.app_package))) {
			EMChat.getInstance().init(this);
			
			EMChat.getInstance().setDebugMode(false);

			EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();

			chatOptions.setNotifyText(new NotifyTextProvider(this));

			chatOptions.setAcceptInvitationAlways(true);

			chatOptions.setNotificationEnable(preferences.getBoolean("hx_notification", true));

			// Sound and vibration turn on only when the general hx_notification flag and their own
			// flag are both true. Every flag defaults to true when it is unset.
			chatOptions.setNoticeBySound(preferences.getBoolean("hx_notification", true)
					&& preferences.getBoolean("hx_sound", true));

			chatOptions.setNoticedByVibrate(preferences.getBoolean("hx_notification", true)
					&& preferences.getBoolean("hx_vibrate", true));

			chatOptions.setUseSpeaker(preferences.getBoolean("hx_speaker", true));

			chatOptions.setShowNotificationInBackgroud(preferences.getBoolean("hx_notification", true));

			chatOptions.setOnNotificationClickListener(new NotificationClickListener(this));
		} else {
			Log.e("HXChat", "enter the service process!");
		}
	}

	// Configures the shared image loader and its disk cache.
	public static void initImageLoader(Context context) {
		// Decodes bitmaps as RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
		d_2 options = new f_2()
				.a().b()
				.a(Bitmap.Config.RGB_565)
				.a(com.b.a.b.a.e.IN_SAMPLE_INT).c();
		h config = new j(
				context)
				.a(options)
				.b(2)
				.a()
				.a(new com.b.a.a.a.b.c())
				.a(5)
				.c(8388608)
				.a(
						k.LIFO)
				.a(new com.b.a.a.a.b.c())
				.a(new c(CommonUtils.getImageCacheDir(context)))
				.b();
		g.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		dataManager = ActivityStack.getInstance();
		// This must be set before initChat runs, since the chat options read their flags from it.
		preferences = new SharedPrefs(this);

		initImageLoader(getApplicationContext());
		
		new LocationHelper(this);
		
		dataCache = FilterDataManager.getInstance(getApplicationContext());

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		
		initChat();
		
		// Falls back to 0 when no "user_approve" value has been stored.
		userInfo.setApprovetype(preferences.getInt("user_approve", 0));
	}
}
