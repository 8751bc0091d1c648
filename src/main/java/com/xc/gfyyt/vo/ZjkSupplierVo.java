/*
 * ORMLite entity for the zjk_supplier table: a supplier with address, coordinates, hours,
 * pictures, texts, prices and an offer period. The offer list is not a column itself; only
 * favorablesStr is persisted, and getFavorables rebuilds the list from it on demand and keeps it
 * in the unpersisted favorables field. Most columns have getter and setter pairs, but app_rsurl
 * and ticket_guide have getters only, and the generated id has no accessor.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 商家（优惠景区）；favorables 以 JSON 串存于 favorablesStr。
 */
@DatabaseTable(tableName = "zjk_supplier")
public class ZjkSupplierVo implements Serializable {
	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true, unique = true)
	private Long id;
	@DatabaseField
	private Long supplier_id;
	@DatabaseField
	private String supplier_no;
	@DatabaseField
	private String supplier_name;
	@DatabaseField
	private Integer type_id;	// 类型 5000=优惠景区
	@DatabaseField
	private String province;
	@DatabaseField
	private String city;
	@DatabaseField
	private String address;
	/**
	 * One string, longitude first; split it on the comma to get the two numbers.
	 */
	@DatabaseField
	private String coordinate;	// 经度,纬度
	@DatabaseField
	private String phone_number;
	@DatabaseField
	private String office_hours;	// 营业时间
	@DatabaseField
	private Integer branch_count;	// 分店数
	@DatabaseField
	private String logo_rsurl;
	@DatabaseField
	private String app_rsurl;	// 列表图
	@DatabaseField
	private String pictures;
	@DatabaseField
	private String keyword;	// 关键字，逗号分隔
	@DatabaseField
	private String themes;
	@DatabaseField
	private String feature;
	@DatabaseField
	private String introduction;
	@DatabaseField
	private String favor_remark;	// 优惠说明
	@DatabaseField
	private String ticket_guide;	// 购票指南
	@DatabaseField
	private String traffic_info;	// 交通信息
	@DatabaseField
	private String scenic_product_name;
	/**
	 * Held as whole numbers in Long, unlike the BigDecimal prices in the other classes.
	 */
	@DatabaseField
	private Long scenic_average_price;	// 景区均价
	@DatabaseField
	private Long scenic_market_price;	// 景区门市价
	@DatabaseField
	private Date start_time;	// 优惠开始
	@DatabaseField
	private Date end_time;	// 优惠结束
	private List<String> favorables;	// 优惠列表
	/**
	 * JSON array text, e.g. ["A","B"], which getFavorables turns into a list of A and B.
	 */
	@DatabaseField
	private String favorablesStr;

	public Long getSupplier_id() {
		return supplier_id;
	}
	public void setSupplier_id(Long supplier_id) {
		this.supplier_id = supplier_id;
	}
	public String getSupplier_no() {
		return supplier_no;
	}
	public void setSupplier_no(String supplier_no) {
		this.supplier_no = supplier_no;
	}
	public String getSupplier_name() {
		return supplier_name;
	}
	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}
	public Integer getType_id() {
		return type_id;
	}
	public void setType_id(Integer type_id) {
		this.type_id = type_id;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCoordinate() {
		return coordinate;
	}
	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
	public String getOffice_hours() {
		return office_hours;
	}
	public void setOffice_hours(String office_hours) {
		this.office_hours = office_hours;
	}
	public Integer getBranch_count() {
		return branch_count;
	}
	public void setBranch_count(Integer branch_count) {
		this.branch_count = branch_count;
	}
	public String getLogo_rsurl() {
		return logo_rsurl;
	}
	public void setLogo_rsurl(String logo_rsurl) {
		this.logo_rsurl = logo_rsurl;
	}
	public String getApp_rsurl() {
		return app_rsurl;
	}
	public String getPictures() {
		return pictures;
	}
	public void setPictures(String pictures) {
		this.pictures = pictures;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getThemes() {
		return themes;
	}
	public void setThemes(String themes) {
		this.themes = themes;
	}
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getFavor_remark() {
		return favor_remark;
	}
	public void setFavor_remark(String favor_remark) {
		this.favor_remark = favor_remark;
	}
	public String getTicket_guide() {
		return ticket_guide;
	}
	public String getTraffic_info() {
		return traffic_info;
	}
	public void setTraffic_info(String traffic_info) {
		this.traffic_info = traffic_info;
	}
	public String getScenic_product_name() {
		return scenic_product_name;
	}
	public void setScenic_product_name(String scenic_product_name) {
		this.scenic_product_name = scenic_product_name;
	}
	public Long getScenic_average_price() {
		return scenic_average_price;
	}
	public void setScenic_average_price(Long scenic_average_price) {
		this.scenic_average_price = scenic_average_price;
	}
	public Long getScenic_market_price() {
		return scenic_market_price;
	}
	public void setScenic_market_price(Long scenic_market_price) {
		this.scenic_market_price = scenic_market_price;
	}
	public Date getStart_time() {
		return start_time;
	}
	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}
	public Date getEnd_time() {
		return end_time;
	}
	public void setEnd_time(Date end_time) {
		this.end_time = end_time;
	}
	public List<String> getFavorables() {
		// Parses only while nothing is cached and a string exists; after a successful parse, every
		// later call returns the same list instance.
		if (favorables == null && favorablesStr != null) {
			try {
				JSONArray array = new JSONArray(favorablesStr);
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getString(i));
				}
				// Assigned only after the whole loop, so a parse error partway leaves the cache
				// null and the next call tries again.
				favorables = list;
			} catch (JSONException e) {
				// favorablesStr 不是有效的 JSON 数组，保持为 null
			}
		}
		// null when favorablesStr is null or not a valid array.
		return favorables;
	}
	public void setFavorablesStr(String favorablesStr) {
		this.favorablesStr = favorablesStr;
	}
}
