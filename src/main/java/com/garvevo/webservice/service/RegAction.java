/*
 * Exposes the backend calls as static methods, each of which fetches the service from
 * RegServiceImpl.getReg() and forwards to it; the three list methods swap a null result for an
 * empty list, and the others pass results back unchanged.
 */
package com.garvevo.webservice.service;

import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Org;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 后台接口调用入口。每个方法转给RegServiceImpl.getReg()，调用失败时接口返回null。
 */
public class RegAction {

	/**
	 * 获取机构信息，失败时返回空列表
	 */
	public static List<Org> getOrgs() {
		// getReg() is read on every call, so a service placed into RegServiceImpl's reg field, as
		// the tests do, takes effect at once.
		List<Org> ls = RegServiceImpl.getReg().getOrgs();
		// A fresh ArrayList each time, so callers may add to it; a non-null result is returned as
		// it is.
		return ls == null ? new ArrayList<Org>() : ls;
	}

	/**
	 * 根据地区id获得机构，失败时返回空列表
	 */
	public static List<Org> getOrgByAreaIdData(String areaId) {
		List<Org> ls = RegServiceImpl.getReg().getOrgByAreaId(areaId);
		return ls == null ? new ArrayList<Org>() : ls;
	}

	/**
	 * 获取机构的所有子部门，失败时返回空列表
	 */
	public static List<Dep> getChildDepByOrgId(String orgId) {
		List<Dep> ls = RegServiceImpl.getReg().getChildDepByOrgId(orgId);
		return ls == null ? new ArrayList<Dep>() : ls;
	}

	/**
	 * 注册用户，返回保存后的用户
	 */
	public static AmsUser addUser(AmsUser user) {
		return RegServiceImpl.getReg().addUser(user);
	}

	/**
	 * 修改用户，"1"表示成功
	 */
	public static String updateUser(AmsUser user) {
		return RegServiceImpl.getReg().updateUser(user);
	}

	/**
	 * 查找已注册的用户，没有时返回null
	 */
	public static AmsUser ckUser(AmsUser param) {
		return RegServiceImpl.getReg().ckUser(param);
	}

	/**
	 * 发送短信，"1"表示已发送
	 */
	public static String sendMsg(String to, String content) {
		return RegServiceImpl.getReg().sendMsg(to, content);
	}

	/**
	 * 通用接口调用，param中"method"为后台方法名；失败时返回null
	 */
	public static Map<String, Object> callMethod(Map<String, Object> param) {
		// No null swap here: a failed call gives null, so read a key such as "amsUser" only after
		// a null check.
		return RegServiceImpl.getReg().callMethod(param);
	}
}
