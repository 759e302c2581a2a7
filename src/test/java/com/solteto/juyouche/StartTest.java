package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.juyouche.activity.MainActivity;
import com.solteto.juyouche.activity.SplashActivity;
import com.solteto.juyouche.cache.FilterDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher's splash, then the home screen with the server's ads and cars.
 * It is also the README's start command, printing and saving each screen it reaches.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startsThroughSplashToHomeWithServerCars() throws Exception {
		SplashActivity splash = TestApp.open(SplashActivity.class);
		// The server's 64x48 start image is downloaded, decoded and shown in place of the bundled one.
		View splashBg = splash.findViewById(R.id.splash_bg);
		// The class runs in native graphics mode, so the downloaded bitmap is really decoded and
		// reports its own height.
		TestApp.waitFor(() -> ((BitmapDrawable) splashBg.getBackground()).getBitmap().getHeight() == 48);
		TestApp.show(splash);
		TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// The splash finishes itself once it has started the home screen.
		assertTrue(splash.isFinishing());

		MainActivity main = TestApp.next(splash);
		ListView cars = (ListView) main.findViewById(R.id.main_car_list);
		TestApp.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 3);
		TextView prompt = (TextView) main.findViewById(R.id.main_prompt_tv);
		TestApp.waitFor(() -> prompt.getText().length() > 0);
		TestApp.show(main);
		// None of the server's cars was listed today.
		assertEquals("今日新上架车源 0 辆", prompt.getText().toString());
		View first = cars.getAdapter().getView(0, null, cars);
		// The bundled database was imported at start.
		assertEquals(34, FilterDataManager.getInstance(main).getCodeNames().size());
		assertEquals("大众 朗逸 2018款 1.6L 自动舒适版", ((TextView) first.findViewById(R.id.car_name)).getText().toString());
	}
}
