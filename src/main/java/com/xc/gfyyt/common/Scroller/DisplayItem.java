/*
 * Implemented by the entries that ScrollerAdapter groups into sections.
 */
package com.xc.gfyyt.common.Scroller;

/**
 * 可索引列表中的一项：显示文字，及决定其所在字母分组的索引文字。
 */
public interface DisplayItem {
	String getDisplayInfo();

	String getItemForIndex();
}
