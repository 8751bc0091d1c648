/*
 * Read-only membership card usage record. order_date is a boxed Long holding milliseconds, so new
 * Date(order_date) gives the date, and unboxing it throws NullPointerException when it is absent.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员卡消费记录。
 */
public class PosResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String supplier_name;
	private String handle_code;		// ticket=购票,verification=验证
	private BigDecimal discount;	// 优惠金额
	private Long order_date;		// 毫秒

	public String getSupplier_name() {
		return supplier_name;
	}
	public String getHandle_code() {
		return handle_code;
	}
	public BigDecimal getDiscount() {
		return discount;
	}
	public Long getOrder_date() {
		return order_date;
	}
}
