/*
 * City entry for the scroller: getDisplayInfo returns nickName as the shown text, and
 * getItemForIndex returns fullName as the key used to index the item. Both values are set once in
 * the constructor.
 */
package com.xc.gfyyt.vo;

import com.xc.gfyyt.common.Scroller.DisplayItem;

/**
 * 城市列表项：中文名，及按拼音的索引名。
 */
public class CityItem implements DisplayItem {
	private String nickName;
	private String fullName;

	public CityItem(String nickName, String fullName) {
		this.nickName = nickName;
		this.fullName = fullName;
	}

	public String getNickName() {
		return nickName;
	}
	public String getFullName() {
		return fullName;
	}

	@Override
	public String getDisplayInfo() {
		return nickName;
	}
	@Override
	public String getItemForIndex() {
		return fullName;
	}
}
