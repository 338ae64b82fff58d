// Stand-in for the Baidu map SDK's MKSuggestionResult: an empty suggestion result.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKSuggestionResult {
	public ArrayList<MKSuggestionInfo> getAllSuggestions() {
		return null;
	}
}
