package com.solteto.juyouche.bean;

/**
 * A county of the area file: its code and name.
 */
public class CountyBean extends CodeNameBean {

	/**
	 * Adds no fields; declares its own serialVersionUID since it is serializable through
	 * CodeNameBean.
	 */
	private static final long serialVersionUID = 1L;
}
