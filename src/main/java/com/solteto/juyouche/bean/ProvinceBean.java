package com.solteto.juyouche.bean;

import java.util.List;

/**
 * A province of the area file with its cities.
 */
public class ProvinceBean extends CodeNameBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until filled; check before iterating over cities.
	 */
	private List<CityBean> citys = null;

	public List<CityBean> getCitys() {
		return citys;
	}
}
