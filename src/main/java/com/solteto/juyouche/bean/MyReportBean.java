/*
 * Mirrors one page of a list response: retcode and retmsg carry the result, totalrow and nextstart
 * carry the paging, and list holds the rows as ReportModel entries. Unlike the other beans, it is
 * not Serializable and its fields have no defaults, so every getter returns null until it is set.
 */
package com.solteto.juyouche.bean;

import java.util.List;

public class MyReportBean {
	
	
	
	
	private String retcode;
	private String retmsg;
	private String totalrow;
	/**
	 * nextstart is a String, so a caller fetching the next page must parse it or pass it back as
	 * text.
	 */
	private String nextstart;
	/**
	 * list stays null, not empty, until setList is called, so check for null before iterating.
	 */
	private List<ReportModel> list;

	public List<ReportModel> getList() {
		return list;
	}

	public String getNextstart() {
		return nextstart;
	}

	public String getRetcode() {
		return retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public String getTotalrow() {
		return totalrow;
	}

	public void setList(List<ReportModel> list) {
		this.list = list;
	}

	public void setNextstart(String nextstart) {
		this.nextstart = nextstart;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	public void setTotalrow(String totalrow) {
		this.totalrow = totalrow;
	}

	/**
	 * ReportModel is a non-static inner class, so each instance needs an enclosing MyReportBean,
	 * as in outer.new ReportModel(). All six of its fields are Strings that stay null until set,
	 * including status and createtime.
	 */
	public class ReportModel {

		private String id;
		private String cjdorderno;
		private String vin;
		private String plateno;
		private String createtime;
		private String status;

		public String getCjdorderno() {
			return cjdorderno;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getId() {
			return id;
		}

		public String getPlateno() {
			return plateno;
		}

		public String getStatus() {
			return status;
		}

		public String getVin() {
			return vin;
		}

		public void setCjdorderno(String cjdorderno) {
			this.cjdorderno = cjdorderno;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setPlateno(String plateno) {
			this.plateno = plateno;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setVin(String vin) {
			this.vin = vin;
		}

	}

}
