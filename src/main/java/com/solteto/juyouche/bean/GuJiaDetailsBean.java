/*
 * Gson maps the capitalised JSON keys onto these fields through the SerializedName annotations, so
 * the Java names can differ from the wire names; absent keys leave the fields null.
 */
package com.solteto.juyouche.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 估价结果：调用信息、新车指导价和收车(B2B)、卖车(B2C)的三种车况价格，单位万元
 */
public class GuJiaDetailsBean {

	@SerializedName("Msg")
	private String msg;
	@SerializedName("Msrp")
	private String msrp;
	@SerializedName("B2BPrices")
	private Prices b2bPrices;
	@SerializedName("B2CPrices")
	private Prices b2cPrices;

	public String getMsg() {
		return msg;
	}

	public String getMsrp() {
		return msrp;
	}

	public Prices getB2BPrices() {
		return b2bPrices;
	}

	public Prices getB2CPrices() {
		return b2cPrices;
	}

	/**
	 * 车况良好(A)、正常损耗(B)、车况较差(C)的价格
	 */
	public static class Prices {
		/**
		 * Without annotations Gson matches these fields by their own names, so the JSON keys must
		 * be exactly A, B and C; a missing key leaves its getter returning null.
		 */
		private String A;
		private String B;
		private String C;

		public String getA() {
			return A;
		}

		public String getB() {
			return B;
		}

		public String getC() {
			return C;
		}
	}
}
