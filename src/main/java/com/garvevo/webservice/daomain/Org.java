/*
 * Holds an organisation: id, name, code, image, grade name, contact way, address, evaluationNum
 * and remark; RegAction.getOrgs and getOrgByAreaIdData return lists of these.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 机构
 */
public class Org implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal here while Staff keeps orgId as Long, so matching a Staff to an Org needs a
	 * conversion; Long.equals given a BigDecimal is always false.
	 */
	private BigDecimal orgId;
	private String orgName;
	private String orgCode;
	private String orgImage;
	private String orgGradeName;
	private String contactWay;
	private String addrDetail;
	private BigDecimal evaluationNum;
	private String orgRemark;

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

	public String getOrgImage() {
		return orgImage;
	}

	public String getOrgGradeName() {
		return orgGradeName;
	}

	public String getContactWay() {
		return contactWay;
	}

	public String getAddrDetail() {
		return addrDetail;
	}

	public BigDecimal getEvaluationNum() {
		return evaluationNum;
	}

	public String getOrgRemark() {
		return orgRemark;
	}
}
