/*
 * Holds the same code, name, parent code and group name that DBCategoryBean carries, without its
 * timestamps and deletion flag, and has a setter for each so calling code can fill it field by
 * field.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A car series of the bundled database, grouped under its maker.
 */
public class FilterCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";
	/**
	 * Stays 0 until setParentCode is called.
	 */
	private int parentCode = 0;
	private String groupName = "";

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getParentCode() {
		return parentCode;
	}

	public void setParentCode(int parentCode) {
		this.parentCode = parentCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
