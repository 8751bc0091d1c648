package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单的酒店入住信息。
 */
public class OrderResultVo$HotelResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String hotel_name;
	private String room_type_name;
	private String people_names;	// 入住人
	private Date check_in_time;
	private Date check_out_time;
	private Integer night_num;

	public String getHotel_name() {
		return hotel_name;
	}
	public String getRoom_type_name() {
		return room_type_name;
	}
	public String getPeople_names() {
		return people_names;
	}
	public Date getCheck_in_time() {
		return check_in_time;
	}
	public Date getCheck_out_time() {
		return check_out_time;
	}
	public Integer getNight_num() {
		return night_num;
	}
}
