// Stand-in for the Baidu map SDK's MKRoute: an empty route.
package com.baidu.mapapi.search;

public class MKRoute {
	public int getDistance() {
		return 0;
	}

	public int getNumSteps() {
		return 0;
	}

	public MKStep getStep(int index) {
		return null;
	}
}
