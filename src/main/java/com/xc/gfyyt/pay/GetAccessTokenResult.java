/*
 * Carries only LocalRetCode, an enum of local result codes: OK, HTTP, JSON and other.
 */
package com.xc.gfyyt.pay;

public final class GetAccessTokenResult {

	// 本地返回码
	public enum LocalRetCode {
		ERR_OK, ERR_HTTP, ERR_JSON, ERR_OTHER
	};

}
