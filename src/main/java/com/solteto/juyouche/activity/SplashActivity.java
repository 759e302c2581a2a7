/*
 * Stores the screen width and height in myShare under the Constants display keys, reads the cached
 * splash image name, then requests the start image from the server with empty parameters. The
 * response goes to a SplashCallback built on this activity, and a SplashHandler built on it is
 * created with the activity.
 */
package com.solteto.juyouche.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.http.HttpManager;

/**
 * 启动页：显示服务器或缓存的启动图，两秒后进入首页
 */
public class SplashActivity extends BaseActivity {

	View rootView = null;
	Drawable splashDrawable = null;
	String cachedImageName = "";
	Handler handler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		rootView = findViewById(R.id.splash_bg);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		myShare.put(Constants.DISPLAY_WIDTH, dm.widthPixels);
		myShare.put(Constants.DISPLAY_HEIGHT, dm.heightPixels);

		// Empty when no name has been stored yet.
		cachedImageName = myShare.getString("SplashImageCacheName", "");
		HttpManager.getInstance(mCtx).get(mCtx, Constants.GETSTARTIMAGE_URL, new RequestParams(), new SplashCallback(this));
	}
}
