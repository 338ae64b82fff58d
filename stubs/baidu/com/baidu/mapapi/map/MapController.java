// Stand-in for the Baidu map SDK's MapController: zoom, click and move requests are ignored.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	public void enableClick(boolean enable) {
	}

	public void setZoom(float zoomLevel) {
	}

	public void animateTo(GeoPoint point) {
	}
}
