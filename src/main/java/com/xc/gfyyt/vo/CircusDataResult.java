/*
 * Read-only holder for one circus session's id and its start and end times, all plain strings with
 * no parsing. No constructor or setter assigns them, so they are filled by reflection or
 * deserialization.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 马戏场次。
 */
public class CircusDataResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String act_id;	// 场次ID
	private String begin;	// 开始时间
	private String end;		// 结束时间

	public String getAct_id() {
		return act_id;
	}
	public String getBegin() {
		return begin;
	}
	public String getEnd() {
		return end;
	}
}
