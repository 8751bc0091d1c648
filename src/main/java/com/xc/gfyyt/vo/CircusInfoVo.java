/*
 * Serializable bean carrying circus-related values for an item: a circus flag, a price code, a
 * park time, a base category code and a region flag, each read and written through plain accessors
 * with no checks.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

public class CircusInfoVo  implements Serializable{ 

	/**
	 * 马戏马戏
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so an absent flag reads as null rather than 0; unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer has_circus;  //是否有马戏 1=有
	private String price_code;  	//价格代码
	private String park_time;  		//临近入园时间
	private String base_cate_code;  //大类代码
	/**
	 * Also boxed, so null, -1 and real values stay distinct when read back.
	 */
	private Integer chang_long_region; //是不是严寒高温区域"null": -1,
	
	
	public String getBase_cate_code() {
		return base_cate_code;
	}
	public void setBase_cate_code(String base_cate_code) {
		this.base_cate_code = base_cate_code;
	}
	public Integer getChang_long_region() {
		return chang_long_region;
	}
	public void setChang_long_region(Integer chang_long_region) {
		this.chang_long_region = chang_long_region;
	}
	public Integer getHas_circus() {
		return has_circus;
	}
	public void setHas_circus(Integer has_circus) {
		this.has_circus = has_circus;
	}
	public String getPark_time() {
		return park_time;
	}
	public void setPark_time(String park_time) {
		this.park_time = park_time;
	}
	public String getPrice_code() {
		return price_code;
	}
	public void setPrice_code(String price_code) {
		this.price_code = price_code;
	}
	
}
