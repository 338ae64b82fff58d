/*
 * Map layer that draws POI search results, built on PoiOverlay with the given activity and map
 * view.
 */
package com.garvevo.map;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKSearch;

/**
 * 地图上显示 POI 搜索结果的图层，setData 继承自 PoiOverlay
 */
public class MyPoiOverlay extends PoiOverlay {

	public MyPoiOverlay(Activity activity, MapView mapView, MKSearch search) {
		super(activity, mapView);
	}
}
