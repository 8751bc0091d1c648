/*
 * Serializable bean for a user's coin summary: a uuid, the usable coin total, an invalid total,
 * and a list of Coin entries that each pair an invalid amount with its invalid time.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 个币
 *
 */
public class CoinInfoDetail implements Serializable{
	
	private static final long serialVersionUID = -5161869072398171650L;

	private String uuid;
	/*
	 * 用户可用金币总数
	 * total_coin": 0,
	 */
	private Integer total_coin;
	
	/*
	 * total_invalid": 0,
	 * */
	private Integer total_invalid;
	
	/*
	 * invalid_list": [ { 金币失效情况
	 * "invalid_coin": 0, 金币失效情况
	 * "invalid_time": "" 金币失效时间
    }
]
	 * */
	private List<Coin> invalid_list;
	
	

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Integer getTotal_coin() {
		return total_coin;
	}

	public void setTotal_coin(Integer total_coin) {
		this.total_coin = total_coin;
	}

	public Integer getTotal_invalid() {
		return total_invalid;
	}

	public void setTotal_invalid(Integer total_invalid) {
		this.total_invalid = total_invalid;
	}

	
	/**
	 * Returns the stored list itself, not a copy, so caller edits show up here; it is null until
	 * set.
	 */
	public List<Coin> getInvalid_list() {
		return invalid_list;
	}

	public void setInvalid_list(List<Coin> invalid_list) {
		this.invalid_list = invalid_list;
	}

	/**
	 * Static nested, so it can be built and deserialized without an outer instance; it declares no
	 * serialVersionUID, so Java computes one from the class shape.
	 */
	public static class Coin implements Serializable{
		/*
		 * 无效金币
		 */
		private Integer invalid_coin;
		/**
		 * 失效时间
		 */
		private String invalid_time;
		
		public Integer getInvalid_coin() {
			return invalid_coin;
		}
		public void setInvalid_coin(Integer invalid_coin) {
			this.invalid_coin = invalid_coin;
		}
		/**
		 * The time is kept as text and is not parsed or checked here.
		 */
		public String getInvalid_time() {
			return invalid_time;
		}
		public void setInvalid_time(String invalid_time) {
			this.invalid_time = invalid_time;
		}
		
	}
}
