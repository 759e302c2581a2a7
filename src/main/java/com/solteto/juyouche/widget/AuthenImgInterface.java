package com.solteto.juyouche.widget;

/**
 * 自定义图片上传接口
 * 
 * 
 */
interface AuthenImgInterface {

	/**
	 * 获取图片URL
	 * 
	 * @return 图片URL
	 */
	public String getImgUrl();

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题
	 */
	public void setTitle(String title);

	/**
	 * 是否必须
	 * 
	 * @param f
	 *            是|否
	 */
	public void isMustInput(boolean f);

	/**
	 * 设置默认显示图片
	 * 
	 * @param id
	 *            图片id
	 */
	public void setDefaultImg(int id);

	/**
	 * 重置展示内容
	 */
	public void reSetStatus();

	/**
	 * 显示URL图片至界面图片控件
	 * 
	 * @param url
	 *            图片URL
	 */
	public void setImgByUrl(String url);
}
