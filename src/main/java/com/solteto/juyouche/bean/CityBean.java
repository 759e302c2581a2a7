package com.solteto.juyouche.bean;

import java.util.List;

/**
 * A city: its code and name, and its counties in the area file.
 */
public class CityBean extends CodeNameBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null, not empty, until filled; check before iterating.
	 */
	private List<CountyBean> countys = null;

	public List<CountyBean> getCountys() {
		return countys;
	}
}
