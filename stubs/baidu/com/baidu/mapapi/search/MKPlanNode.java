// Stand-in for the Baidu map SDK's MKPlanNode: a route start or end, only its point.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public GeoPoint pt;
}
