/*
 * Builds the registration form's area, hospital and service-type spinners on a RegServiceActivity
 * and keeps the list behind each one. The constructor finds the views, loads the areas from
 * RegServiceImpl, and gives the hospital and type spinners only their placeholder rows, without
 * any service call. It then routes clicks and item selections to the activity. Each Update method
 * rebuilds its list with a placeholder of id -1 at index 0. It then shows the names through a
 * SimpleAdapter, so a spinner position is also an index into that list.
 */
package com.garvevo.homepage.regservice.main;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.daomain.TcProduct;
import com.garvevo.webservice.service.RegAction;
import com.garvevo.webservice.service.RegServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {

	public RegServiceActivity m_context = null;
	public Spinner m_area = null;
	public Spinner m_org = null;
	public Spinner m_type = null;
	public TextView m_time = null;
	public TextView m_remark = null;
	/**
	 * Static, so the product chosen on the service chooser screen (servicechoose.EventActivity
	 * sets it before opening RegServiceActivity) can be read here.
	 */
	public static TcProduct tcproduct=null;//记录选择的项目
	public String chooseorgid=null;
	public String productid=null;
	public List<Area> areaList = new ArrayList<Area>();
	public List<Org> orgList = new ArrayList<Org>();
	public List<TcProduct> typeList = new ArrayList<TcProduct>();

	
	/**
	 * InitData must run before InitListener, because the listeners are attached to the spinners
	 * that InitData looks up.
	 */
	public InitActivity(RegServiceActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
		
	}

	private void InitData()
	{
		m_area = (Spinner)m_context.findViewById(R.id.regservice_area);
		m_org = (Spinner)m_context.findViewById(R.id.regservice_org);
		m_type = (Spinner)m_context.findViewById(R.id.regservice_type);
		m_time = (TextView)m_context.findViewById(R.id.regservice_time);
		m_remark = (TextView)m_context.findViewById(R.id.regservice_remark);
		// Only UpdateArea calls a service here; the id -1 passed to the other two selects their
		// placeholder-only branches.
		UpdateArea();
		UpdateOrg("-1");
		Org org=new Org();
		org.setOrgId(new BigDecimal("-1"));
		// UpdateType compares getOrgId().toString() with "-1", and new BigDecimal("-1") prints as
		// "-1", so this takes the placeholder branch.
		UpdateType(org);
		
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.regservice_back);
		SetOnClickListener(R.id.regservice_time);
		SetOnClickListener(R.id.regservice_submitlayout);
		// All three spinners report to the same activity listener, which has to tell them apart by
		// view id.
		m_area.setOnItemSelectedListener(m_context);
		m_org.setOnItemSelectedListener(m_context);
		m_type.setOnItemSelectedListener(m_context);

	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * areaList is appended to, never cleared; InitData calls this once, giving the placeholder
	 * followed by every area returned.
	 */
	public void UpdateArea()
	{
		Area top = new Area();
		top.setAreaId(new BigDecimal("-1"));
		top.setAreaName("请选择预约的区域");
		areaList.add(top);
		List<Area> tempList = RegServiceImpl.getReg().getArea();
		
		int i=0;
		for (i=0; i<tempList.size(); i++)
		{
			areaList.add(tempList.get(i));
		}
		
		ArrayList<HashMap<String, Object>> listItem =  new ArrayList<HashMap<String,Object>>();
		for (i = 0; i < areaList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", areaList.get(i).getAreaName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context,
				listItem, R.layout.list_spinneritem,
				new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		m_area.setAdapter(ClistItemAdapter);
	}

	/**
	 * areaid is compared as a string: "-1" leaves orgList with just the placeholder (size 1), and
	 * any other id appends the hospitals from RegAction.getOrgByAreaIdData after it.
	 */
	public void UpdateOrg(String areaid)
	{
		orgList.clear();
		if (areaid.equals("-1")) {
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("请选择预约的医院");
			orgList.add(top);
			
		} 
		else
		{
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("请选择预约的医院");
			orgList.add(top);
			List<Org> tempList = RegAction.getOrgByAreaIdData(areaid);
			
			int i=0;
			for (i=0; i<tempList.size(); i++)
			{
				orgList.add(tempList.get(i));
			}
		}
		
		
		ArrayList<HashMap<String, Object>> listItem =  new ArrayList<HashMap<String,Object>>();
		int i=0;
		for (i = 0; i < orgList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", orgList.get(i).getOrgName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context,
				listItem, R.layout.list_spinneritem,
				new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		m_org.setAdapter(ClistItemAdapter);
	}
	
	/**
	 * A product query needs the org code and the type filter "YYSS_MYL"; products are read from
	 * the "list" entry of the result map.
	 */
	public void UpdateType(Org org)
	{
		typeList.clear();
		if (org.getOrgId().toString().equals("-1")) {
			TcProduct Top = new TcProduct();
			Top.setProductName("请选择预约服务的类型");
			Top.setProductId(new BigDecimal("-1"));
			typeList.add(Top);
			
		} 
		else
		{
			TcProduct Top = new TcProduct();
			Top.setProductName("请选择预约服务的类型");
			Top.setProductId(new BigDecimal("-1"));
			typeList.add(Top);
			HashMap<String,Object> params=new HashMap<String, Object>();
			params.put("method", "getTcProduct");
			params.put("orgCode", org.getOrgCode());
			params.put("productTypeCodeLike", "YYSS_MYL");
			Map<String,Object> resultMap=RegAction.callMethod(params);
			// This return skips the adapter rebuild, so m_type keeps its earlier rows while
			// typeList holds only the placeholder.
			if(resultMap==null){
				return;
			}
			List<TcProduct> templist=(List<TcProduct>)resultMap.get("list");
			for (int i = 0; i < templist.size(); i++) 
			{
				typeList.add(templist.get(i));
			}
		}
		
		ArrayList<HashMap<String, Object>> listItem =  new ArrayList<HashMap<String,Object>>();
		int i=0;
		for (i = 0; i < typeList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", typeList.get(i).getProductName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context,
				listItem, R.layout.list_spinneritem,
				new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		m_type.setAdapter(ClistItemAdapter);
		

	}
	
	/**
	 * Views that are absent or not clickable are skipped, so a layout without one of these ids
	 * does not fail here.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view == null || !view.isClickable()) {
			return;
		}
		view.setOnClickListener(m_context);
	}

}
