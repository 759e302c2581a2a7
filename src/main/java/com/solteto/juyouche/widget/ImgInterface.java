package com.solteto.juyouche.widget;

import android.graphics.Bitmap;

/**
 * 自定义图片上传接口
 * 
 * 
 */
interface ImgInterface {

	/**
	 * 获取图片URL
	 * 
	 * @return ""：图片未上传;!=""图片已上传
	 */
	public String getImgUrl();

	/**
	 * 重置展示内容
	 */
	public void reSetStatus();

	/**
	 * 设置默认显示图片
	 * 
	 * @param id
	 *            图片id
	 */
	public void setDefaultImg(int id);

	/**
	 * 显示URL图片至界面图片控件
	 * 
	 * @param url
	 *            图片URL
	 */
	public void setImgByUrl(String url);

	/**
	 * 显示Bitmap图片至界面图片控件
	 * 
	 * @param bmp
	 *            Bitmap图片
	 */
	public void setImgBmp(Bitmap bmp);

	/**
	 * 标题设定
	 * 
	 * @param title
	 */
	public void setTitle(String title);

	/**
	 * 仅用户自己拍照看
	 * 
	 * @param f
	 *            true:提示不显示|false:提示显示
	 */
	public void onlyLook(boolean f);
}
