// Stand-in for the Baidu map SDK's Overlay: the base type of map layers; holds nothing.
package com.baidu.mapapi.map;

public class Overlay {
}
