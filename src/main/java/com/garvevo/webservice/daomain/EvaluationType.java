/*
 * Pairs an evaluation type id with its code; both read as null until some code fills the fields.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 评价类型
 */
public class EvaluationType implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal typeId;
	private String typeCode;

	public BigDecimal getTypeId() {
		return typeId;
	}

	public String getTypeCode() {
		return typeCode;
	}
}
