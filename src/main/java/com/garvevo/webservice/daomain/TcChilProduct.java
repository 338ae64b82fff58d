/*
 * One sub-product of a TcProduct, holding only a name and a description that its getters return as
 * stored.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;

/**
 * 套餐子产品
 */
public class TcChilProduct implements Serializable {
	private static final long serialVersionUID = 1L;

	private String productName;
	private String productDes;

	public String getProductName() {
		return productName;
	}

	public String getProductDes() {
		return productDes;
	}
}
