package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 咨询
 */
public class Consult implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal consultId;
	private String consultCon;
	private Date consultTime;
	private BigDecimal orgId;
	private BigDecimal userId;
	private String userName;
	private String userAge;
	private String userSex;
	private String userAddr;
	private BigDecimal consultType;
	private BigDecimal status;
	private String staffName;
	private String staffIcon;

	public BigDecimal getConsultId() {
		return consultId;
	}

	public String getConsultCon() {
		return consultCon;
	}

	public void setConsultCon(String consultCon) {
		this.consultCon = consultCon;
	}

	public Date getConsultTime() {
		return consultTime;
	}

	public BigDecimal getOrgId() {
		return orgId;
	}

	public void setOrgId(BigDecimal orgId) {
		this.orgId = orgId;
	}

	public BigDecimal getUserId() {
		return userId;
	}

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserAddr() {
		return userAddr;
	}

	public void setUserAddr(String userAddr) {
		this.userAddr = userAddr;
	}

	public BigDecimal getConsultType() {
		return consultType;
	}

	public void setConsultType(BigDecimal consultType) {
		this.consultType = consultType;
	}

	public BigDecimal getStatus() {
		return status;
	}

	public void setStatus(BigDecimal status) {
		this.status = status;
	}

	public String getStaffName() {
		return staffName;
	}

	public String getStaffIcon() {
		return staffIcon;
	}
}
