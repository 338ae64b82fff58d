/*
 * Holds one evaluation as plain fields: who gave it (user id, name, icon), whom it concerns
 * (staff, organisation and department, each as an id plus a name), a numeric evaluationNum, a mark
 * text, a status, type ids and the time. Names are stored beside ids, and nothing here keeps an id
 * and its name in step.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 评价
 */
public class Evaluation implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal userId;
	private String userName;
	private String userIcon;
	private BigDecimal staffId;
	private String staffName;
	private BigDecimal orgId;
	private String orgName;
	private BigDecimal depId;
	private String depName;
	/**
	 * Numeric value held as BigDecimal; it is null until set, so callers must check for null
	 * before doing arithmetic with it.
	 */
	private BigDecimal evaluationNum;
	private String mark;
	private String status;
	private BigDecimal evaluationTypeId;
	/**
	 * Null until setEvaluationTime is called; getEvaluationTime returns the same Date object, so
	 * changing it changes this record.
	 */
	private Date evaluationTime;
	private BigDecimal typeDetealsId;

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setStaffId(BigDecimal staffId) {
		this.staffId = staffId;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public void setOrgId(BigDecimal orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setDepId(BigDecimal depId) {
		this.depId = depId;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public BigDecimal getEvaluationNum() {
		return evaluationNum;
	}

	public void setEvaluationNum(BigDecimal evaluationNum) {
		this.evaluationNum = evaluationNum;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEvaluationTypeId(BigDecimal evaluationTypeId) {
		this.evaluationTypeId = evaluationTypeId;
	}

	public Date getEvaluationTime() {
		return evaluationTime;
	}

	public void setEvaluationTime(Date evaluationTime) {
		this.evaluationTime = evaluationTime;
	}

	public void setTypeDetealsId(BigDecimal typeDetealsId) {
		this.typeDetealsId = typeDetealsId;
	}
}
