package com.garvevo.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取得当前所在城市
 */
public class LocationUtils {
	// 定位城市名，如"杭州"；null表示没有定位到
	public static String cityName = null;

	/**
	 * 根据系统记录的最近一次位置得到城市名，存入cityName（同步完成）
	 */
	public static void getCNBylocation(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : lm.getProviders(true)) {
				Location location = lm.getLastKnownLocation(provider);
				if (location != null) {
					List<Address> ls = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(),
							location.getLongitude(), 1);
					// Callers match it with areaName.contains(cityName), so "杭州市" is stored as "杭州".
					if (ls != null && ls.size() > 0 && ls.get(0).getLocality() != null) {
						cityName = ls.get(0).getLocality().replaceAll("市$", "");
					}
					break;
				}
			}
		} catch (Exception e) {
			// No permission or no geocoder: cityName stays as it is.
			e.printStackTrace();
		}
	}
}
