// Stand-in for the Baidu location SDK's LocationClient: never locates and never calls its listener.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private boolean started = false;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		return 0;
	}
}
