/*
 * Holds one page of results with a total count, the next page number and a more-pages flag. It has
 * only getters, so its fields get their values through field reflection such as JsonHelper's Gson.
 */
package com.xc.gfyyt.utils;

import java.util.List;

/**
 * 分页结果
 */
public class Page<T> {
	private long totalCount;
	private int nextPage;
	private boolean hasNext;
	private List<T> result;

	public long getTotalCount() {
		return totalCount;
	}

	public int getNextPage() {
		return nextPage;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public List<T> getResult() {
		return result;
	}
}
