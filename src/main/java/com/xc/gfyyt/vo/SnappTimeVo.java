/*
 * Holds the current time and the flash-sale start and end times as raw strings. Nothing parses
 * them here, so callers must parse all three with one format before comparing.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 秒杀场次时间：服务器当前时间与场次起止时间。
 */
public class SnappTimeVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cur_time;
	private String start_time;
	private String end_time;

	public String getCur_time() {
		return cur_time;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
}
