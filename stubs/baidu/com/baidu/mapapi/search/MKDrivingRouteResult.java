// Stand-in for the Baidu map SDK's MKDrivingRouteResult: an empty driving route result.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
	public MKRoutePlan getPlan(int index) {
		return null;
	}

	public MKPlanNode getStart() {
		return null;
	}
}
