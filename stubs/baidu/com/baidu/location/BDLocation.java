// Stand-in for the Baidu location SDK's BDLocation: a location fix with no data.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	public double getLongitude() {
		return 0;
	}

	public double getLatitude() {
		return 0;
	}

	public String getTime() {
		return null;
	}

	public int getLocType() {
		return 0;
	}

	public float getRadius() {
		return 0;
	}

	public float getSpeed() {
		return 0;
	}

	public int getSatelliteNumber() {
		return 0;
	}

	public String getAddrStr() {
		return null;
	}
}
