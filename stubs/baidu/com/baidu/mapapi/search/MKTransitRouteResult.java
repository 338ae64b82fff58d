// Stand-in for the Baidu map SDK's MKTransitRouteResult: an empty transit route result (only a parameter type).
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
