/*
 * Mirrors one series record read-only: int code, parent code and deletion flag, string name, group
 * and timestamps, with no setters, so deserialization or reflection fills it.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A series row as the server sends it for the bundled database.
 */
public class DBCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";
	private int parentcode = 0;
	private String groupname = "";
	private String createtime = "";
	private String updatetime = "";
	/**
	 * Stays 0 when never filled, like every int field here.
	 */
	private int ifdelete = 0;

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public int getParentcode() {
		return parentcode;
	}

	public String getGroupname() {
		return groupname;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public int getIfdelete() {
		return ifdelete;
	}
}
