package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单的电子券。
 */
public class OrderResultVo$BillResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bill_no;
	private String bill_name;
	private String bill_pwd;
	private Integer order_product_count;
	private Date start_time;
	private Date end_time;

	public String getBill_no() {
		return bill_no;
	}
	public String getBill_name() {
		return bill_name;
	}
	public String getBill_pwd() {
		return bill_pwd;
	}
	public Integer getOrder_product_count() {
		return order_product_count;
	}
	public Date getStart_time() {
		return start_time;
	}
	public Date getEnd_time() {
		return end_time;
	}
}
