/*
 * Checks that PayResultParser returns the text inside the braces after resultStatus=, wherever
 * that key sits, including an empty string for empty braces, and null when that key, its closing
 * brace or the answer itself is missing.
 */
package com.xc.gfyyt.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The Alipay answer's status code.
 */
public class PayResultParserTest {

	static String status(String answer) {
		PayResultParser parser = new PayResultParser(answer);
		parser.parse();
		return parser.getResult();
	}

	@Test
	public void readsTheCodeBetweenTheStatusBraces() {
		assertEquals("9000", status("resultStatus={9000};memo={};result={out_trade_no=\"T1\"}"));
		assertEquals("6001", status("resultStatus={6001};memo={用户取消};result={}"));
		assertEquals("4000", status("memo={系统繁忙};resultStatus={4000};result={}"));
		assertEquals("", status("resultStatus={};memo={}"));
		assertNull(status("memo={resultStatus};result={}"));
		assertNull(status("resultStatus={8000"));
		assertNull(status(null));
	}
}
