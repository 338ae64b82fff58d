// Stand-in for the Baidu map SDK's BMapManager: the map engine; init always succeeds, nothing starts.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String strKey, MKGeneralListener listener) {
		return true;
	}
}
