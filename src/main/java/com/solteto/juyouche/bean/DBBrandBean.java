/*
 * Mirrors one brand record read-only, with int code and deletion flag and string name, letter,
 * timestamps and logo; it has no setters, so deserialization or reflection fills it.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A brand row as the server sends it for the bundled database.
 */
public class DBBrandBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";
	private String aleph = "";
	private String createtime = "";
	private String updatetime = "";
	/**
	 * Stays 0 when the record omits it, like the int code above.
	 */
	private int ifdelete = 0;
	private String logo = "";

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getAleph() {
		return aleph;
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

	public String getLogo() {
		return logo;
	}
}
