// Stand-in for the Baidu map SDK's WalkingRouteResult: empty route list unless error is NO_ERROR.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {
	private final List<WalkingRouteLine> routeLines;

	WalkingRouteResult(ERRORNO error, List<WalkingRouteLine> routeLines) {
		super(error);
		this.routeLines = routeLines;
	}

	public List<WalkingRouteLine> getRouteLines() {
		return routeLines;
	}
}
