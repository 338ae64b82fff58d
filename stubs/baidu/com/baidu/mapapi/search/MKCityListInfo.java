// Stand-in for the Baidu map SDK's MKCityListInfo: one city of a POI result, only its name.
package com.baidu.mapapi.search;

public class MKCityListInfo {
	public String city;
}
