/*
 * Serializable holder of a user's profile values, read and written through plain getters and
 * setters with no checks. Every string field starts as an empty string and every int and float
 * field starts at 0, so a fresh instance returns no null until a setter stores one.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

	/**
	 * This fixed serialization id lets previously serialized instances still load after compatible
	 * field changes, and changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4685012823068129773L;
	
	private String uid="";
	private String name="";
	private String photo="";
	/**
	 * approvetype, businesslicensestatus, newmessage and zizhi are int codes that start at 0, and
	 * no range is enforced on any of them.
	 */
	private int approvetype=0;
	private String address="";
	private String description="";
	private String images="";
	private String promcode="";
	private String rank="";
	private int businesslicensestatus=0;
	private String contacts="";
	private String contactnum="";
	/**
	 * level is the only float field, so a value like 4.5 keeps its fraction, while goldnum and
	 * dealnum are strings that must be parsed before any arithmetic.
	 */
	private float level=0;
	private String goldnum="";
	private String dealnum="";
	private int newmessage=0;
	private int zizhi=0;
	private String imid="";



	/**
	 * version has no initializer and relies on the Java default of 0, and it is serialized along
	 * with the other fields.
	 */
	private int version;

	public String getAddress() {
		return address;
	}

	
	public int getApprovetype() {
		return approvetype;
	}

	public int getBusinesslicensestatus() {
		return businesslicensestatus;
	}

	public String getContactnum() {
		return contactnum;
	}

	public String getContacts() {
		return contacts;
	}

	public String getDealnum() {
		return dealnum;
	}

	public String getDescription() {
		return description;
	}

	public String getGoldnum() {
		return goldnum;
	}

	public String getImages() {
		return images;
	}

	public String getImid() {
		return imid;
	}

	public float getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public int getNewmessage() {
		return newmessage;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPromcode() {
		return promcode;
	}

	public String getRank() {
		return rank;
	}

	public String getUid() {
		return uid;
	}

	public int getVersion() {
		return version;
	}

	public int getZizhi() {
		return zizhi;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	
	public void setApprovetype(int approvetype) {
		this.approvetype = approvetype;
	}

	public void setBusinesslicensestatus(int businesslicensestatus) {
		this.businesslicensestatus = businesslicensestatus;
	}

	public void setContactnum(String contactnum) {
		this.contactnum = contactnum;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setDealnum(String dealnum) {
		this.dealnum = dealnum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGoldnum(String goldnum) {
		this.goldnum = goldnum;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewmessage(int newmessage) {
		this.newmessage = newmessage;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPromcode(String promcode) {
		this.promcode = promcode;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * Passing null replaces the empty-string default, so later getUid calls return null.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setZizhi(int zizhi) {
		this.zizhi = zizhi;
	}

}
