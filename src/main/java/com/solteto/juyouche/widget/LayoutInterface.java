package com.solteto.juyouche.widget;

/**
 * Contract for a text cell. The int arguments of setBgColor and setTvColor are colour values, not
 * resource ids.
 */
interface LayoutInterface {

	/**
	 * 设置TextView的名称
	 * 
	 * @param name
	 *            名称
	 */
	public void setName(String name);

	/**
	 * 设置view的背景色
	 * 
	 * @param id
	 *            颜色值
	 */
	public void setBgColor(int id);

	/**
	 * 设置TextView文字色
	 * 
	 * @param id
	 *            颜色值
	 */
	public void setTvColor(int id);

	/**
	 * 获取此View显示文字
	 * 
	 * @return 文字内容
	 */
	public String getText();
}
