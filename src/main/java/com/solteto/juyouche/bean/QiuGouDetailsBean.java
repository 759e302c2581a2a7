/*
 * Plain data holder for one detail record: each private field is read and written only through its
 * own getter and setter, with no validation or conversion. Prices, mileage, car age and dates are
 * kept as text, while brand, category, model, region, emission and approval values are ints. Unset
 * ints stay 0, unset booleans stay false and unset strings stay null, so callers that display text
 * must handle null.
 */
package com.solteto.juyouche.bean;

public class QiuGouDetailsBean {
	
	/**
	 * The numeric ids for brand, category, city, county, model and province each pair with a
	 * matching name string, and nothing in this class keeps an id consistent with its name.
	 */
	private int brand_id;
	private String brandname;
	private String createtime;
	private int category_id;
	private String categoryname;
	private int city_id;
	private String cityname;
	private String color;
	private int is_approved;
	private int county_id;
	private String countyname;
	private String description;
	private int emission_standard;
	private String first_time;
	/**
	 * id and merchant_id are strings while the other ids are ints, so any comparison with them
	 * needs the matching type.
	 */
	private String id;
	private String merchant_id;
	private int model_id;
	private String modelname;
	private int province_id;
	private String provincename;
	private String name;
	private String no;
	private String phone;
	/**
	 * mileage and car_age are plain text, so any unit or number format comes from whoever sets
	 * them.
	 */
	private String mileage;
	private String provinces;
	private String telephone;
	/**
	 * price, minprice and maxprice are separate strings that are never compared here, so parse
	 * them before any numeric use.
	 */
	private String price;
	private String minprice;
	private String maxprice;
	private String car_age;
	private boolean hastransferfee;
	private boolean protect4s;
	private boolean bigdestory;
	private boolean isexpire;
	

	/**
	 * Like the other boolean getters in this class, it uses a get prefix and returns false until
	 * its setter is called.
	 */
	public boolean getBigdestory() {
		return bigdestory;
	}
	public int getBrand_id() {
		return brand_id;
	}
	public String getBrandname() {
		return brandname;
	}
	public String getCar_age() {
		return car_age;
	}
	public int getCategory_id() {
		return category_id;
	}
	public String getCategoryname() {
		return categoryname;
	}
	public int getCity_id() {
		return city_id;
	}
	public String getCityname() {
		return cityname;
	}
	public String getColor() {
		return color;
	}
	public int getCounty_id() {
		return county_id;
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
	public int getEmission_standard() {
		return emission_standard;
	}
	/**
	 * Reads isexpire, whose setter is named setIsexpire rather than setExpire. Code that pairs
	 * accessors by name, such as JSON or bean mappers, therefore sees a read-only expire and a
	 * write-only isexpire.
	 */
	public boolean getExpire() {
		return isexpire;
	}
	public String getFirst_time() {
		return first_time;
	}
	public boolean getHastransferfee() {
		return hastransferfee;
	}
	public String getId() {
		return id;
	}
	/**
	 * is_approved is an int rather than a boolean, so an unset record reads 0, and no range is
	 * enforced.
	 */
	public int getIs_approved() {
		return is_approved;
	}
	public String getMaxprice() {
		return maxprice;
	}
	public String getMerchant_id() {
		return merchant_id;
	}
	public String getMileage() {
		return mileage;
	}
	public String getMinprice() {
		return minprice;
	}
	public int getModel_id() {
		return model_id;
	}
	public String getModelname() {
		return modelname;
	}
	public String getName() {
		return name;
	}
	public String getNo() {
		return no;
	}
	public String getPhone() {
		return phone;
	}
	public String getPrice() {
		return price;
	}
	public boolean getProtect4s() {
		return protect4s;
	}
	public int getProvince_id() {
		return province_id;
	}
	public String getProvincename() {
		return provincename;
	}
	public String getProvinces() {
		return provinces;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setBigdestory(boolean bigdestory) {
		this.bigdestory = bigdestory;
	}
	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}
	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
	public void setCar_age(String car_age) {
		this.car_age = car_age;
	}
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setCounty_id(int county_id) {
		this.county_id = county_id;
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
	public void setEmission_standard(int emission_standard) {
		this.emission_standard = emission_standard;
	}
	public void setFirst_time(String first_time) {
		this.first_time = first_time;
	}
	public void setHastransferfee(boolean hastransferfee) {
		this.hastransferfee = hastransferfee;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIs_approved(int is_approved) {
		this.is_approved = is_approved;
	}
	/**
	 * This is the only way to change the value that getExpire returns.
	 */
	public void setIsexpire(boolean isexpire) {
		this.isexpire = isexpire;
	}
	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}
	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}
	public void setModel_id(int model_id) {
		this.model_id = model_id;
	}
	public void setModelname(String modelname) {
		this.modelname = modelname;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProtect4s(boolean protect4s) {
		this.protect4s = protect4s;
	}
	public void setProvince_id(int province_id) {
		this.province_id = province_id;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
