/*
 * Holds a registration booking in snake_case fields: user and operator ids, the user's sex,
 * department and organisation ids and names, a status, the staff sex, a call phone, the user name,
 * an is_used text and the order and creation times.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 挂号预约
 */
public class RegClinic implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Field types are mixed: the user fields are BigDecimal, dep_id and org_id are boxed Long that
	 * may be null, and status is a primitive long that reads 0 when unset.
	 */
	private BigDecimal user_id;
	private BigDecimal op_user_id;
	private BigDecimal user_sex;
	private Long dep_id;
	private Long org_id;
	private long status;
	private Long staff_sex;
	private String call_phone;
	private String dep_name;
	private String org_name;
	private String user_name;
	private String is_used;
	private Date order_time;
	private Date create_time;

	public void setUser_id(BigDecimal user_id) {
		this.user_id = user_id;
	}

	public void setOp_user_id(BigDecimal op_user_id) {
		this.op_user_id = op_user_id;
	}

	public void setUser_sex(BigDecimal user_sex) {
		this.user_sex = user_sex;
	}

	public void setDep_id(Long dep_id) {
		this.dep_id = dep_id;
	}

	public void setOrg_id(Long org_id) {
		this.org_id = org_id;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public void setStaff_sex(Long staff_sex) {
		this.staff_sex = staff_sex;
	}

	public void setCall_phone(String call_phone) {
		this.call_phone = call_phone;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setIs_used(String is_used) {
		this.is_used = is_used;
	}

	public void setOrder_time(Date order_time) {
		this.order_time = order_time;
	}

	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}
}
