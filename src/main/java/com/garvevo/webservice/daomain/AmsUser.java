/*
 * Serializable bean for a user account, holding identity, login, contact and profile fields, each
 * with plain accessors and no logic.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户
 */
public class AmsUser implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable across builds while the fields
	 * stay compatible; changing a field's type makes older files unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal userId;
	private String logonAcct;
	private String logonPwd;
	private String nameCn;
	private String nickName;
	/**
	 * sex and userTypeId are numeric codes, and their values are defined outside this class.
	 */
	private BigDecimal sex;
	/**
	 * birth is plain text; nothing here parses it or checks its format.
	 */
	private String birth;
	private String province;
	private String city;
	private String area;
	private String homeAddr;
	private String eMail;
	private String qq;
	private String mobile;
	/**
	 * IdcardValidator.getAgeByIdCard can turn a 15- or 18-digit number into an age, and it returns
	 * 0 for input it cannot parse.
	 */
	private String idCard;
	private String imgIcon;
	/**
	 * isActive and status are strings, not booleans, so they must be compared with equals.
	 */
	private String isActive;
	private String status;
	private BigDecimal userTypeId;

	public BigDecimal getUserId() {
		return userId;
	}

	public void setUserId(BigDecimal userId) {
		this.userId = userId;
	}

	public String getLogonAcct() {
		return logonAcct;
	}

	public void setLogonAcct(String logonAcct) {
		this.logonAcct = logonAcct;
	}

	public String getLogonPwd() {
		return logonPwd;
	}

	public void setLogonPwd(String logonPwd) {
		this.logonPwd = logonPwd;
	}

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public BigDecimal getSex() {
		return sex;
	}

	public void setSex(BigDecimal sex) {
		this.sex = sex;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getHomeAddr() {
		return homeAddr;
	}

	public void setHomeAddr(String homeAddr) {
		this.homeAddr = homeAddr;
	}

	public String getEMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getImgIcon() {
		return imgIcon;
	}

	public void setImgIcon(String imgIcon) {
		this.imgIcon = imgIcon;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserTypeId(BigDecimal userTypeId) {
		this.userTypeId = userTypeId;
	}
}
