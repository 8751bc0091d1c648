package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 订单的旅客。
 */
public class OrderResultVo$TouristerResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String mobile;
	private String id_card_number;
	private String id_card_type_str;	// 证件类型名称

	public String getName() {
		return name;
	}
	public String getMobile() {
		return mobile;
	}
	public String getId_card_number() {
		return id_card_number;
	}
	public String getId_card_type_str() {
		return id_card_type_str;
	}
}
