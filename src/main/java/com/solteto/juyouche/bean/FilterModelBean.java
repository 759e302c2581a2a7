/*
 * Holds the code, name, parent code, year and car type that DBModelBean carries, without its
 * timestamps and deletion flag, and exposes a setter for each so it can be filled field by field.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

/**
 * A car model of the bundled database, under its series.
 */
public class FilterModelBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code = 0;
	private String name = "";
	private int parentCode = 0;
	/**
	 * This and the car type below stay 0 until their setters run, so an unset year or car type
	 * reads as 0.
	 */
	private int year = 0;
	private int carType = 0;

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

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getCarType() {
		return carType;
	}

	public void setCarType(int carType) {
		this.carType = carType;
	}
}
