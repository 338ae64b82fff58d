// Stand-in for the Baidu map SDK's MKSuggestionInfo: one suggestion, only its key.
package com.baidu.mapapi.search;

public class MKSuggestionInfo {
	public String key;
}
