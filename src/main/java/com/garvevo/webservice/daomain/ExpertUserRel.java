/*
 * Links an expert staff member to a user, with the relation's id, status and type, the staff name
 * and a count of remaining call seconds.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 专家用户关系
 */
public class ExpertUserRel implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal relId;
	private BigDecimal staffId;
	private BigDecimal userId;
	private String staffName;
	private String status;
	private String relType;
	/**
	 * Primitive int, so it reads 0 rather than null when never set; setCallSecRemain stores any
	 * value, negatives included.
	 */
	private int callSecRemain;

	public BigDecimal getRelId() {
		return relId;
	}

	public BigDecimal getStaffId() {
		return staffId;
	}

	public void setStaffId(BigDecimal staffId) {
		this.staffId = staffId;
	}

	public BigDecimal getUserId() {
		return userId;
	}

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getStaffName() {
		return staffName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setRelType(String relType) {
		this.relType = relType;
	}

	public int getCallSecRemain() {
		return callSecRemain;
	}

	public void setCallSecRemain(int callSecRemain) {
		this.callSecRemain = callSecRemain;
	}
}
