/*
 * Drives the expert search screen, where three cascading spinners (area, hospital, department)
 * filter a paged list of consulting staff from the web service. Each fetch runs on a plain thread
 * and fills a shared list, then posts a message id. The handler, on the UI thread, answers by
 * rebinding a spinner or the list. Startup chains area load → 1085 → hospital load → 1086 →
 * department load → 1087 → paging reset and page 0 → 1021. Paging compares rows already shown
 * (expert_startp) with the server total (expert_total), and scrolling to the bottom asks for 10
 * more. EventActivity reads and writes this state through public fields.
 */
package com.garvevo.homepage.expert;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.LocationUtils;
import com.garvevo.webservice.daomain.Area;
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.daomain.Staff;
import com.garvevo.webservice.service.RegAction;
import com.garvevo.webservice.service.RegServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public ExpertActivity m_context = null;

	public Spinner m_area = null;
	public Spinner m_org = null;
	public Spinner m_dep = null;
	/**
	 * "-1" means nothing chosen; it matches the id of each spinner's placeholder row.
	 */
	public String chooseorgid = "-1";
	public String choosedepid = "-1";

	/**
	 * UpdateArea appends without clearing, so calling it a second time would duplicate every area.
	 */
	public List<Area> areaList = new ArrayList<Area>();
	public List<Org> orgList = new ArrayList<Org>();
	public List<Dep> depList = new ArrayList<Dep>();

	public ListView m_expertlist = null;
	public List<Staff> expertList = new ArrayList<Staff>();
	/**
	 * Staging list for a worker thread; UpdateExpertList replaces the reference with a fully built
	 * list, and the handler copies it into expertList.
	 */
	public List<Staff> expertList_fetched = new ArrayList<Staff>();
	public ExpertListAdapter m_expertlistadapter = null;

	/**
	 * Row to scroll to after the list adapter is rebound; 0 after a fresh load, or the top visible
	 * row after a load-more.
	 */
	public int expert_select = 0;
	public int expert_topvisiableitempos = 0;
	/**
	 * Number of rows already in expertList, which is also the start offset of the next page
	 * request.
	 */
	public int expert_startp = 0;
	public int expert_endp = 0;
	/**
	 * Total matching staff, taken from the last response; compared with expert_startp to decide
	 * whether more pages exist.
	 */
	public int expert_total = 0;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, which
	 * must be the UI thread for the view updates below.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1021:
				CommonMethod.SystemOutLog("-----Expert_UpdateExpertList-----", null);
				expert_select = 0;
				// 1021 replaces the list rather than appending, so a new filter drops the old
				// results.
				expertList.clear();
				expertList.addAll(expertList_fetched);
				InitExpertListAdapter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1022:
				// The count is computed before InitExpertListAddAdapter advances expert_startp, so
				// it is the number of remaining rows: total 23 with 20 shown gives 3.
				Toast.makeText(m_context,
						"新加载" + (expert_total - expert_startp) + "个医生,已经是全部医生了...",
						Toast.LENGTH_SHORT).show();
				// Keeps the user at the top visible row instead of jumping back to the start after
				// new rows are added.
				expert_select = expert_topvisiableitempos;
				CommonMethod.SystemOutLog("-----Expert_UpdateExpertAddLeftList-----", null);
				CommonMethod.SystemOutLog("expert_select", expert_select);
				expertList.addAll(expertList_fetched);
				InitExpertListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1023:
				Toast.makeText(m_context, "新加载10个医生...", Toast.LENGTH_SHORT)
						.show();
				expert_select = expert_topvisiableitempos;
				CommonMethod.SystemOutLog("-----Expert_UpdateExpertAntherTen-----", null);
				CommonMethod.SystemOutLog("expert_select", expert_select);
				expertList.addAll(expertList_fetched);
				InitExpertListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1082:
				CommonMethod.SystemOutLog("-----Expert_UpdateAreaList-----", null);
				InitAreaListAdapter();
				break;
			case 1083:
				CommonMethod.SystemOutLog("-----Expert_UpdateOrgList-----", null);
				InitOrgListAdapter();
				break;
			case 1084:
				CommonMethod.SystemOutLog("-----Expert_UpdateDepList-----", null);
				InitDepListAdapter();
				break;
			case 1085:
				CommonMethod.SystemOutLog("-----Expert_UpdateInitAreaList-----", null);
				InitAreaListAdapter();
				new Thread() {
					public void run() {
						// At startup chooseorgid is still "-1", so UpdateOrg adds only the
						// placeholder and makes no request.
						UpdateOrg(chooseorgid);
						handler.sendEmptyMessage(1086);
					}
				}.start();
				break;
			case 1086:
				CommonMethod.SystemOutLog("-----Expert_UpdateInitOrgList-----", null);
				InitOrgListAdapter();
				new Thread() {
					public void run() {
						UpdateDep(choosedepid);
						handler.sendEmptyMessage(1087);
					}
				}.start();
				break;
			case 1087:
				CommonMethod.SystemOutLog("-----Expert_UpdateInitDepList-----", null);
				InitDepListAdapter();
				// Same paging reset as EventActivity's department branch, so page 0 starts from
				// empty counters.
				expertList.clear();
				expert_select = 0;
				expert_topvisiableitempos = 0;
				expert_startp = 0;
				expert_endp = 0;
				expert_total = 0;
				new Thread() {
					public void run() {
						UpdateExpertList(0, choosedepid);
						handler.sendEmptyMessage(1021);
					}
				}.start();
				break;
			}
		};
	};

	/**
	 * The order matters: InitData finds the views that InitListener attaches to. It also shows the
	 * load dialog, which the final 1021 of the startup chain dismisses.
	 */
	public InitActivity(ExpertActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_expertlist = (ListView) m_context.findViewById(R.id.expert_doclist);
		m_area = (Spinner) m_context.findViewById(R.id.expert_area);
		m_org = (Spinner) m_context.findViewById(R.id.expert_org);
		m_dep = (Spinner) m_context.findViewById(R.id.expert_dep);
		m_expertlistadapter = new ExpertListAdapter(m_context, m_expertlist);

		m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {
				UpdateArea();
				handler.sendEmptyMessage(1085);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.expert_back);
		this.m_expertlist.setOnItemClickListener(m_context);
		this.m_area.setOnItemSelectedListener(m_context);
		this.m_org.setOnItemSelectedListener(m_context);
		this.m_dep.setOnItemSelectedListener(m_context);
		// onScroll records the top visible row; the load-more check runs only when scrolling stops
		// with the last row visible.
		this.m_expertlist
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {

					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// 当不滚动时
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							// 判断是否滚动到底部
							if (view.getLastVisiblePosition() == view.getCount() - 1) {
								// 加载更多功能的代码
								if (expert_startp >= expert_total) {
									// An empty list also lands here: the last visible position -1
									// equals a count of 0 minus 1, and startp 0 >= total 0.
									Toast.makeText(m_context,
											"已经加载了全部医生...",
											Toast.LENGTH_SHORT).show();
								} else if (expert_startp + 10 > expert_total) {
									m_context.m_dataloaddialog.show();
									new Thread() {
										public void run() {
											m_context.m_initactivity
													.UpdateExpertList(
															expert_startp,
															choosedepid);
											handler.sendEmptyMessage(1022);
										}
									}.start();
								} else {
									m_context.m_dataloaddialog.show();
									new Thread() {
										public void run() {
											m_context.m_initactivity
													.UpdateExpertList(
															expert_startp,
															choosedepid);
											handler.sendEmptyMessage(1023);
										}
									}.start();
								}
							}
						}
					}

					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
						expert_topvisiableitempos = firstVisibleItem;
					}

				});
	}

	private void InitAdapter() {
	}

	/**
	 * Builds the area list from the placeholder plus the server's consulting areas from
	 * RegServiceImpl.
	 */
	public void UpdateArea() {
		Area top = new Area();
		top.setAreaId(new BigDecimal("-1"));
		top.setAreaName("按区域");
		areaList.add(top);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("isConsult", "Y");
		List<Area> tempList = RegServiceImpl.getReg().getAreaByParam(map);
		for (int i = 0; i < tempList.size(); i++) {
			areaList.add(tempList.get(i));
		}
	}

	/**
	 * Always clears and puts the "-1" placeholder first. "-1" skips the request, and a null
	 * response also leaves only the placeholder.
	 */
	public void UpdateOrg(String areaid) {
		CommonMethod.SystemOutLog("areaid", areaid);
		orgList.clear();
		if (areaid.equals("-1")) {
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("按医院");
			orgList.add(top);
			CommonMethod.SystemOutLog("orgList", orgList);
		} else {
			Org top = new Org();
			top.setOrgId(new BigDecimal("-1"));
			top.setOrgName("按医院");
			orgList.add(top);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("method", "searchOrg");
			param.put("isConsult", "Y");
			param.put("areaId", areaid);
			Map<String, Object> resultMap = RegAction.callMethod(param);
			if (resultMap != null) {
				List<Org> templist = (List<Org>) resultMap
						.get("result");
				for (int i = 0; i < templist.size(); i++) {
					orgList.add(templist.get(i));
				}
				CommonMethod.SystemOutLog("orgList", orgList);
			}
		}
	}

	/**
	 * Same shape as UpdateOrg: the placeholder comes first, and "-1" or a null response yields
	 * only that row.
	 */
	public void UpdateDep(String orgid) {
		CommonMethod.SystemOutLog("orgid", orgid);
		depList.clear();
		if (orgid.equals("-1")) {
			Dep top = new Dep();
			top.setDepId(new BigDecimal("-1"));
			top.setDepName("按科室");
			depList.add(top);
			CommonMethod.SystemOutLog("depList", depList);
		} else {
			Dep top = new Dep();
			top.setDepId(new BigDecimal("-1"));
			top.setDepName("按科室");
			depList.add(top);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("method", "getDep");
			param.put("isConsult", "Y");
			param.put("orgId", orgid);
			Map<String, Object> resultMap = RegAction.callMethod(param);
			if (resultMap != null) {
				List<Dep> templist = (List<Dep>) resultMap
						.get("result");
				for (int i = 0; i < templist.size(); i++) {
					depList.add(templist.get(i));
				}
				CommonMethod.SystemOutLog("depList", depList);
			}
		}
	}

	/**
	 * Requests 10 staff from startposition and puts them in expertList_fetched, which messages
	 * 1021-1023 then move into expertList on the UI thread. expert_total is overwritten from the
	 * response's "total". With "-1", depId is omitted, so no department filter applies. A null
	 * response leaves expertList_fetched empty and the total unchanged.
	 */
	public void UpdateExpertList(int startposition, String depid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getStaff");
		param.put("status", "C");
		param.put("isConsult", "Y");
		param.put("start", startposition);
		param.put("count", 10);
		if (!depid.equals("-1")) {
			param.put("depId", depid);
			CommonMethod.SystemOutLog("depid123", depid);
		}
		Map<String, Object> resultMap = RegAction.callMethod(param);
		List<Staff> fetched = new ArrayList<Staff>();
		if (resultMap != null) {
			List<Staff> templist = (List<Staff>) resultMap
					.get("result");
			expert_total = (Integer) resultMap.get("total");
			CommonMethod.SystemOutLog("templist", templist);
			if (templist != null) {
				for (int i = 0; i < templist.size(); i++) {
					fetched.add(templist.get(i));
				}
			}
		}
		// The reference is swapped only after the list is complete, so the handler never copies a
		// half-filled list.
		expertList_fetched = fetched;
	}

	/**
	 * Rebuilds the area spinner from areaList, mapping each name to the SpinnerItemTitle view of
	 * the row layout.
	 */
	public void InitAreaListAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < areaList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", areaList.get(i).getAreaName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_expertspinneritem, new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		this.m_area.setAdapter(ClistItemAdapter);
		if (com.garvevo.homepage.main.InitActivity.locationUtils != null
				&& LocationUtils.cityName != null
				&& LocationUtils.cityName.length() > 0) {
			// The loop has no break, so when several area names contain the city name, the last
			// match becomes the selection.
			for (int i = 0; i < areaList.size(); i++) {
				if (areaList.get(i).getAreaName()
						.contains(LocationUtils.cityName)) {
					this.m_area.setSelection(i);
				}
			}
		}
	}

	public void InitOrgListAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < orgList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", orgList.get(i).getOrgName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_expertspinneritem,
				new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		this.m_org.setAdapter(ClistItemAdapter);
	}

	public void InitDepListAdapter() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < depList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SpinnerItemTitle", depList.get(i).getDepName());
			listItem.add(map);
		}
		SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,
				R.layout.list_expertspinneritem,
				new String[] { "SpinnerItemTitle" },
				new int[] { R.id.SpinnerItemTitle });
		this.m_dep.setAdapter(ClistItemAdapter);
	}

	/**
	 * Rebinding resets the list, so setSelection restores expert_select. expert_startp becomes the
	 * new size, e.g. a 10-row first page makes the next request start at 10.
	 */
	public void InitExpertListAdapter() {
		m_expertlist.setAdapter(m_expertlistadapter);
		m_expertlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_expertlist.setSelection(expert_select);
		expert_startp = expertList.size();
		CommonMethod.SystemOutLog("-----InitExpertListAdapter-----", null);
		CommonMethod.SystemOutLog("expert_startp", expert_startp);
	}

	/**
	 * Load-more path: the adapter is kept and notified, and expert_startp moves to the new size,
	 * e.g. 10 + 10 = 20.
	 */
	public void InitExpertListAddAdapter() {
		m_expertlistadapter.notifyDataSetChanged();
		expert_startp = expertList.size();
		CommonMethod.SystemOutLog("-----InitExpertListAddAdapter-----", null);
		CommonMethod.SystemOutLog("expert_startp", expert_startp);
	}

	/**
	 * A listener is attached only if the view exists and is clickable; otherwise the click is
	 * silently not wired.
	 */
	private void SetOnClickListener(int resId) {
		View v = m_context.findViewById(resId);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
