/*
 * Receives the parsed Alipay result from PayHandler.
 */
package com.xc.gfyyt.pay;

public interface PayCallback {
	public void onResult(String result);
}
