package com.garvevo.webservice.service;

import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Org;

import java.util.List;
import java.util.Map;

public interface RegService {
	/**
	 * 获取机构信息
	 * @return
	 */
	public List<Org> getOrgs();

	/**
	 * 获取地区信息
	 * @return
	 */
	public List<Area> getArea();

	/**
	 * 根据参数获取地区信息
	 * @param param
	 * @return
	 */
	public List<Area> getAreaByParam(Map<String, Object> param);

	/**
	 * 根据地区id获得机构
	 * 
	 * @param areaId
	 * @return
	 */
	public List<Org> getOrgByAreaId(String areaId);


	/**
	 * 注册用户
	 * 
	 * @param user
	 * @return
	 */
	public AmsUser addUser(AmsUser user);

	/**
	 * 修改用户
	 * 
	 * @param user
	 * @return
	 */
	public String updateUser(AmsUser user);

	public AmsUser ckUser(AmsUser param);

	public byte[] getImg(String path, int width, int height);
	
	public String sendMsg(String to, String content);
	
	public Map<String, Object> callMethod(Map<String, Object> param);
	
	//获取部门信息
	public List<Dep> getDepByParentId(String parentId);
	
	/**
	 * 获取所有子部门
	 * @param orgId
	 * @return
	 */
	public List<Dep> getChildDepByOrgId(String orgId);
}
