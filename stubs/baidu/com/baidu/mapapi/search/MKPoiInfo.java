// Stand-in for the Baidu map SDK's MKPoiInfo: one POI, only its point.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public GeoPoint pt;
}
