/*
 * Carries the full detail of one car listing together with the merchant and broker who published
 * it, as a serializable bean with plain getters and setters. Each method touches only its own
 * field, so there is no shared state and no required call order; the bean is filled field by field
 * and read back the same way. String fields default to "", and numeric fields default to 0, except
 * protect4s, which starts at 1. Flag-like ints such as status, ifdelete and ifcollect use the 0/1
 * codes noted beside them, but no setter checks the range.
 */
package com.solteto.juyouche.bean;

import java.io.Serializable;

public class CarDetailsBean implements Serializable {
	/**
	 * The serialVersionUID is fixed so that serialized listings stay readable after recompiling.
	 */
	private static final long serialVersionUID = -3321791398313754671L;
	private String carid = "";// 车辆ID",
	private String merchantid = "";// 商家ID",
	private String pic = "";// 封面图样",
	private String enginepic = "";// 发动机图片",
	private String modelname = "";// 车系",
	/**
	 * brandid, categoryid, color, price, cartype, driverdistance and the region ids have no
	 * initializer, so they start at Java's default of 0 and an unset value cannot be told apart
	 * from a real 0.
	 */
	private int brandid;// 品牌ID",
	private String categoryname = "";// 车型名称",
	private int categoryid;// 车型ID",
	private String insidepic = "";// 内饰图片",
	private String dashboardpic = "";// 仪表盘图片",
	private String leftbeforepic = "";// 左前方图片",
	private String driverpic = "";// 驾驶证图片",
	private String phone = "";//电话",
	private String rightbackpic = "";// 右后方图片",
	private int hastransferfee = 0;// 过户费设置：0：无 1有",
	/**
	 * protect4s is the only flag here that defaults to 1 rather than 0, so a bean built without
	 * calling setProtect4s reports this flag as set.
	 */
	private int protect4s = 1;// 4S保养",
	private int bigdestroy = 0;// 大损情况 0：无 1有",
	private int status = 0;  // 状态  0：代发布 1：已发布
	private int emissionstandard = 0;// 排放标准",
	/**
	 * firsttime, createtime and the three expiry-time fields are kept as Strings with no parsing
	 * or format check here; "" means the value was never set.
	 */
	private String firsttime = "";// 首次上牌时间",
	private int approvetype = 0;//实名认证  0：未认证 1:个人 2:企业
	private String sidepic = "";// 侧方图片",
	private String createtime = "";// 车辆发布时间",
	private String compulsoryendtime = "";  // 交强险到期时间",
	private String provincename = "";// 销售所在省份",
	private String cityname = "";// 销售所在城市",
	/**
	 * color is an int code, and no colour name is held alongside it.
	 */
	private int color;// 车身颜色",
	private String countyname = "";// 销售所在地区",
	private String description = "";// 商家留言",
	private String brandname = "";// 品牌名称",
	/**
	 * carname and categoryname are separate fields, so setting one leaves the other unchanged.
	 */
	private String carname = "";// 车型名称",
	private String yearcheckendtime = "";// 年检到期时间",
	private String bussinessendtime = "";// 商业险到期时间",
	/**
	 * cartypename and cartype hold the car type as text and as an int; their setters are
	 * independent, so both must be updated to keep them consistent.
	 */
	private String cartypename = ""; // 车辆类型:SUV、MPV等
	private String marks = "";
	/**
	 * price and combinationprice are doubles, so a value such as 0.1 is not stored exactly and
	 * display rounding is up to the caller.
	 */
	private double price; // 价格
	private int cartype; // 车辆类型:SUV、MPV等
	/**
	 * driverdistance is in metres, so 1500.0 means 1.5 km; divide by 1000 before showing
	 * kilometres.
	 */
	private double driverdistance; // 当前经纪人与发布车辆的经纪人的直线距离，单位为米
	private int modelid;// 车系ID",
	private int provinceid;// 销售所在省份ID",
	private int cityid;// 销售所在城市ID",
	private int countyid;// 销售所在地区ID",
	private String uid = "";// 商家所属经纪人ID",
	private String merchantname = "";// 商家名称",
	private String merchantlogo = "";// 商家LOGO",
	/**
	 * zizhi uses the same 0/1/2 codes as CarBussBean, and setZizhi does not check them.
	 */
	private int zizhi = 0;//资质0无资质1:正式资质2:临时资质) 
	private String rank = "";//商家等级",
	/**
	 * level keeps the merchant grade as a float beside the String rank; the two are set
	 * separately.
	 */
	private float level = 0;//商家等级数字",
	private String address = "";
	private int ifdelete=0;//是否已经被删除0否1是
	private int ifcollect=0;//是否收藏0否1是
	private double combinationprice=0;//组合商品价格
	private String imid="";//环信id
	/**
	 * remark3 packs several image addresses into one comma-separated String:
	 * "a.jpg,b.jpg".split(",") gives two entries, while the "" default gives one empty entry, so
	 * check for "" before splitting.
	 */
	private String remark3="";//车辆图片地址，逗号分隔
	  
	public String getAddress() {
		return address;
	}
	public int getApprovetype() {
		return approvetype;
	}
	public int getBigdestroy() {
		return bigdestroy;
	}
	public int getBrandid() {
		return brandid;
	}
	public String getBrandname() {
		return brandname;
	}
	public String getBussinessendtime() {
		return bussinessendtime;
	}
	public String getCarid() {
		return carid;
	}
	public String getCarname() {
		return carname;
	}
	public int getCartype() {
		return cartype;
	}
	public String getCartypename() {
		return cartypename;
	}
	public int getCategoryid() {
		return categoryid;
	}
	public String getCategoryname() {
		return categoryname;
	}
	public int getCityid() {
		return cityid;
	}
	public String getCityname() {
		return cityname;
	}
	public int getColor() {
		return color;
	}
	public double getCombinationprice() {
		return combinationprice;
	}
	public String getCompulsoryendtime() {
		return compulsoryendtime;
	}
	public int getCountyid() {
		return countyid;
	}
	public String getCountyname() {
		return countyname;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDashboardpic() {
		return dashboardpic;
	}
	public String getDescription() {
		return description;
	}
	public double getDriverdistance() {
		return driverdistance;
	}
	public String getDriverpic() {
		return driverpic;
	}
	public int getEmissionstandard() {
		return emissionstandard;
	}
	public String getEnginepic() {
		return enginepic;
	}
	public String getFirsttime() {
		return firsttime;
	}
	public int getHastransferfee() {
		return hastransferfee;
	}
	public int getIfcollect() {
		return ifcollect;
	}
	public int getIfdelete() {
		return ifdelete;
	}
	public String getImid() {
		return imid;
	}
	public String getInsidepic() {
		return insidepic;
	}
	public String getLeftbeforepic() {
		return leftbeforepic;
	}
	public float getLevel() {
		return level;
	}
	public String getMarks() {
		return marks;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getMerchantlogo() {
		return merchantlogo;
	}
	public String getMerchantname() {
		return merchantname;
	}
	public int getModelid() {
		return modelid;
	}
	public String getModelname() {
		return modelname;
	}
	public String getPhone() {
		return phone;
	}
	public String getPic() {
		return pic;
	}
	
	public double getPrice() {
		return price;
	}
	
	public int getProtect4s() {
		return protect4s;
	}
	public int getProvinceid() {
		return provinceid;
	}
	public String getProvincename() {
		return provincename;
	}
	public String getRank() {
		return rank;
	}
	public String getRightbackpic() {
		return rightbackpic;
	}
	public String getSidepic() {
		return sidepic;
	}
	public int getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public String getYearcheckendtime() {
		return yearcheckendtime;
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
	public void setBigdestroy(int bigdestroy) {
		this.bigdestroy = bigdestroy;
	}
	public void setBrandid(int brandid) {
		this.brandid = brandid;
	}
	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
	public void setBussinessendtime(String bussinessendtime) {
		this.bussinessendtime = bussinessendtime;
	}
	public void setCarid(String carid) {
		this.carid = carid;
	}
	public void setCarname(String carname) {
		this.carname = carname;
	}
	public void setCartype(int cartype) {
		this.cartype = cartype;
	}
	public void setCartypename(String cartypename) {
		this.cartypename = cartypename;
	}
	public void setCategoryid(int categoryid) {
		this.categoryid = categoryid;
	}
	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
	public void setCityid(int cityid) {
		this.cityid = cityid;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setCombinationprice(double combinationprice) {
		this.combinationprice = combinationprice;
	}
	public void setCompulsoryendtime(String compulsoryendtime) {
		this.compulsoryendtime = compulsoryendtime;
	}
	public void setCountyid(int countyid) {
		this.countyid = countyid;
	}
	public void setCountyname(String countyname) {
		this.countyname = countyname;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDashboardpic(String dashboardpic) {
		this.dashboardpic = dashboardpic;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDriverdistance(double driverdistance) {
		this.driverdistance = driverdistance;
	}
	public void setDriverpic(String driverpic) {
		this.driverpic = driverpic;
	}
	public void setEmissionstandard(int emissionstandard) {
		this.emissionstandard = emissionstandard;
	}
	public void setEnginepic(String enginepic) {
		this.enginepic = enginepic;
	}
	public void setFirsttime(String firsttime) {
		this.firsttime = firsttime;
	}
	public void setHastransferfee(int hastransferfee) {
		this.hastransferfee = hastransferfee;
	}
	public void setIfcollect(int ifcollect) {
		this.ifcollect = ifcollect;
	}
	public void setIfdelete(int ifdelete) {
		this.ifdelete = ifdelete;
	}
	public void setImid(String imid) {
		this.imid = imid;
	}
	public void setInsidepic(String insidepic) {
		this.insidepic = insidepic;
	}
	public void setLeftbeforepic(String leftbeforepic) {
		this.leftbeforepic = leftbeforepic;
	}
	public void setLevel(float level) {
		this.level = level;
	}
	public void setMarks(String marks) {
		this.marks = marks;
	}
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	public void setMerchantlogo(String merchantlogo) {
		this.merchantlogo = merchantlogo;
	}
	public void setMerchantname(String merchantname) {
		this.merchantname = merchantname;
	}
	public void setModelid(int modelid) {
		this.modelid = modelid;
	}
	public void setModelname(String modelname) {
		this.modelname = modelname;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setProtect4s(int protect4s) {
		this.protect4s = protect4s;
	}
	public void setProvinceid(int provinceid) {
		this.provinceid = provinceid;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setRightbackpic(String rightbackpic) {
		this.rightbackpic = rightbackpic;
	}
	public void setSidepic(String sidepic) {
		this.sidepic = sidepic;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setYearcheckendtime(String yearcheckendtime) {
		this.yearcheckendtime = yearcheckendtime;
	}
	public void setZizhi(int zizhi) {
		this.zizhi = zizhi;
	}
	
	
	/**
	 * getRemark3 returns the raw comma-separated string unchanged; splitting it is left to the
	 * caller.
	 */
	public String getRemark3() {
		return remark3;
	}
	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}
}
