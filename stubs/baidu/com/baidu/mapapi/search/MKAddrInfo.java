// Stand-in for the Baidu map SDK's MKAddrInfo: an empty address result (only a parameter type).
package com.baidu.mapapi.search;

public class MKAddrInfo {
}
