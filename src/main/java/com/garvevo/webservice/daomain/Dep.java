/*
 * Holds a department's id and name; RegAction.getChildDepByOrgId returns lists of these, and
 * Serializable lets them pass through Java serialization.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 科室
 */
public class Dep implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal depId;
	private String depName;

	public BigDecimal getDepId() {
		return depId;
	}

	public void setDepId(BigDecimal depId) {
		this.depId = depId;
	}

	public String getDepName() {
		return depName;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}
}
