/*
 * Serializable bean returned after placing a trade: the trade id and number, a pay state, an
 * expiry value, the trade date as text and a system code.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

public class PlaceTradeResult implements Serializable{

	private static final long serialVersionUID = -2373442680351823493L;
	private Long trade_id;
	private String trade_no;
	private Integer pay_state;
	/**
	 * A boxed Long with no unit stated in this class; it is null when absent.
	 */
	private Long expTime;
	private String trade_date;

	private String system_code;    //0:成功，1:失败
	
	/**
	 * The code is a String, so compare it with the text "0", not the number 0.
	 */
	public String getSystem_code() {
		return system_code;
	}
	public void setSystem_code(String system_code) {
		this.system_code = system_code;
	}
	public Long getTrade_id() {
		return trade_id;
	}
	public void setTrade_id(Long trade_id) {
		this.trade_id = trade_id;
	}
	public String getTrade_no() {
		return trade_no;
	}
	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	public Integer getPay_state() {
		return pay_state;
	}
	public void setPay_state(Integer pay_state) {
		this.pay_state = pay_state;
	}
	public Long getExpTime() {
		return expTime;
	}
	public void setExpTime(Long expTime) {
		this.expTime = expTime;
	}
	public String getTrade_date() {
		return trade_date;
	}
	public void setTrade_date(String trade_date) {
		this.trade_date = trade_date;
	}
	
}
