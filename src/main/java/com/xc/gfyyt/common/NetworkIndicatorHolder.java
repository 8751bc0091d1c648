/*
 * Links a TagMarker object to its NetworkImageIndicatorView and adds no behaviour of its own.
 */
package com.xc.gfyyt.common;

final class NetworkIndicatorHolder
	implements TagMarker
{

	final NetworkImageIndicatorView owner;

	NetworkIndicatorHolder(NetworkImageIndicatorView owner)
	{
		super();
		this.owner = owner;
	}
}
