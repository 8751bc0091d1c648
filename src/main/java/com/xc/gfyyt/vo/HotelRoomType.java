/*
 * Read-only room type record: name, photo addresses, normal and VIP prices, and bed, breakfast and
 * broadband values as integer codes. No setters exist, so the fields are filled by reflection or
 * deserialization.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 酒店房型。
 */
public class HotelRoomType implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long room_type_id;
	private String room_name;
	private List<String> photos;
	/**
	 * Compare prices with compareTo rather than equals, since BigDecimal equals also checks scale.
	 */
	private BigDecimal sale_price;
	private BigDecimal vip_sale_price;
	private Integer bed_type;		// 床型
	private Integer breakfast;		// 早餐
	private Integer broadband;		// 宽带

	public Long getRoom_type_id() {
		return room_type_id;
	}
	public String getRoom_name() {
		return room_name;
	}
	public List<String> getPhotos() {
		return photos;
	}
	public BigDecimal getSale_price() {
		return sale_price;
	}
	public BigDecimal getVip_sale_price() {
		return vip_sale_price;
	}
	public Integer getBed_type() {
		return bed_type;
	}
	public Integer getBreakfast() {
		return breakfast;
	}
	public Integer getBroadband() {
		return broadband;
	}
}
