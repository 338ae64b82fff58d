/*
 * Serializable record of one consultation: its text and time, the asking user's details, the
 * hospital id, type and status codes, and the answering staff's name and icon.
 */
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
	/**
	 * consultTime can be shown with RegUtil.formatDateHourTime, which gives an empty string for
	 * null.
	 */
	private Date consultTime;
	private BigDecimal orgId;
	private BigDecimal userId;
	private String userName;
	/**
	 * Age and sex are stored as text, so an int age such as the result of IdcardValidator must be
	 * converted before setUserAge.
	 */
	private String userAge;
	private String userSex;
	private String userAddr;
	/**
	 * consultType and status are numeric codes whose values are defined outside this class.
	 */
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

	public void setOrgId(BigDecimal orgId) {
		this.orgId = orgId;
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

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserAddr(String userAddr) {
		this.userAddr = userAddr;
	}

	public void setConsultType(BigDecimal consultType) {
		this.consultType = consultType;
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
