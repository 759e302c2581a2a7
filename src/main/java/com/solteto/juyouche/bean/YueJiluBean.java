/*
 * Serializable record of four text values, each initialised to an empty string so that its getter
 * returns "" rather than null until it is set.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class YueJiluBean implements Serializable {

	/**
	 * Keep this id unchanged so that previously serialized records still deserialize.
	 */
	private static final long serialVersionUID = 555146915836855955L;
	private String content="";
	private String sum = "";
	private String sign = "";
	private String createtime="";
	
	public String getContent() {
		return content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getSign() {
		return sign;
	}
	public String getSum() {
		return sum;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}

}
