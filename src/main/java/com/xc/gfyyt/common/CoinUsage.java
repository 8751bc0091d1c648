/*
 * Holds one coin income or spending entry with getters only; the class sets no fields itself.
 */
package com.xc.gfyyt.common;

import java.io.Serializable;

/**
 * 悠游币收支记录。
 */
public class CoinUsage implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;			// 收支事项
	/**
	 * Kept as the raw string from the data.
	 */
	private String usage_time;
	private String usage_trade_no;	// 相关订单号
	private int usage_coin;			// 币数
	private int operation;			// 1获得,2消费,3过期,4退回

	public String getName() {
		return name;
	}
	public String getUsage_time() {
		return usage_time;
	}
	public String getUsage_trade_no() {
		return usage_trade_no;
	}
	public int getUsage_coin() {
		return usage_coin;
	}
	public int getOperation() {
		return operation;
	}
}
