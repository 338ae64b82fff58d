/*
 * Holds one drug record as a BigDecimal id and string fields (name, drugImg, drugIng, summary,
 * drugOrg, drugZzh, drugFunction, toShop), each exposed through a getter that returns the field as
 * stored.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 药品
 */
public class JbDrug implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal.equals also compares scale, so ids 1 and 1.0 differ; compareTo treats them as
	 * equal.
	 */
	private BigDecimal drugId;
	private String drugName;
	private String drugImg;
	private String drugIng;
	private String drugSummary;
	private String drugOrg;
	private String drugZzh;
	private String drugFunction;
	private String toShop;

	public BigDecimal getDrugId() {
		return drugId;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDrugImg() {
		return drugImg;
	}

	public String getDrugIng() {
		return drugIng;
	}

	public String getDrugSummary() {
		return drugSummary;
	}

	public String getDrugOrg() {
		return drugOrg;
	}

	public String getDrugZzh() {
		return drugZzh;
	}

	public String getDrugFunction() {
		return drugFunction;
	}

	public String getToShop() {
		return toShop;
	}
}
