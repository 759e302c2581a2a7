/*
 * Holds one claim record: the claimer's photo, name, claim time and sum, all as Strings defaulting
 * to "". Nothing here parses the time or the amount.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class HonbaoLingquJiluBean implements Serializable {
	private static final long serialVersionUID = 555146915836855955L;
	private String photo= "";//头像
	private String name = "";//领取人名称,
	private String createtime ="";//领取时间,
	/**
	 * sum has no note and is a String like the others, so amounts must be parsed before they are
	 * added or compared.
	 */
	private String sum = "";
	
	public String getCreatetime() {
		return createtime;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getSum() {
		return sum;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	
}
