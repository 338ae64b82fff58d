// Stand-in for the Baidu map SDK's MKSearch: takes search requests and never answers them.
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;

public class MKSearch {
	public boolean init(BMapManager bmapMan, MKSearchListener listener) {
		return true;
	}

	public int poiSearchInCity(String city, String key) {
		return 0;
	}

	public void destory() {
	}
}
