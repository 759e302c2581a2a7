/*
 * Holds one purchase request together with the merchant who posted it, as a serializable bean with
 * getters and setters only. Its fields fall into three groups: the merchant's identity, the
 * request itself (name, price, colour, region, description, expiry) and the wanted car's
 * condition. Unlike CarDetailsBean, most condition fields here are free-text Strings rather than
 * int codes. The region is held both as one combined provinces string and as separate id/name
 * pairs. Fields without an initializer start as null (Strings) or 0 (ints), while the rest start
 * as "" or 0.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class QiuGouBean implements Serializable {
	private static final long serialVersionUID = 3332945391832026861L;
	private String merchantid = "";//商家id
	private String merchantname = "";//商家名称
	private String merchantphoto = "";//商家头像
	private String merchantimid = "";//环信id
	private String id = "";//id",
	private String name = "";//名称",
	/**
	 * price is a String, so it cannot be compared or sorted numerically without parsing.
	 */
	private String price = "";//价格",
	private String color = "";//颜色",
	/**
	 * provinces is one combined text field, separate from the provinceid, cityid and countyid
	 * pairs below, so setting one does not update the others.
	 */
	private String provinces = "";//省市",
	private String description = "";//描述",
	private int isexpire = 0;//是否过期 0否1是",
	private String phone = "";//电话",
	/**
	 * approvedStatus has no note beside it; it defaults to 0, and setApprovedStatus stores any
	 * int.
	 */
	private int approvedStatus = 0;
	private int renum = 0; //应聘数
	/**
	 * submitnum has no initializer, so it starts at 0 just like the explicitly zeroed renum.
	 */
	private int submitnum; // 求购回复数
	
	/**
	 * These region ids are Strings here, while CarDetailsBean keeps them as ints, so values moved
	 * between the two beans need converting, for example with Integer.parseInt.
	 */
	private String provinceid; //provinceid,
	private String provincename; //provincename,
	private String cityid; //cityid,
	private String cityname; //cityname,
	private String countyid; //countyid,
	private String countyname; //countyname,
	
	/**
	 * telephone is a separate field from phone above; the two setters are independent, so the
	 * fields can hold different numbers.
	 */
	private String telephone; //电话号码
	
	/**
	 * The condition fields from mileage to protect4s have no initializer, so they return null
	 * until set, unlike the "" defaults above; check for null before display.
	 */
	private String mileage ;//(行驶里程 上车上 mileage)
	private String carage; //( 车龄不用输  年限carage)
	/**
	 * hastransferfee holds text such as a no-fee label or an amount like 800, whereas
	 * CarDetailsBean stores a field of the same name as a 0/1 int.
	 */
	private String hastransferfee ;//(过户费	hastransferfee	 ==比如  无 或者 800)
	/**
	 * emissionstandard stays an int code, the same type as in CarDetailsBean, so it can be copied
	 * across without conversion.
	 */
	private int emissionstandard;// 排放标准emissionstandard",
	/**
	 * bigdestroy and protect4s hold label text of the forms noted beside them rather than int
	 * flags, so they cannot be copied into CarDetailsBean's int fields without mapping.
	 */
	private String bigdestroy ;//(大损情况	bigdestroy	==如：无|无 　轻微|轻微有 　重|重大)
	private String protect4s ; //(4S保养情况	protect4s	==如：未保养|否  　    全程保养|是)
	
	/**
	 * createtime is plain text with no format check, and "" means it was never set.
	 */
	private String createtime = "";//创建时间",
	
	public int getApprovedStatus() {
		return approvedStatus;
	}
	public String getBigdestroy() {
		return bigdestroy;
	}
	public String getCarage() {
		return carage;
	}
	public String getCityid() {
		return cityid;
	}
	public String getCityname() {
		return cityname;
	}
	public String getColor() {
		return color;
	}
	public String getCountyid() {
		return countyid;
	}
	public String getCountyname() {
		return countyname;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDescription() {
		return description;
	}
	public int getEmissionstandard() {
		return emissionstandard;
	}
	public String getHastransferfee() {
		return hastransferfee;
	}
	public String getId() {
		return id;
	}
	public int getIsexpire() {
		return isexpire;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getMerchantimid() {
		return merchantimid;
	}
	public String getMerchantname() {
		return merchantname;
	}
	public String getMerchantphoto() {
		return merchantphoto;
	}
	public String getMileage() {
		return mileage;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPrice() {
		return price;
	}
	public String getProtect4s() {
		return protect4s;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public String getProvincename() {
		return provincename;
	}
	public String getProvinces() {
		return provinces;
	}
	public int getRenum() {
		return renum;
	}
	public int getSubmitnum() {
		return submitnum;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setApprovedStatus(int approvedStatus) {
		this.approvedStatus = approvedStatus;
	}
	public void setBigdestroy(String bigdestroy) {
		this.bigdestroy = bigdestroy;
	}
	public void setCarage(String carage) {
		this.carage = carage;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setCountyid(String countyid) {
		this.countyid = countyid;
	}
	public void setCountyname(String countyname) {
		this.countyname = countyname;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEmissionstandard(int emissionstandard) {
		this.emissionstandard = emissionstandard;
	}
	public void setHastransferfee(String hastransferfee) {
		this.hastransferfee = hastransferfee;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsexpire(int isexpire) {
		this.isexpire = isexpire;
	}
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	public void setMerchantimid(String merchantimid) {
		this.merchantimid = merchantimid;
	}
	public void setMerchantname(String merchantname) {
		this.merchantname = merchantname;
	}
	public void setMerchantphoto(String merchantphoto) {
		this.merchantphoto = merchantphoto;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProtect4s(String protect4s) {
		this.protect4s = protect4s;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}
	public void setRenum(int renum) {
		this.renum = renum;
	}
	public void setSubmitnum(int submitnum) {
		this.submitnum = submitnum;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	
}
