/*
 * Holds a medication reminder for a user: user id and name, the drug name, a number remindTimes
 * and a free-text remark.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用药提醒
 */
public class JbDrugRemind implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal userId;
	private String userName;
	private String drugName;
	/**
	 * Held as an unchecked BigDecimal, so a caller may set zero, a negative or a fractional value
	 * such as 1.5; null until set.
	 */
	private BigDecimal remindTimes;
	private String remindRemark;

	public BigDecimal getUserId() {
		return userId;
	}

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public BigDecimal getRemindTimes() {
		return remindTimes;
	}

	public void setRemindTimes(BigDecimal remindTimes) {
		this.remindTimes = remindTimes;
	}

	public String getRemindRemark() {
		return remindRemark;
	}

	public void setRemindRemark(String remindRemark) {
		this.remindRemark = remindRemark;
	}
}
