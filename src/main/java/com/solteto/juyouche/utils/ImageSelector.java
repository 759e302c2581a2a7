/*
 * Turns a camera photo or a gallery image into a scaled, size-limited JPEG in the cache directory,
 * with no crop step. A bottom popup offers camera, gallery or cancel; showPopupWithoutCamera hides
 * the camera button and rebinds the gallery button to a multiple-pick action. Each listener class
 * starts its activity and then dismisses the popup. getImagePath records whether the camera's temp
 * file is the source, resolves the file and hands it to getScaledImagePath, which downsamples it
 * and passes its EXIF rotation to saveBitmap. The useTempFile flag is shared state: saveBitmap
 * rotates only when it is true and the activity is in portrait.
 */
package com.solteto.juyouche.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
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
import java.io.IOException;

public class ImageSelector {
	private String tempImageName = "temp_img.jpg";//照片拍出来后文件的名字
	private String cropImageName = "crop_img.jpg";//裁剪后图片的名字
	private String zoomImageName = "zoom_img.jpg";
	private int maxSizeKb;//压缩到多大kb如果大于该值则进行压缩
	private int maxWidth = 0;
	private int maxHeight = 0;
	/**
	 * Package-private so SelectorMultiPickListener can start its activity through it.
	 */
	Activity activity = null;
	private File cacheDir = null;
	private File outputFile = null;
	BottomPopWindow popWindow = null;//弹出的拍照或相机选择控制器
	private Button cameraButton = null;//open camera click
	private Button galleryButton = null;//open gallery click
	private Button cancelButton = null;//cancel button
	private int aspectMode = -1;
	/**
	 * Set by each getImagePath call and read later by saveBitmap, so a direct getScaledImagePath
	 * call uses whatever the last getImagePath left here.
	 */
	private boolean useTempFile = false;
	
	
	public ImageSelector(Activity activity, int maxWidth, int maxHeight, int maxSizeKb, int aspectMode) {
		this.activity = activity;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.maxSizeKb = maxSizeKb;
		this.aspectMode = aspectMode;
		this.cacheDir = StorageUtils.getOwnCacheDirectory(activity, Constants.imgCache);
		if(!this.cacheDir.exists()){
			this.cacheDir.mkdirs();
		}
		this.initPopup();
	}
	
	/**
	 * 获取文件exif信息中的旋转角度
	 * @param filepath 图片文件路径
	 * @return 旋转角度，读取失败时为0
	 */
	public static int getExifRotation(String filepath) {
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(filepath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Orientations other than the three rotate tags, including flips and a missing tag,
			// yield 0; an unreadable file also yields 0 because the IOException is caught.
			switch(orientation){
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}


	private String compressBitmap(Bitmap bp,int degree){
		// Every call writes to zoom_img.jpg, so each result replaces the previous one.
		return saveBitmap(bp, degree,zoomImageName);
	}
	/**
	 * 保存bitmap图片为文件
	 * @param bp 要保存的图片
	 * @param degree 图片角度
	 * @param name 保存的文件名
	 * @return 保存后的文件路径，图片为空时为空串
	 */
	private String saveBitmap(Bitmap bp,int degree,String name){
		String path = "";
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// A failed decode gives a null bitmap, and returning the empty path here keeps compress
		// from being called on it.
		if(bp == null){
			return path;
		}
		bp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		int options = 100;
		if((stream.toByteArray().length / 1024) > this.maxSizeKb){
			// Quality steps down by 10 from 100 until the stream is at most maxSizeKb whole
			// kilobytes or quality reaches 10; e.g. 500 KB at quality 100 with a 200 KB limit
			// tries 90, 80 and so on.
			while((stream.toByteArray().length / 1024) > this.maxSizeKb && options > 10){
				if(options > 10)
					options -= 10;
				stream.reset();
				bp.compress(Bitmap.CompressFormat.JPEG, options, stream); 
			}
		}
		// The loop's bytes are decoded back into a bitmap so it can be rotated; the file is then
		// written by compressing again at quality 70, so its size is not the size the loop
		// measured.
		ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
		Bitmap zoomBp = BitmapFactory.decodeStream(inputStream, null, null);
		File f = null;
		if(zoomBp!= null){
			try {
				// Gallery images (useTempFile false) are not rotated here; a camera photo with
				// EXIF 90 taken while the activity is in portrait is turned by 90 degrees.
				if(useTempFile && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){//如果方向是竖向则竖向旋转
					Matrix matrix = new Matrix();
					matrix.setRotate(degree);
					zoomBp = Bitmap.createBitmap(zoomBp, 0, 0, zoomBp.getWidth(), zoomBp.getHeight(), matrix, true);
				}
				f = new File(cacheDir, name);
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
				zoomBp.compress(Bitmap.CompressFormat.JPEG, 70, bos);//压缩格式和清晰度
				bos.flush();
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
			    zoomBp.recycle();
			}
		}
		path = f.getPath();
		return path;
	}
	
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
	
	public String getScaledImagePath(File file){
		String uri = "";
		if(file.exists()){
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), opts);
			opts.inJustDecodeBounds = false;
			int w = opts.outWidth;
			int h = opts.outHeight;
			int scaler = 1;
			// A square image matches neither branch and is decoded at full size; 2000x3000 with
			// maxHeight 1000 gives 3000/1000 = 3.
			if(w > h && w > this.maxWidth){
				scaler = opts.outWidth / this.maxWidth;
			}else if(w < h && h > this.maxHeight){
				scaler = opts.outHeight / this.maxHeight;
			}
			opts.inSampleSize = scaler > 0 ? scaler : 1;
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
			// The rotation is read from the source file on disk and applied later in saveBitmap.
			uri = this.compressBitmap(bitmap, getExifRotation(file.getPath()));
		}
		return uri;
	}
	
	/**
	 * 选择图片方法入口
	 * @param useTempFile 是否使用拍照的临时文件
	 * @param uri 从图库选择的图片uri
	 * @return 压缩后图片的路径，文件不存在时为空串
	 */
	public String getImagePath(boolean useTempFile,Uri uri){
		String response = "";
		// Stored before getScaledImagePath runs, because saveBitmap reads it to decide whether to
		// rotate.
		this.useTempFile = useTempFile;
		if(this.useTempFile){
			outputFile = new File(cacheDir, this.tempImageName);
		}else{
			// A gallery uri is resolved to a File; a null result or a missing file leaves the
			// response empty.
			outputFile = CommonUtils.getFileFromUri(activity, uri);
		}
		if(outputFile!=null && outputFile.exists()){
			response = getScaledImagePath(outputFile);
		}
		return response;
	}
	
	View.OnClickListener cameraListener = new SelectorCameraListener(this);
	
	View.OnClickListener galleryListener = new SelectorGalleryListener(this);
	
	View.OnClickListener multiPickListener = new SelectorMultiPickListener(this);
	
	View.OnClickListener cancelListener = new SelectorCancelListener(this);
	
	/**关闭弹出窗口*/
	public void dismissPopup(){
		if(popWindow != null){
			popWindow.dismiss();
		}
	}
	/**显示拍照和图库选择按钮*/
	public void showPopupWithCamera(View v){
		if(popWindow != null){
			// The camera button and the gallery listener are both reset because
			// showPopupWithoutCamera changes them on the same shared popup.
			cameraButton.setVisibility(View.VISIBLE);
			galleryButton.setOnClickListener(galleryListener);
			popWindow.show(v);
		}
	}
	/**显示图库选择按钮不包含拍照*/
	public void showPopupWithoutCamera(View v){
		if(popWindow != null){
			// Hides the camera option and routes the gallery button to the multiple-pick listener
			// until showPopupWithCamera resets it.
			cameraButton.setVisibility(View.GONE);
			galleryButton.setOnClickListener(multiPickListener);
			popWindow.show(v);
		}
	}
	
	public void openCamera(){
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The output extra makes the camera write temp_img.jpg, the file getImagePath reads when
		// useTempFile is true.
		if(cacheDir.exists()){
			intent.putExtra("output", Uri.fromFile(new File(cacheDir, this.tempImageName)));
		}
		activity.startActivityForResult(intent, 257);
	}
	
	public void openGallery(){
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 258);
	}
	
	/**删除缓存目录中裁剪留下的临时图片（拍照原图和压缩图仍在读取上传，不删）*/
	public void clearTempFile(){
		new File(cacheDir, this.cropImageName).delete();
	}
	
	
}
