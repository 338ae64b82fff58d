// Stand-in for the Baidu map SDK's MKRoutePlan: a route plan with no routes.
package com.baidu.mapapi.search;

public class MKRoutePlan {
	public MKRoute getRoute(int index) {
		return null;
	}
}
