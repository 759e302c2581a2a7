/*
 * Holds one voucher's number, face value and title as Strings defaulting to "". sum stays text, so
 * it must be parsed before any arithmetic.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class DaijinquanBean implements Serializable {
	private static final long serialVersionUID = 555146915836855955L;
	private String voucherno = "";//代金券编号",
	private String sum = "";//代金券面值",
	private String title = "";//代金券名称",
	
	public String getSum() {
		return sum;
	}
	public String getTitle() {
		return title;
	}
	public String getVoucherno() {
		return voucherno;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setVoucherno(String voucherno) {
		this.voucherno = voucherno;
	}
	
	
}
