/*
 * Holder for the payment string, whose getData returns data as stored, null until set.
 */
package com.xc.gfyyt.pay;

/**
 * 支付信息接口的返回：data 为交给支付渠道的支付串。
 */
public final class PayResultMode {
	private String data;

	public String getData() {
		return data;
	}
}
