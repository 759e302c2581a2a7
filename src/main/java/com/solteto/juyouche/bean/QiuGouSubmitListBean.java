/*
 * Plain data holder for one entry of a submitted list, with one getter and one setter per field
 * and no logic. All text values, including price, mileage and approvedStatus, are strings that
 * stay null until set. submitstatus and isexpire are ints that default to 0.
 */
package com.solteto.juyouche.bean;

public class QiuGouSubmitListBean {
	
	/**
	 * approvedStatus is kept as a string, unlike the int status fields below, so status checks
	 * need a string comparison.
	 */
	private String approvedStatus;
	private String color;
	private String createtime;
	private String description;
	private String id;
	private String merchantid;
	/**
	 * merchantid, merchantimid, merchantphoto and merchantname are each set on their own, and none
	 * is derived from another.
	 */
	private String merchantimid;
	private String merchantphoto;
	private String merchantname;
	private String mileage;
	private String name;
	private String phone;
	private String price;
	private String provinces;
	private int submitstatus;
	/**
	 * isexpire is an int here but a boolean in QiuGouDetailsBean, so moving a value between the
	 * two needs an explicit conversion.
	 */
	private int isexpire;
	
	public String getApprovedStatus() {
		return approvedStatus;
	}
	
	public String getColor() {
		return color;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	/**
	 * Returns 0 until setIsexpire runs.
	 */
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
	public String getProvinces() {
		return provinces;
	}
	public int getSubmitstatus() {
		return submitstatus;
	}
	public void setApprovedStatus(String approvedStatus) {
		this.approvedStatus = approvedStatus;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDescription(String description) {
		this.description = description;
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
	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}
	public void setSubmitstatus(int submitstatus) {
		this.submitstatus = submitstatus;
	}
	

}
