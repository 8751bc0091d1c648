// Stand-in for the Baidu map SDK's RouteLine: a route's two ends and its steps.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteLine<T> {
	private final LatLng starting;
	private final LatLng terminal;
	private final List<T> steps;

	protected RouteLine(LatLng starting, LatLng terminal, List<T> steps) {
		this.starting = starting;
		this.terminal = terminal;
		this.steps = steps;
	}

	public LatLng getStarting() {
		return starting;
	}

	public LatLng getTerminal() {
		return terminal;
	}

	public List<T> getAllStep() {
		return steps;
	}
}
