/*
 * Holds one feedback entry: the user (id, name, icon), an adviser name and phone, the feedback
 * text, a type id kept as a string, a product id and a creation time.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 反馈
 */
public class McFb implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal userId;
	private String userName;
	private String userIcon;
	private String adviserName;
	private String adviserPhone;
	private String fbContent;
	/**
	 * Unlike the other ids here this one is a String, so it is stored as given with no numeric
	 * parsing.
	 */
	private String fbTypeId;
	private BigDecimal productId;
	/**
	 * getCreateTime hands out the stored Date object itself, so changes to it change this entry.
	 */
	private Date createTime;

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setAdviserName(String adviserName) {
		this.adviserName = adviserName;
	}

	public void setAdviserPhone(String adviserPhone) {
		this.adviserPhone = adviserPhone;
	}

	public String getFbContent() {
		return fbContent;
	}

	public void setFbContent(String fbContent) {
		this.fbContent = fbContent;
	}

	public void setFbTypeId(String fbTypeId) {
		this.fbTypeId = fbTypeId;
	}

	public void setProductId(BigDecimal productId) {
		this.productId = productId;
	}

	public Date getCreateTime() {
		return createTime;
	}
}
