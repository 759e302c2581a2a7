/*
 * Gson fills code from the JSON key Value and name from Text; both stay empty strings when absent.
 */
package com.solteto.juyouche.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 估价服务的省份或城市：编号和名称
 */
public class GuJiaProvince {

	@SerializedName("Value")
	private String code = "";
	@SerializedName("Text")
	private String name = "";

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
