/*
 * Mirrors one model record read-only with int code, parent code, year, car type and deletion flag
 * plus string name and timestamps; nothing in the class sets them, so deserialization or
 * reflection fills them.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A model row as the server sends it for the bundled database.
 */
public class DBModelBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";
	private int parentcode = 0;
	/**
	 * Defaults to 0, so a record without a year reads as year 0.
	 */
	private int year = 0;
	private int cartype = 0;
	private String createtime = "";
	private String updatetime = "";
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

	public int getYear() {
		return year;
	}

	public int getCartype() {
		return cartype;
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
