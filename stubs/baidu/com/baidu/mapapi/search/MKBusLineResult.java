// Stand-in for the Baidu map SDK's MKBusLineResult: an empty bus line result (only a parameter type).
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
