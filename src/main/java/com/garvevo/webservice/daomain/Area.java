/*
 * Serializable area record with a numeric id and a display name.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 地区
 */
public class Area implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal areaId;
	private String areaName;

	public BigDecimal getAreaId() {
		return areaId;
	}

	public void setAreaId(BigDecimal areaId) {
		this.areaId = areaId;
	}

	/**
	 * LocationUtils stores the located city without a trailing 市, so areaName.contains(cityName)
	 * can match it.
	 */
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
