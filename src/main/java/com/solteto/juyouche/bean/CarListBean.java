/*
 * Carries one listed car's fields read-only; most are strings, while the status is an int and the
 * combination price a double, so those two arrive already as numbers.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * One car of a car list.
 */
public class CarListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String carid = "";
	private String logo = "";
	/**
	 * Stays 0 when never filled, so an absent status cannot be told apart from a real 0.
	 */
	private int status = 0;
	private String carname = "";
	/**
	 * Held as a double, unlike the string price below; it stays 0 when never filled, so an absent
	 * value reads the same as a real zero.
	 */
	private double combinationprice = 0;
	private String price = "";
	private String firsttime = "";
	private String driverdistance = "";
	private String cityname = "";
	private String createtime = "";
	private String marks = "";

	public String getCarid() {
		return carid;
	}

	public String getLogo() {
		return logo;
	}

	public int getStatus() {
		return status;
	}

	public String getCarname() {
		return carname;
	}

	public double getCombinationprice() {
		return combinationprice;
	}

	public String getPrice() {
		return price;
	}

	public String getFirsttime() {
		return firsttime;
	}

	public String getDriverdistance() {
		return driverdistance;
	}

	public String getCityname() {
		return cityname;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getMarks() {
		return marks;
	}
}
