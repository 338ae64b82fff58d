/*
 * Holds a service booking in snake_case fields: user, operator, organisation and product ids, the
 * user's sex, name and mobile, organisation and product names, a status, a demand text and the
 * booked time.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务预约
 */
public class McSurgery implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The four ids are primitive long, so an unset id reads 0 and a caller cannot pass null.
	 */
	private long user_id;
	private long op_user_id;
	private long org_id;
	private long mc_product_id;
	/**
	 * Boxed Long, unlike the ids, so it can stay null where the ids read 0.
	 */
	private Long user_sex;
	private String user_name;
	private String mobile;
	private String org_name;
	private String product_name;
	private String status;
	private String demand;
	private Date surgery_time;

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public void setOp_user_id(long op_user_id) {
		this.op_user_id = op_user_id;
	}

	public void setOrg_id(long org_id) {
		this.org_id = org_id;
	}

	public void setMc_product_id(long mc_product_id) {
		this.mc_product_id = mc_product_id;
	}

	public void setUser_sex(Long user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDemand(String demand) {
		this.demand = demand;
	}

	public void setSurgery_time(Date surgery_time) {
		this.surgery_time = surgery_time;
	}
}
