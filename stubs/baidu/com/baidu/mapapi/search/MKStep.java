// Stand-in for the Baidu map SDK's MKStep: one route step, only its text.
package com.baidu.mapapi.search;

public class MKStep {
	public String getContent() {
		return null;
	}
}
