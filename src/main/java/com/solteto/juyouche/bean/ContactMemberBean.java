/*
 * Holds one address-book contact together with that contact's own profile, as a serializable bean
 * with getters and setters only. contact_name and contact_phone come from the address-book entry,
 * while name and photo describe the person's own profile, so the two names can differ.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class ContactMemberBean implements Serializable {
	private static final long serialVersionUID = -1384965060431581884L;
	/**
	 * contact_id has no initializer, so an unset bean reports 0.
	 */
	private int contact_id;// 通讯录id
	private String contact_name="";// 联系人名称
	private String contact_phone="";// 电话
	private String sortKey="";// 拼音
	private String merchantid="";// 商家id
	/**
	 * isfriend uses the 1/0 codes noted beside it, but setIsfriend stores any int unchecked.
	 */
	private int isfriend = 0;// 是否好友：1是，0不是
	
	private String name = "";//联系人自己的名称
	private String photo= "";//联系人自己的头像
	public int getContact_id() {
		return contact_id;
	}
	public String getContact_name() {
		return contact_name;
	}
	public String getContact_phone() {
		return contact_phone;
	}
	public int getIsfriend() {
		return isfriend;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getSortKey() {
		return sortKey;
	}
	public void setContact_id(int contact_id) {
		this.contact_id = contact_id;
	}
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}
	public void setIsfriend(int isfriend) {
		this.isfriend = isfriend;
	}
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	
	
	
}
