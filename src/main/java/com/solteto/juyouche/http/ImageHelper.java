package com.solteto.juyouche.http;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;

public class ImageHelper {

	private static ImageHelper instance = null;

	private static com.b.a.b.g imageLoader = null;

	private static d_2 displayOptions = null;

	public static ImageHelper configure(int defaultImage) {
		if (instance == null) {
			instance = new ImageHelper();
			
			imageLoader = com.b.a.b.g.a();
		}

		displayOptions = new f_2()
				.a(defaultImage)
				.b(defaultImage)
				.c(defaultImage).a(true)
				.a(com.b.a.b.a.e.IN_SAMPLE_INT).b(true)
				.c(true).a(Bitmap.Config.ARGB_4444)
				.c();
		return instance;
	}

	public void display(ImageView imageView, String imageUrl) {
		if (imageLoader != null && displayOptions != null) {
			imageLoader.a(imageUrl, imageView, displayOptions);
		}
	}
}
