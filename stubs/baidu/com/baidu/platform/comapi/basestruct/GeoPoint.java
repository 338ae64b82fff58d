// Stand-in for the Baidu map SDK's GeoPoint: a point in micro-degrees; nothing reads it back.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
	public GeoPoint(int latitudeE6, int longitudeE6) {
	}
}
