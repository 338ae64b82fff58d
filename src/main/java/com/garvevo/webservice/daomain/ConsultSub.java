/*
 * Holds one consultation entry as plain fields: its id, type, text content, image URL, status and
 * creation time, with accessors that only store and return values without checking them.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 咨询明细
 */
public class ConsultSub implements Serializable {
	/**
	 * Fixed at 1 so Java serialization keeps accepting stored or sent forms of this class while
	 * its fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal consultId;
	private String consultType;
	private String consultContent;
	private String imgUrl;
	private String status;
	private Date createTime;

	public void setConsultId(BigDecimal consultId) {
		this.consultId = consultId;
	}

	public String getConsultType() {
		return consultType;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public String getConsultContent() {
		return consultContent;
	}

	public void setConsultContent(String consultContent) {
		this.consultContent = consultContent;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}
}
