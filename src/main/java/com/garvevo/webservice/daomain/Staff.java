/*
 * Holds a doctor profile: ids and names of the staff member, organisation and department, a type
 * name, consultNum and evaluationNum counts, a remark, gootAt, a description and ratesPrice, each
 * returned by a getter as stored.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 医生
 */
public class Staff implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids are boxed Long here, unlike the BigDecimal ids in Org, Dep and Evaluation, so convert
	 * before comparing, e.g. BigDecimal.valueOf(staff.getOrgId()).compareTo(org.getOrgId()) once
	 * the Long is known not to be null.
	 */
	private Long staffId;
	private String staffName;
	private String staffIcon;
	private String staffTypeName;
	private Long orgId;
	private String orgName;
	private String orgCode;
	private String orgShortName;
	private Long depId;
	private String depName;
	private BigDecimal consultNum;
	private BigDecimal evaluationNum;
	private String staffRemark;
	private String gootAt;
	private String staffDesc;
	/**
	 * BigDecimal keeps the amount exact, so 0.1 + 0.2 gives 0.3, where double would give
	 * 0.30000000000000004.
	 */
	private BigDecimal ratesPrice;

	public Long getStaffId() {
		return staffId;
	}

	public String getStaffName() {
		return staffName;
	}

	public String getStaffIcon() {
		return staffIcon;
	}

	public String getStaffTypeName() {
		return staffTypeName;
	}

	public Long getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public Long getDepId() {
		return depId;
	}

	public String getDepName() {
		return depName;
	}

	public BigDecimal getConsultNum() {
		return consultNum;
	}

	public BigDecimal getEvaluationNum() {
		return evaluationNum;
	}

	public String getStaffRemark() {
		return staffRemark;
	}

	public String getGootAt() {
		return gootAt;
	}

	public String getStaffDesc() {
		return staffDesc;
	}

	public BigDecimal getRatesPrice() {
		return ratesPrice;
	}
}
