package com.solteto.juyouche.bean;

/**
 * A car brand of the bundled database for the brand picker: a code and name with its logo.
 */
public class FilterBrandBean extends CodeNameBean {

	private static final long serialVersionUID = 1L;
	/**
	 * An unset logo reads as an empty string, not null.
	 */
	private String logo = "";

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
