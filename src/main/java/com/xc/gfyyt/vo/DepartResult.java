/*
 * Serializable bean for one departure entry: a product route id, a flag number, a gather time and
 * site, a return site, a sort value, a depart id and remarks. The ids and sort are boxed, so each
 * can be null when not supplied, and the times stay strings that are never parsed.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

public class DepartResult implements Serializable{
	private static final long serialVersionUID = 7257659004455041276L;
	private Long product_route_id;
	private String flag_no;
	private String gather_time;
	private String gather_site;
	private String goback_site;
	private Integer sort;
	private Long depart_id;
	private String remarks;
	
	public Long getProduct_route_id() {
		return product_route_id;
	}
	public void setProduct_route_id(Long product_route_id) {
		this.product_route_id = product_route_id;
	}
	public String getFlag_no() {
		return flag_no;
	}
	public void setFlag_no(String flag_no) {
		this.flag_no = flag_no;
	}
	/**
	 * Returned as the raw string; no time format is enforced.
	 */
	public String getGather_time() {
		return gather_time;
	}
	public void setGather_time(String gather_time) {
		this.gather_time = gather_time;
	}
	public String getGather_site() {
		return gather_site;
	}
	public void setGather_site(String gather_site) {
		this.gather_site = gather_site;
	}
	public String getGoback_site() {
		return goback_site;
	}
	public void setGoback_site(String goback_site) {
		this.goback_site = goback_site;
	}
	/**
	 * Returns the boxed value; unboxing a null sort into an int throws NullPointerException.
	 */
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public Long getDepart_id() {
		return depart_id;
	}
	public void setDepart_id(Long depart_id) {
		this.depart_id = depart_id;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
