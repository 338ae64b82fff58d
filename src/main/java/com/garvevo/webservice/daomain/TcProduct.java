/*
 * Holds a product with id, name, description, organisation id and name, image URL, a BigDecimal
 * priceAmount and its TcChilProduct entries in tcChildProductList.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐产品
 */
public class TcProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal productId;
	private String productName;
	private String productDes;
	private BigDecimal orgId;
	private String orgName;
	private String imgUrl;
	private BigDecimal priceAmount;
	/**
	 * getTcChildProductList returns the stored list itself, not a copy, and it is null until
	 * filled, so callers must check before iterating.
	 */
	private List<TcChilProduct> tcChildProductList;

	public BigDecimal getProductId() {
		return productId;
	}

	public void setProductId(BigDecimal productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDes() {
		return productDes;
	}

	public BigDecimal getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public BigDecimal getPriceAmount() {
		return priceAmount;
	}

	public List<TcChilProduct> getTcChildProductList() {
		return tcChildProductList;
	}
}
