/*
 * Application subclass that sets up shared services once per process start: it stores the
 * activity-stack and filter-cache singletons, creates the preferences wrapper, configures the
 * image loader, location helper and push SDK, then starts the chat SDK. Chat setup runs only when
 * the current process name matches the package-name string resource, so secondary processes skip
 * it. The preferences wrapper must exist before initChat, since the chat options and the restored
 * user approval type are read from it.
 */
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

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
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

	/**
	 * Holds the ActivityStack singleton; it stays null until onCreate runs.
	 */
	public ActivityStack dataManager = null;

	public UserInfoBean userInfo = new UserInfoBean();
	
	private SharedPrefs preferences = null;
	
	public FilterDataManager dataCache = null;

	/**
	 * Scans the running processes for the given pid and returns that process's name only if the
	 * package manager can resolve it as an application. A failed lookup is printed and the scan
	 * continues. It returns null when no process matches.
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

		// A null name or any other process name, such as a separate service process, skips chat
		// init and only logs.
		if (processName != null && processName.equalsIgnoreCase(getString(R.string.app_package_name))) {
			EMChat.getInstance().init(this);
			
			EMChat.getInstance().setDebugMode(false);

			EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();

			chatOptions.setNotifyText(new NotifyTextProvider(this));

			chatOptions.setAcceptInvitationAlways(true);

			// Every flag defaults to true when it is unset. Sound and vibration also require the
			// master hx_notification flag: hx_notification false with hx_sound true gives no
			// sound.
			chatOptions.setNotificationEnable(preferences.getBoolean("hx_notification", true));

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
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		// The memory cache is 8388608 bytes, which is 8 MiB. LIFO ordering loads the most recently
		// requested images first. Denying multiple sizes keeps one decoded size per image in
		// memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.defaultDisplayImageOptions(options)
				.threadPriority(2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.threadPoolSize(5)
				.memoryCacheSize(8388608)
				.tasksProcessingOrder(
						QueueProcessingType.LIFO)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCache(new UnlimitedDiskCache(CommonUtils.getImageCacheDir(context)))
				.build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		dataManager = ActivityStack.getInstance();
		// Must be assigned before initChat below, which reads preferences and would fail on a null
		// field.
		preferences = new SharedPrefs(this);

		initImageLoader(getApplicationContext());
		
		new LocationHelper(this);
		
		dataCache = FilterDataManager.getInstance(getApplicationContext());

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		
		initChat();
		
		// Restores the stored approval type, defaulting to 0 when nothing has been saved.
		userInfo.setApprovetype(preferences.getInt("user_approve", 0));
	}
}
