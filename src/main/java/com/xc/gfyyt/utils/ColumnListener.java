/*
 * Receives the raw response text of a column request's outcome.
 */
package com.xc.gfyyt.utils;

public interface ColumnListener {
	void onSuccess(String content);

	void onFailure(String content);
}
