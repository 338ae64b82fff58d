package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 关注
 */
public class RegConcern implements Serializable {
	private static final long serialVersionUID = 1L;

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
	private Date startTime;

	public BigDecimal getUserId() {
		return userId;
	}

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getRegConcernType() {
		return regConcernType;
	}

	public void setRegConcernType(String regConcernType) {
		this.regConcernType = regConcernType;
	}

	public BigDecimal getOrgId() {
		return orgId;
	}

	public void setOrgId(BigDecimal orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}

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

	public BigDecimal getStaffId() {
		return staffId;
	}

	public void setStaffId(BigDecimal staffId) {
		this.staffId = staffId;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
