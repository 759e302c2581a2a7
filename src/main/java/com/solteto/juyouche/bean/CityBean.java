package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A city: its code and name.
 */
public class CityBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
