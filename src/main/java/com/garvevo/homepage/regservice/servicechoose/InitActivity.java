/*
 * Drives the service chooser screen: area and hospital spinners narrow down the product list shown
 * through ChooseListAdapter. Service calls run off the main thread, and each result reaches the UI
 * separately. UpdateArea and UpdateOrg build their data and then post the spinner update with
 * runOnUiThread. UpdateType only fills typeList_fetched, and message 1092 on the handler copies it
 * into typeList and reattaches the adapter. typeList changes only inside that handler, which keeps
 * the adapter's reads on the main thread.
 */
package com.garvevo.homepage.regservice.servicechoose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.LocationUtils;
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
	public ServiceChooseActivity m_context = null;
	public Spinner m_area = null;
	public Spinner m_org = null;
	public String chooseorgid=null;
	public String productid=null;
	public ListView m_chooselistview = null;
	public ChooseListAdapter cladapter = null;

	public List<Area> areaList = new ArrayList<Area>();
	public List<Org> orgList = new ArrayList<Org>();
	public List<TcProduct> typeList = new ArrayList<TcProduct>();
	/**
	 * Written by UpdateType on a worker thread by replacing the whole reference, and read only by
	 * the handler.
	 */
	public List<TcProduct> typeList_fetched = new ArrayList<TcProduct>();
	/**
	 * A Handler made with no Looper argument runs its messages on the thread that constructed this
	 * object.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{

				// Sent by EventActivity once UpdateType has filled typeList_fetched.
				case 1092:
				{
					typeList.clear();
					typeList.addAll(typeList_fetched);
					// Setting the adapter again makes the ListView re-read getCount and rebuild
					// its rows from the refilled typeList.
					InitExpertListAdapter();
					// The dialog is dismissed only when it is showing, so a message arriving with
					// no dialog up does nothing here.
					if (m_context.m_dataloaddialog.isShowing()) 
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
			}
		}
	}; 
	
	public InitActivity(ServiceChooseActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_area = (Spinner)m_context.findViewById(R.id.servicechoose_area);
		m_org = (Spinner)m_context.findViewById(R.id.servicechoose_org);
		m_chooselistview=(ListView)m_context.findViewById(R.id.servicechoose_itemlist);
		cladapter=new ChooseListAdapter(m_context, m_chooselistview);
       
		// The area fetch calls the service, so it runs on its own thread; UpdateArea posts the
		// spinner update back itself.
		new Thread(){
			@Override
			public void run() {
				UpdateArea();
			}  
		}.start();
		// With "-1" no service call is made, so this can run on the constructing thread and only
		// sets the placeholder hospital row.
		UpdateOrg("-1");
		
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.servicechoose_back);
		m_chooselistview.setOnItemClickListener(m_context);
		m_area.setOnItemSelectedListener(m_context);
		m_org.setOnItemSelectedListener(m_context);
	}
	
	private void InitAdapter()
	{
		
	}

	/**
	 * Areas are requested with isFw set to "Y". areaList is appended to, not cleared; InitData
	 * calls this once.
	 */
	public void UpdateArea()
	{
		Area top = new Area();
		top.setAreaId(new BigDecimal("-1"));
		top.setAreaName("按区域");
		areaList.add(top);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("isFw", "Y");
		List<Area> tempList = RegServiceImpl.getReg().getAreaByParam(param);
		
		int i=0;
		for (i=0; i<tempList.size(); i++)
		{
			areaList.add(tempList.get(i));
		}
		
		m_context.runOnUiThread(new Runnable() {
			public void run() {
				ArrayList<HashMap<String, Object>> listItem =  new ArrayList<HashMap<String,Object>>();
				for (int i = 0; i < areaList.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("SpinnerItemTitle", areaList.get(i).getAreaName());
					listItem.add(map);
				}
				SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context,
						listItem, R.layout.list_expertspinneritem,
						new String[] { "SpinnerItemTitle" },
						new int[] { R.id.SpinnerItemTitle });
				m_area.setAdapter(ClistItemAdapter);
				// Preselection needs both a location helper and a non-empty city name; otherwise
				// the placeholder stays selected.
				if (com.garvevo.homepage.main.InitActivity.locationUtils==null||LocationUtils.cityName==null||LocationUtils.cityName.length()<=0){
					return;
				}
				// Preselect the area matching the located city
				for (int i = 0; i < areaList.size(); i++) {
					// The loop does not stop at a match, so the last matching area wins, e.g.
					// matches at 2 and 5 select 5. Changing the selection goes to
					// EventActivity.onItemSelected, which reloads that area's hospitals.
					if (areaList.get(i).getAreaName().contains(LocationUtils.cityName)){
						m_area.setSelection(i);
					} 
				}
			}
		});
	}
	
	/**
	 * Hospitals are collected into a local list on the calling thread, and orgList is swapped only
	 * inside the UI runnable. This way orgList and the m_org rows change together on the main
	 * thread. With "-1" the result is just the placeholder.
	 */
	public void UpdateOrg(String areaid)
	{
		CommonMethod.SystemOutLog("areaid", areaid);
		final List<Org> fetched=new ArrayList<Org>();
		if (areaid.equals("-1")) {
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("按医院");
			fetched.add(top); 
		} 
		else
		{
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("按医院");
			fetched.add(top);
			HashMap<String,Object> params=new HashMap<String, Object>();
			params.put("method", "searchOrg");
			params.put("isFw", "Y");
			params.put("areaId", areaid);
			CommonMethod.SystemOutLog("areaid", areaid);
			Map<String,Object> resultMap=RegAction.callMethod(params);
			// With no result map, orgList and m_org hold only the placeholder.
			if(resultMap!=null){
				// Hospitals come from the "result" entry of the map, whereas products come from
				// "list".
				List<Org> templist=(List<Org>)resultMap.get("result");
				CommonMethod.SystemOutLog("templist", templist);
				for (int i = 0; i < templist.size(); i++) 
				{
					fetched.add(templist.get(i));
				}
			}
		}
		
		
		m_context.runOnUiThread(new Runnable() {
			public void run() {
				orgList.clear();
				orgList.addAll(fetched);
				ArrayList<HashMap<String, Object>> listItem =  new ArrayList<HashMap<String,Object>>();
				for (int i = 0; i < orgList.size(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("SpinnerItemTitle", orgList.get(i).getOrgName());
					listItem.add(map);
				}
				SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context,
						listItem, R.layout.list_expertspinneritem,
						new String[] { "SpinnerItemTitle" },
						new int[] { R.id.SpinnerItemTitle }); 
				m_org.setAdapter(ClistItemAdapter);
			}
		});
	}
	
	/**
	 * Called from EventActivity's worker thread. No placeholder is added. typeList_fetched is
	 * replaced only after a result arrives, so a null result leaves the previous products in place.
	 */
	public void UpdateType(Org org)
	{
		HashMap<String,Object> params=new HashMap<String, Object>();
		params.put("method", "getTcProduct");
		params.put("orgCode", org.getOrgCode());
		params.put("productTypeCodeLike", "YYSS_MYL");
		Map<String,Object> resultMap=RegAction.callMethod(params);
		if(resultMap==null){
			return;
		}
		List<TcProduct> templist=(List<TcProduct>)resultMap.get("list");
		CommonMethod.SystemOutLog("templist", templist);
		List<TcProduct> fetched=new ArrayList<TcProduct>();
		for (int i = 0; i < templist.size(); i++) 
		{
			fetched.add(templist.get(i));
		}
		typeList_fetched=fetched;
	}
	
	/**
	 * Single choice mode lets the ListView mark one product row as checked.
	 */
	public void InitExpertListAdapter() {
		m_chooselistview.setAdapter(cladapter);
		m_chooselistview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
	}
	
	
	/**
	 * Views that are absent or not clickable are skipped rather than given the activity as
	 * listener.
	 */
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view == null || !view.isClickable()) {
			return;
		}
		view.setOnClickListener(m_context);
	}

}
