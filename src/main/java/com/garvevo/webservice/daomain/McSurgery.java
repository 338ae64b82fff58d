package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务预约
 */
public class McSurgery implements Serializable {
	private static final long serialVersionUID = 1L;

	private long user_id;
	private long op_user_id;
	private long org_id;
	private long mc_product_id;
	private Long user_sex;
	private String user_name;
	private String mobile;
	private String org_name;
	private String product_name;
	private String status;
	private String demand;
	private Date surgery_time;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public long getOp_user_id() {
		return op_user_id;
	}

	public void setOp_user_id(long op_user_id) {
		this.op_user_id = op_user_id;
	}

	public long getOrg_id() {
		return org_id;
	}

	public void setOrg_id(long org_id) {
		this.org_id = org_id;
	}

	public long getMc_product_id() {
		return mc_product_id;
	}

	public void setMc_product_id(long mc_product_id) {
		this.mc_product_id = mc_product_id;
	}

	public Long getUser_sex() {
		return user_sex;
	}

	public void setUser_sex(Long user_sex) {
		this.user_sex = user_sex;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOrg_name() {
		return org_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDemand() {
		return demand;
	}

	public void setDemand(String demand) {
		this.demand = demand;
	}

	public Date getSurgery_time() {
		return surgery_time;
	}

	public void setSurgery_time(Date surgery_time) {
		this.surgery_time = surgery_time;
	}
}
