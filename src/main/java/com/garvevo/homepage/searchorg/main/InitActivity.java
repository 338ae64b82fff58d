/*
 * Sets up the organization search screen: an area spinner above an organization list. UpdateArea
 * fills the spinner asynchronously and may preselect the area matching the located city. Each
 * selection reaches EventActivity, which calls UpdateOrg on a worker thread and posts 1020. The
 * handler then rebinds ItemListAdapter, which reads m_orglist directly, and dismisses the loading
 * dialog.
 */
package com.garvevo.homepage.searchorg.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.LocationUtils;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.service.RegAction;
import com.garvevo.webservice.service.RegServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public SearchOrgActivity m_context = null;
	public ListView m_org = null;
	/**
	 * Starts empty; UpdateOrg replaces the whole list from a worker thread, and only the 1020
	 * handler rebinds the view afterwards.
	 */
	public List<Org> m_orglist = null;
	public ItemListAdapter m_iladapter = null;
	public Spinner m_area=null;
	/**
	 * Entry 0 is the "全部" area that UpdateArea adds before the server's areas.
	 */
	public List<Area> areaList = new ArrayList<Area>();
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1020:
				// The adapter reads m_orglist on every call, so setting it again makes the list
				// view query the replaced list. An empty result rebinds it as well.
				if (m_orglist != null) {
					InitOrgAdapter();
				} 
				
				// 取消正在加载边框
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	public InitActivity(SearchOrgActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_org = (ListView) m_context.findViewById(R.id.searchorg_orglist);
		m_area=(Spinner) m_context.findViewById(R.id.searchorg_area);
		m_orglist = new ArrayList<Org>();
		m_iladapter = new ItemListAdapter(m_context,m_org);
		UpdateArea();
	}

	private void InitListener() {
		SetOnClickListener(R.id.searchorg_back);
		m_org.setOnItemClickListener(m_context);
		m_area.setOnItemSelectedListener(m_context);
	}

	private void InitAdapter() {
		
	}

	public void UpdateArea() {
		Area area = new Area();
		// Id -1 marks "all areas"; UpdateOrg leaves out the areaId parameter for it.
		area.setAreaId(new BigDecimal("-1"));
		area.setAreaName("全部");
		areaList.add(area);
		// Runs on a worker thread; the spinner is filled on the UI thread once the areas arrive.
		new Thread() {
			public void run() {
				List<Area> tempList = RegServiceImpl.getReg().getArea();
				m_context.runOnUiThread(new Runnable() {
					public void run() {
						// Server areas are appended after the "all" entry, so spinner positions
						// equal areaList indexes.
						for(int i=0;i<tempList.size();i++)
						{
							areaList.add(tempList.get(i));
			
						}
						ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
						for (int i = 0; i < areaList.size(); i++) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("SpinnerItemTitle", areaList.get(i).getAreaName());
							listItem.add(map);
						}
						// 添加并且显示
						SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_expertspinneritem,
								new String[] { "SpinnerItemTitle" }, new int[] { R.id.SpinnerItemTitle });
						m_area.setAdapter(ClistItemAdapter);		
						// The loop does not stop at the first hit, so when several area names
						// contain the city name the last one wins; for areas "全部", "X North", "X
						// South" and city "X" the spinner ends on index 2.
						if(com.garvevo.homepage.main.InitActivity.locationUtils!=null&&LocationUtils.cityName!=null&&LocationUtils.cityName.length()>0)
						{
							String name=LocationUtils.cityName;
							for (int i = 0; i < areaList.size(); i++) {
								  if(areaList.get(i).getAreaName().contains(name))
								  {
									  m_area.setSelection(i);
								  }
							}
						}
					}
				});
			}
		}.start();
		
	}

	//得到区域单位
	public void UpdateOrg(String areaid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "searchOrg");	
		// For example "-1" sends only method=searchOrg, while "12" also sends areaId=12.
		if (!areaid.equals("-1")) {
			param.put("areaId", areaid);
		}
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// On a null response the previous list is kept, so the view keeps showing the last
		// results.
		if (resultMap != null) {
			m_orglist = (List<Org>) resultMap
					.get("result");
			CommonMethod.SystemOutLog("m_orglist", m_orglist);
		}
	}

	private void InitOrgAdapter() {
		
		m_org.setAdapter(m_iladapter);
		m_org.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
