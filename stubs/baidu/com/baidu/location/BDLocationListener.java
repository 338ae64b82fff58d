// Stand-in for the Baidu location SDK's BDLocationListener: location callbacks (never called by the stand-ins).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
