// Stand-in for the Baidu map SDK's MKPoiResult: an empty POI search result.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	public int getCurrentNumPois() {
		return 0;
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return null;
	}

	public int getCityListNum() {
		return 0;
	}

	public MKCityListInfo getCityListInfo(int index) {
		return null;
	}
}
