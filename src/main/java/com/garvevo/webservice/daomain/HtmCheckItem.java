/*
 * One line of a check result: item name, unit, result text, reference text and an upDown marker,
 * all kept as strings and returned unchanged; HtmCheckList groups these.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;

/**
 * 检验项目
 */
public class HtmCheckItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemName;
	private String unit;
	private String results;
	private String refer;
	private String upDown;

	public String getItemName() {
		return itemName;
	}

	public String getUnit() {
		return unit;
	}

	public String getResults() {
		return results;
	}

	public String getRefer() {
		return refer;
	}

	public String getUpDown() {
		return upDown;
	}
}
