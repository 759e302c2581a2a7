package com.solteto.juyouche.bean;

/**
 * A car parameter the parameter picker can list by name.
 */
public class CarParamsBean {

	/**
	 * An unset name reads as an empty string, not null.
	 */
	private String name = "";

	public String getName() {
		return name;
	}
}
