/*
 * Read-only route insurance option holding a per-person per-day price; the price is exposed only
 * through getPrice, scaled by the trip length.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 线路保险。
 */
public class RouteInsurance implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long insurance_id;
	private String name;
	private String remarks;		// 保险说明
	private BigDecimal price;	// 每人每天价格

	public Long getInsurance_id() {
		return insurance_id;
	}
	public String getName() {
		return name;
	}
	public String getRemarks() {
		return remarks;
	}
	/**
	 * 按行程天数计价
	 */
	public BigDecimal getPrice(int dayNum) {
		// Multiplies the stored price by the number of days, e.g. 12.50 for 3 days gives 37.50;
		// BigDecimal is immutable, so the stored price is unchanged.
		return price.multiply(BigDecimal.valueOf(dayNum));
	}
}
