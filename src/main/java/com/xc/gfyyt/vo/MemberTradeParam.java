/*
 * Serializable parameter bean for member trade requests: a trade id, a state, paging values and a
 * session id.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 会员交易参数
 *
 */
public class MemberTradeParam implements Serializable {

	private static final long serialVersionUID = 4198409084676657623L;
	private Long trade_id;
	private String state;
	private Integer page_no;
	/**
	 * Defaults to 10 per page, while page_no has no default and stays null until it is set.
	 */
	private Integer page_size=10;
	/**
	 * A null session id stays null; no check is made here.
	 */
	private String yooyo_sessid;
	public Long getTrade_id() {
		return trade_id;
	}
	public void setTrade_id(Long trade_id) {
		this.trade_id = trade_id;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Integer getPage_no() {
		return page_no;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public Integer getPage_size() {
		return page_size;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
	public String getYooyo_sessid() {
		return yooyo_sessid;
	}
	public void setYooyo_sessid(String yooyo_sessid) {
		this.yooyo_sessid = yooyo_sessid;
	}
	
}
