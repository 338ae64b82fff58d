/*
 * Fills the appointment screen's area, hospital, department and doctor-sex spinners for the owning
 * OrderActivity. The constructor finds the views, loads the lists, then makes the activity the
 * click and item-selected listener. Each of areaList, orgList, depList and sexList keeps the
 * objects behind its spinner's rows in the same order, so spinner position i is list element i.
 * The Update methods are public and rebuild a list and replace that spinner's adapter, so the
 * hospital and department spinners can be refilled when a higher choice changes. Index 0 of each
 * list is a prompt row, with id -1 for the three id-bearing lists.
 */
package com.garvevo.homepage.register.registerinfo.order;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.util.LocationUtils;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.service.RegAction;
import com.garvevo.webservice.service.RegServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity
{
	public OrderActivity m_context = null;
	public Spinner m_area = null;
	public Spinner m_org = null;
	public Spinner m_dep = null;
	public Spinner m_sex = null;
	public TextView m_time = null;
	public String chooseorgid = "";
	public String choosedepid = "";
	public List<Area> areaList = new ArrayList<Area>();
	public List<Org> orgList = new ArrayList<Org>();
	public List<Dep> depList = new ArrayList<Dep>();
	public List<String> sexList = new ArrayList<String>();

	public InitActivity(OrderActivity context)
	{
		m_context = context;
		// InitData must run before InitListener: the listeners are attached to the spinners that
		// InitData looks up, and calling InitListener first would dereference null spinners.
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_area = (Spinner) m_context.findViewById(R.id.order_area);
		m_org = (Spinner) m_context.findViewById(R.id.order_org);
		m_dep = (Spinner) m_context.findViewById(R.id.order_dep);
		m_sex = (Spinner) m_context.findViewById(R.id.order_docsex);
		m_time = (TextView) m_context.findViewById(R.id.order_time);

		UpdateArea();
		// With "-1", UpdateOrg and UpdateDep load only their prompt row and make no service call.
		UpdateOrg("-1");
		UpdateDep("-1");
		UpdateSex();
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.order_back);
		SetOnClickListener(R.id.order_submitlayout);
		SetOnClickListener(R.id.order_time);
		// All three cascading spinners report to the activity, but m_sex has no selection
		// listener.
		m_area.setOnItemSelectedListener(m_context);
		m_org.setOnItemSelectedListener(m_context);
		m_dep.setOnItemSelectedListener(m_context);
	}

	private void InitAdapter()
	{

	}

	public void UpdateArea()
	{
		Area top = new Area();
		// The id -1 marks the prompt row. BigDecimal("-1").toString() gives "-1", the value
		// UpdateOrg treats as no area chosen.
		top.setAreaId(new BigDecimal("-1"));
		top.setAreaName("请选择就诊的区域");
		areaList.add(top);
		// Service results are appended after the prompt, so service item k ends up at spinner
		// position k+1.
		List<Area> tempList = RegServiceImpl.getReg().getArea();
		for (int i = 0; i < tempList.size(); i++)
		{
			areaList.add(tempList.get(i));
		}

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < areaList.size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", areaList.get(i).getAreaName());
			listItem.add(map);
		}

		// SimpleAdapter binds the map key "SpinnerItemTitle" to the TextView R.id.SpinnerItemTitle
		// in each list_spinneritem row.
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_spinneritem,
				new String[]
				{ "SpinnerItemTitle" }, new int[]
				{ R.id.SpinnerItemTitle });
		m_area.setAdapter(ClistItemAdapter);
		// 获取默认区域
		if (com.garvevo.homepage.main.InitActivity.locationUtils != null && LocationUtils.cityName != null
				&& LocationUtils.cityName.length() > 0)
		{
			// The loop does not break, so when several area names contain the city name, the last
			// match stays selected.
			for (int i = 0; i < areaList.size(); i++)
			{
				if (areaList.get(i).getAreaName().contains(LocationUtils.cityName))
				{// 设置默认选中
					m_area.setSelection(i);
				}
			}
		}
	}

	public void UpdateOrg(String areaid)
	{
		// Clearing first stops hospitals from the previous area from staying in the list when the
		// area changes.
		orgList.clear();
		// Both branches add the same prompt row. Only a real area id triggers getOrgByAreaIdData.
		if (areaid.equals("-1"))
		{
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("请选择就诊的医院");
			orgList.add(top);
		}
		else
		{
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("请选择就诊的医院");
			orgList.add(top);
			List<Org> tempList = RegAction.getOrgByAreaIdData(areaid);
			for (int i = 0; i < tempList.size(); i++)
			{
				orgList.add(tempList.get(i));
			}
		}

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < orgList.size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", orgList.get(i).getOrgName());
			listItem.add(map);
		}

		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_spinneritem,
				new String[]
				{ "SpinnerItemTitle" }, new int[]
				{ R.id.SpinnerItemTitle });
		m_org.setAdapter(ClistItemAdapter);
	}

	public void UpdateDep(String orgid)
	{
		// Departments follow the same pattern, keyed by the hospital id and loaded through
		// getChildDepByOrgId.
		depList.clear();
		if (orgid.equals("-1"))
		{
			Dep top = new Dep();
			top.setDepId(new BigDecimal("-1"));
			top.setDepName("请选择就诊的科室");
			depList.add(top);
		}
		else
		{
			Dep top = new Dep();
			top.setDepId(new BigDecimal("-1"));
			top.setDepName("请选择就诊的科室");
			depList.add(top);
			List<Dep> tempList = RegAction.getChildDepByOrgId(orgid);
			for (int i = 0; i < tempList.size(); i++)
			{
				depList.add(tempList.get(i));
			}
		}

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < depList.size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", depList.get(i).getDepName());
			listItem.add(map);
		}

		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_spinneritem,
				new String[]
				{ "SpinnerItemTitle" }, new int[]
				{ R.id.SpinnerItemTitle });
		m_dep.setAdapter(ClistItemAdapter);
	}

	public void UpdateSex()
	{
		String type = "请选择医生性别";
		String man = "男";
		String woman = "女";

		// Position 0 is the prompt, 1 is male and 2 is female. A selected position maps directly
		// to these rows.
		sexList.add(type);
		sexList.add(man);
		sexList.add(woman);

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < sexList.size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", sexList.get(i));
			listItem.add(map);
		}

		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_spinneritem,
				new String[]
				{ "SpinnerItemTitle" }, new int[]
				{ R.id.SpinnerItemTitle });
		m_sex.setAdapter(ClistItemAdapter);
	}

	/**
	 * A view that is missing from the layout, or is not clickable, gets no listener.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
