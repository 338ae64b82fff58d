/*
 * Holds one thing a user follows, marked by regConcernType, with organisation, department and
 * staff ids and names and a start time; each setter stores its value unchecked.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 关注
 */
public class RegConcern implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here ties regConcernType to which of the org, dep and staff fields are filled, so
	 * any of these ids and names can be null.
	 */
	private BigDecimal userId;
	private String regConcernType;
	private BigDecimal orgId;
	private String orgName;
	private String orgCode;
	private String orgShortName;
	private BigDecimal depId;
	private String depName;
	private BigDecimal staffId;
	private String staffName;
	/**
	 * Keeps the same Date object the caller passed, so later changes to that object show here.
	 */
	private Date startTime;

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public void setRegConcernType(String regConcernType) {
		this.regConcernType = regConcernType;
	}

	public void setOrgId(BigDecimal orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}

	public void setDepId(BigDecimal depId) {
		this.depId = depId;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public void setStaffId(BigDecimal staffId) {
		this.staffId = staffId;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
