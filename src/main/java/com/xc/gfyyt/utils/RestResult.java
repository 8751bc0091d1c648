/*
 * Holds a server response with a flag, message, error code and payload.
 */
package com.xc.gfyyt.utils;

/**
 * 接口返回结果：ret_flag 为 1 表示成功，0 表示失败
 */
public class RestResult<T> {
	private Integer ret_flag;
	private String ret_msg;
	private String error_code;
	private T data;

	public boolean isSucceed() {
		// A missing ret_flag counts as failure, so isFailed is true for anything other than 1.
		return ret_flag != null && ret_flag.intValue() == 1;
	}

	public boolean isFailed() {
		return !isSucceed();
	}

	public Integer getRet_flag() {
		return ret_flag;
	}

	public String getRet_msg() {
		return ret_msg;
	}

	public String getError_code() {
		return error_code;
	}

	public T getData() {
		return data;
	}
}
