/*
 * Holds one broker's profile as a serializable bean with plain getters and setters and no other
 * logic. Every String field starts as "" and every number as 0, so a bean that was never filled
 * returns "" or 0 rather than null.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class CarBussBean implements Serializable {
	/**
	 * The serialVersionUID is fixed so that serialized copies stay readable after recompiling;
	 * changing it makes previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 555146915836855955L;
	private String id="";//经纪人id",
	private String logo="";//经纪人头像",
	private String name="";//经纪人昵称",
	private String rank="";//等级",
	/**
	 * level keeps the grade as a float beside the String rank, and nothing here keeps the two in
	 * step.
	 */
	private float level=0;//等级数字",
	private int approvetype = 0;//认证状态",
	private String phone="";//联系方式",
	/**
	 * setZizhi stores any int unchecked, so values outside the codes noted beside this field are
	 * kept as given.
	 */
	private int zizhi = 0;//0无资质1正式资质2临时资质",
	private String address="";//位置",
	/**
	 * dealnum and goldnum are counts held as Strings, so a caller must parse them before
	 * arithmetic and handle the "" default.
	 */
	private String dealnum="";//成交台数",
	private String goldnum="";//成交金币",
	private String addcardate="";//加车时间",
	private String cityname="";//城市",
	private String imid="";//环信id",
	private String sortkey="";//拼音
	
	
	public String getAddcardate() {
		return addcardate;
	}
	public String getAddress() {
		return address;
	}
	public int getApprovetype() {
		return approvetype;
	}
	public String getCityname() {
		return cityname;
	}
	public String getDealnum() {
		return dealnum;
	}
	public String getGoldnum() {
		return goldnum;
	}
	public String getId() {
		return id;
	}
	public String getImid() {
		return imid;
	}
	public float getLevel() {
		return level;
	}
	public String getLogo() {
		return logo;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getRank() {
		return rank;
	}
	public String getSortkey() {
		return sortkey;
	}
	public int getZizhi() {
		return zizhi;
	}
	/**
	 * Each setter assigns its argument directly, so passing null replaces the "" default and the
	 * matching getter then returns null.
	 */
	public void setAddcardate(String addcardate) {
		this.addcardate = addcardate;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setApprovetype(int approvetype) {
		this.approvetype = approvetype;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setDealnum(String dealnum) {
		this.dealnum = dealnum;
	}
	public void setGoldnum(String goldnum) {
		this.goldnum = goldnum;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImid(String imid) {
		this.imid = imid;
	}
	public void setLevel(float level) {
		this.level = level;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setSortkey(String sortkey) {
		this.sortkey = sortkey;
	}
	public void setZizhi(int zizhi) {
		this.zizhi = zizhi;
	}
	
	
	
}
