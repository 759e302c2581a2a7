package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A province or city of the bundled database: its code, name and first letter.
 */
public class CodeNameBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Until set, code is 0 and the texts are empty strings; the setters store whatever they get,
	 * null included.
	 */
	private int code = 0;
	private String name = "";
	private String aleph = "";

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

	public String getAleph() {
		return aleph;
	}

	public void setAleph(String aleph) {
		this.aleph = aleph;
	}
}
