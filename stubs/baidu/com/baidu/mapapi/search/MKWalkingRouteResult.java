// Stand-in for the Baidu map SDK's MKWalkingRouteResult: an empty walking route result (only a parameter type).
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
