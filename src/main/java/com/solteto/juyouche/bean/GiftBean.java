/*
 * Carries one gift's fields read-only as strings, so price and rank must be parsed before any
 * arithmetic or comparison; each defaults to an empty string when never filled.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * 礼品：价格为金币数，rank 为兑换所需等级，content 为礼品介绍页面
 */
public class GiftBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id = "";
	private String name = "";
	private String image = "";
	private String price = "";
	private String rank = "";
	private String brief = "";
	private String content = "";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public String getPrice() {
		return price;
	}

	public String getRank() {
		return rank;
	}

	public String getBrief() {
		return brief;
	}

	public String getContent() {
		return content;
	}
}
