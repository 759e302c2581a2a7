/*
 * loadImage tags the view with the video path and queues a job; the job waits while paused, builds
 * a mini thumbnail, scales and center-crops it to an imageSize square, and posts it to the main
 * thread. setPaused(false) wakes every waiting job. The view's tag guards against showing a
 * thumbnail in a view that has since been given another path.
 */
package com.solteto.juyouche.chat.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 在后台线程取视频缩略图，缩放到格子大小后显示；暂停时等到恢复再取
 */
public class ImageFetcher {
	private final Resources resources;
	private final Handler handler = new Handler(Looper.getMainLooper());
	// 一个后台线程依次取图，不拦着应用退出
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ImageFetcher");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final Object pauseLock = new Object();
	private boolean paused = false;
	private int imageSize;

	public ImageFetcher(Resources resources, int imageSize) {
		this.resources = resources;
		this.imageSize = imageSize;
	}

	public void setImageSize(int size) {
		imageSize = size;
	}

	public void setPaused(boolean paused) {
		synchronized (pauseLock) {
			this.paused = paused;
			if (!paused) {
				pauseLock.notifyAll();
			}
		}
	}

	public void loadImage(final String path, final ImageView imageView) {
		imageView.setTag(path);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (pauseLock) {
					while (paused) {
						try {
							pauseLock.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
				}
				Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
				if (thumb == null) {
					return;
				}
				// Reads imageSize when the job runs, so a setImageSize call made after queuing
				// still applies.
				final Bitmap bitmap = ThumbnailUtils.extractThumbnail(thumb, imageSize, imageSize);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 格子已换成别的视频就不显示
						if (path.equals(imageView.getTag())) {
							imageView.setImageDrawable(new RecyclableDrawable(resources, bitmap));
						}
					}
				});
			}
		});
	}
}
