/*
 * Holds the WeChat app id used for registration; buildPayRequest overwrites it from each server
 * reply.
 */
package com.xc.gfyyt.pay;

public final class WeChatConfig {

	public static String APP_ID = "YOUR_WECHAT_APP_ID";
}
