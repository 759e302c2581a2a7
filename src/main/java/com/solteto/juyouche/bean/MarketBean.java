package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * 二手车市场
 */
public class MarketBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All fields start as empty strings, so an unset phone or address reads as "" and not null.
	 */
	private String id = "";//市场id
	private String name = "";//市场名称
	private String logo = "";//市场图片
	private String phone = "";//联系电话
	private String address = "";//地址

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}
}
