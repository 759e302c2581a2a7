/*
 * Carries one entry's text fields through getters only; nothing in the class sets them, so they
 * can be filled only from outside, by deserialization or reflection.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * One banner or news entry; the text fields come from the server as strings.
 */
public class AdBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null for any field
	 * that is never filled.
	 */
	private String id = "";
	private String image = "";
	private String title = "";
	private String createtime = "";
	private String browse = "";
	private String comment = "";
	private String istop = "";

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getBrowse() {
		return browse;
	}

	public String getComment() {
		return comment;
	}

	public String getIstop() {
		return istop;
	}
}
