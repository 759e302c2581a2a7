/*
 * Holds only one member's photo string, read-only, defaulting to an empty string.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * 群成员
 */
public class GroupChengyuanBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String photo = "";// 头像

	public String getPhoto() {
		return photo;
	}
}
