/*
 * Declares a single callback for types that can refresh on request.
 */
package com.xc.gfyyt.common;

public interface Refreshable {

	public void onRefresh();
}
