/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package com.xc.gfyyt.common;

public interface ActionMarker {
	
}
