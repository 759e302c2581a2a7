/*
 * Holds one group chat's id, logo, name and grouping data as a serializable bean with getters and
 * setters only.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

//群聊信息Bean
public class GroupBean implements Serializable {
	private static final long serialVersionUID = -2686837315491655901L;
	private String groupid = "";//id",
	private String logo = "";//img",
	private String name = "";//名称",
	/**
	 * hasgroup has no initializer, so it starts at 0; only the value 1 has a meaning given beside
	 * it.
	 */
	private int hasgroup; // 1 有群分组
	/**
	 * sort holds the first-letter key used to bucket groups and is "" until it is set.
	 */
	private String sort = ""; //首字母分组
	
	public String getGroupid() {
		return groupid;
	}
	public int getHasgroup() {
		return hasgroup;
	}
	public String getLogo() {
		return logo;
	}
	public String getName() {
		return name;
	}
	public String getSort() {
		return sort;
	}
	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}
	public void setHasgroup(int hasgroup) {
		this.hasgroup = hasgroup;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	
}
