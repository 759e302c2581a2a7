/*
 * Helps a screen get one cropped, size-limited JPEG from the camera or the gallery. The
 * constructor creates the cache directory and builds a bottom popup whose three buttons call back
 * into this object through the listener classes. openCamera and openGallery launch system
 * activities with request codes 257 and 258. cropTempImage crops the camera's temp_img.jpg and
 * startCrop crops a given uri; both use request code 259 and both write crop_img.jpg into the
 * cache directory. getScaledImagePath then reads that file, downsamples it to the size limits,
 * compresses it toward maxSizeKb and returns the path to use.
 */
package com.solteto.juyouche.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.widget.BottomPopWindow;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片选择帮助类
 *
 */
public class ImagePicker {
	private String tempImageName = "temp_img.jpg";//照片拍出来后文件的名字
	private String cropImageName = "crop_img.jpg";//裁剪后图片的名字
	private String zoomImageName = "zoom_img.jpg";
	private int maxSizeKb;//压缩到多大kb如果大于该值则进行压缩
	private int maxWidth = 0;//最大宽度
	private int maxHeight = 0;//最大高度
	private Activity activity = null;
	private File cacheDir = null;//图片缓存目录
	/**
	 * Package-private so the click listeners in this package can dismiss it.
	 */
	BottomPopWindow popWindow = null;//弹出的拍照或相机选择 控制器
	private Button cameraButton = null;//open camera click
	private Button galleryButton = null;//open gallery click
	private Button cancelButton = null;//cancel button
	/**
	 * Only 0 and 1 add aspect extras in applyCropAspect, so -1 or any other value leaves the crop
	 * free-form.
	 */
	private int aspectMode = -1;//裁剪的比例模式

	/**
	 * 图片选择构造函数
	 * @param activity 该图片所在页面
	 * @param maxWidth 最大宽度
	 * @param maxHeight 最大高度
	 * @param maxSizeKb 压缩到多大kb值
	 * @param aspectMode 裁剪的模式 0为正方形 1为横纵比为4/3的形状
	 */
	public ImagePicker(Activity activity, int maxWidth, int maxHeight, int maxSizeKb, int aspectMode) {
		this.activity = activity;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.maxSizeKb = maxSizeKb;
		this.aspectMode = aspectMode;
		// The directory may not exist on first use, and mkdirs also creates any missing parent
		// directories before files are written into it.
		this.cacheDir = StorageUtils.getOwnCacheDirectory(activity, Constants.imgCache);
		if(!this.cacheDir.exists()){
			this.cacheDir.mkdirs();
		}
		
		// Java runs field initializers before the constructor body, so the listener fields
		// declared further down are already non-null when the buttons are bound.
		this.initPopup();
	}
	
	/**
	  * @Description: 压缩并保存 Bitmap
	  * @return  string:目标文件的路径
	 */
	private String saveCompressedBitmap(Bitmap bp){
		String path = "";
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		int options = 100;
		// Integer division counts whole kilobytes: with maxSizeKb 200, a 205,000-byte stream
		// counts as 200 KB and is kept, while 205,824 bytes counts as 201 KB and is recompressed.
		if((stream.toByteArray().length / 1024) > this.maxSizeKb){
			// Quality drops by 10 per pass starting from 100, so at most nine recompressions run
			// (90 down to 10), and at quality 10 the loop stops even if the result is still over
			// the limit.
			while((stream.toByteArray().length / 1024) > this.maxSizeKb && options > 10){
				if(options > 10)
					options -= 10;
				stream.reset();
				bp.compress(Bitmap.CompressFormat.JPEG, options, stream); 
			}
			// Decoding checks that the bytes form an image; the file below is written from the raw
			// bytes, and zoomBp is only recycled.
			ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
			Bitmap zoomBp = BitmapFactory.decodeStream(inputStream, null, null);
			File f = null;
			if(zoomBp!= null){
				try {
					f = new File(cacheDir, this.zoomImageName);
					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
					bos.write(stream.toByteArray());
					bos.flush();
					bos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					zoomBp.recycle();
				}
			}
			path = f.getPath();
		}else{
			File f = new File(cacheDir, this.cropImageName);
			path = f.getPath();
		}
		return path;
	}
	
	/**设置裁剪的横纵比**/
	private void applyCropAspect(Intent intent){
		// Mode 0 asks for a square crop and mode 1 for 133:100; only one of the two ifs can match
		// because aspectMode holds a single value.
		if(this.aspectMode == 0){
			intent.putExtra("aspectX",1);
			intent.putExtra("aspectY",1);
		}
		if(this.aspectMode == 1){
			intent.putExtra("aspectX", 133);
			intent.putExtra("aspectY", 100);
		}
	}
	/**初始化拍照和图库选择按钮*/
	private void initPopup(){
		RelativeLayout re = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.pop_window, null);
		popWindow = new BottomPopWindow(activity, re);
		cameraButton = (Button) re.findViewById(R.id.camera_btn);
		cameraButton.setOnClickListener(this.cameraListener);
		galleryButton = (Button) re.findViewById(R.id.gallery_btn);
		galleryButton.setOnClickListener(this.galleryListener);
		cancelButton = (Button) re.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this.cancelListener);
	}
	
	/**打开相机*/
	View.OnClickListener cameraListener = new CameraClickListener(this);
	
	/**打开相册*/
	View.OnClickListener galleryListener = new GalleryClickListener(this);
	
	/**取消图片*/
	View.OnClickListener cancelListener = new CancelClickListener(this);
	
	/**关闭弹出窗口*/
	public void dismissPopup(){
		if(popWindow != null){
			popWindow.dismiss();
		}
	}
	/**显示拍照和图库选择按钮*/
	public void showPopup(View v){
		if(popWindow != null){
			popWindow.show(v);
		}
	}
	
	/**打开相机*/
	public void openCamera(){
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The output extra makes the camera write its full-size photo to temp_img.jpg, the file
		// cropTempImage reads; if the directory is missing, no target file is passed.
		if(cacheDir.exists()){
			intent.putExtra("output", Uri.fromFile(new File(cacheDir, this.tempImageName)));
		}
		activity.startActivityForResult(intent, 257);
	}
	/***
	 * @Description:打开图库，使用intent传递到系统的系统相册 
	 */
	public void openGallery(){
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 258);
	}
	/** 
	  * @Description: 拍完照后直接进行图片的裁剪 
	 */
	public void cropTempImage(){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(cacheDir, this.tempImageName)), "image/*");
		intent.putExtra("crop","true");
		applyCropAspect(intent);
		// The crop result goes to crop_img.jpg, the file getScaledImagePath reads afterwards.
		intent.putExtra("output", Uri.fromFile(new File(cacheDir, this.cropImageName)));
		intent.putExtra("outputFormat","JPEG");
		activity.startActivityForResult(intent, 259);
	}
	
	/**
	  * @Description: 缩放并压缩裁剪后的图片
	  * @return  压缩后图片的路径，裁剪文件不存在时为空串
	 */
	public String getScaledImagePath(){
		String uri = "";
		File f = new File(cacheDir, this.cropImageName);
		if(f.exists()){
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first decode fills only outWidth and outHeight without loading pixels; the flag
			// is then cleared so the second decode loads the image.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f.getPath(), opts);
			opts.inJustDecodeBounds = false;
			int w = opts.outWidth;
			int h = opts.outHeight;
			int scaler = 1;
			// The longer side sets the sample size: 3000x2000 with maxWidth 800 gives 3000/800 =
			// 3, and because the test is >=, a square image is checked against maxWidth.
			if(w >= h && w > this.maxWidth){
				scaler = opts.outWidth / this.maxWidth;
			}else if(w < h && h > this.maxHeight){
				scaler = opts.outHeight / this.maxHeight;
			}
			// The guard keeps inSampleSize at 1 or more whatever the division produced.
			opts.inSampleSize = scaler > 0 ? scaler : 1;
			Bitmap bitmap = BitmapFactory.decodeFile(f.getPath(), opts);
			uri = this.saveCompressedBitmap(bitmap);
		}
		return uri;
	}
	
	/**
	 * Sends the same crop request as cropTempImage, but for an image the caller supplies, and
	 * overwrites any earlier crop_img.jpg.
	 */
	public void startCrop(Uri uri){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop","true");
		applyCropAspect(intent);
		intent.putExtra("output", Uri.fromFile(new File(cacheDir, this.cropImageName)));
		intent.putExtra("outputFormat","JPEG");
		activity.startActivityForResult(intent, 259);
	}
}
