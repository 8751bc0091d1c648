/*
 * Declares an empty marker interface with no methods.
 */
package com.xc.gfyyt.common;

public interface TagMarker {
	
}
