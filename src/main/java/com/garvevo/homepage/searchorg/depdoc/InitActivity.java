/*
 * Loads and holds the data for the department-doctor screen of one hospital, which is given by the
 * static m_org. Network calls run on worker threads: UpdateDep fills the department spinner, and
 * UpdateDocList fetches a page of 10 doctors into depdocList_fetched. The thread then posts
 * message 1026, 1027 or 1028, so the handler moves those doctors into depdocList on the handler's
 * thread and refreshes DepDocListAdapter. Scrolling to the end requests the next page, and picking
 * a department reloads from the start.
 */
package com.garvevo.homepage.searchorg.depdoc;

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
import com.garvevo.webservice.daomain.Dep;
import com.garvevo.webservice.daomain.Org;
import com.garvevo.webservice.daomain.Staff;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	/**
	 * Must be set before the screen is created, because InitData and UpdateDocList both call
	 * m_org.getOrgId().
	 */
	public static Org m_org = null;
	public OrgDepDocActivity m_context = null;
	
	//----------科室医生界面----------//
	public Spinner m_dep = null;
	public String choosedepid = "-1";//选择科室的Id
	public List<Dep> depList = new ArrayList<Dep>();
	
	public ListView m_depdoclist = null;
	public List<Staff> depdocList = new ArrayList<Staff>();
	public List<Staff> depdocList_fetched = new ArrayList<Staff>();//后台线程取得的医生，在主线程中放入depdocList
	public DepDocListAdapter m_depdoclistadapter = null;
	//科室医生刷新索引
	public int depdoc_select = 0;//选中的医生项号
	public int depdoc_topvisiableitempos = 0;//上次医生列表可视的首项下标
	/**
	 * depdoc_startp is the count of doctors already in depdocList, which is also the start index
	 * of the next page; depdoc_total is the server's total.
	 */
	public int depdoc_startp = 0; //起点
	public int depdoc_endp = 0; //终点
	public int depdoc_total = 0;
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 获取刷新出来的医生后初始化列表
			switch (msg.what) {
			//科室医生
			case 1026:
				CommonMethod.SystemOutLog("-----DepDoc_UpdateDocList-----",null);
				// First page: the list is replaced and the view returns to the top.
				depdoc_select = 0;
				depdocList.clear();
				depdocList.addAll(depdocList_fetched);
				InitDocListAdapter();
				if(m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1027:
				// startp still holds the old count here, so with total 23 and startp 20 the toast
				// reports 3 new doctors; InitDocListAddAdapter updates startp afterwards.
				Toast.makeText(m_context, "新加载" + (depdoc_total - depdoc_startp)+ "个医生,已经是全部医生了...", Toast.LENGTH_SHORT).show();
				depdoc_select = depdoc_topvisiableitempos;//原列表选定项
				CommonMethod.SystemOutLog("-----DepDoc_UpdateDocAddLeftList-----",null);
				CommonMethod.SystemOutLog("depdoc_select",depdoc_select);
				depdocList.addAll(depdocList_fetched);
				InitDocListAddAdapter();
				if(m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1028:
				Toast.makeText(m_context, "新加载10个医生...",Toast.LENGTH_SHORT).show();
				// Appended pages keep the view at the row that was at the top before loading.
				depdoc_select = depdoc_topvisiableitempos;//原列表选定项
				CommonMethod.SystemOutLog("-----DepDoc_UpdateDocAntherTen-----",null);
				CommonMethod.SystemOutLog("depdoc_select",depdoc_select);
				depdocList.addAll(depdocList_fetched);
				InitDocListAddAdapter();
				if(m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
		}
	};
	
	public InitActivity(OrgDepDocActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_depdoclist = (ListView) m_context.findViewById(R.id.depdoc_doclist);
		m_dep = (Spinner) m_context.findViewById(R.id.depdoc_dep);
		
		m_depdoclistadapter = new DepDocListAdapter(m_context, m_depdoclist);
		// The department request is a network call, so it runs off the UI thread; UpdateDep posts
		// the spinner update back.
		new Thread() {
			public void run() {
				UpdateDep(m_org.getOrgId().toString());
			}
		}.start();
	}
	private void InitListener() {
		SetOnClickListener(R.id.depdoc_back);
		m_depdoclist.setOnItemClickListener(m_context);
		m_dep.setOnItemSelectedListener(m_context);
		
		//科室医生列表滚动刷新器
		m_depdoclist.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView v, int s) {
				// Loading starts only when scrolling stops with the last row visible.
				if ((s == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (v.getLastVisiblePosition() == (v.getCount() - 1))) 
				{   
					// With a total of 23: startp 23 shows the all-loaded toast, startp 20 gives 20
					// + 10 > 23 and a final partial page (1027), and startp 10 gives a full page
					// of 10 (1028).
					if(depdoc_startp >= depdoc_total)
					{
						Toast.makeText(m_context, "已经加载了全部医生...", Toast.LENGTH_SHORT).show();
					}
					else if(depdoc_startp + 10 > depdoc_total)
					{ 
						m_context.m_dataloaddialog.show();
						new Thread() {
							public void run() {
								m_context.m_initactivity.UpdateDocList(depdoc_startp,choosedepid);
								handler.sendEmptyMessage(1027);
							}
						}.start();
					}
					else { 
						m_context.m_dataloaddialog.show();
						new Thread() {
							public void run() {
								m_context.m_initactivity.UpdateDocList(depdoc_startp,choosedepid);
								handler.sendEmptyMessage(1028);
							}
						}.start();
					}
				}
			}
			@Override
			public void onScroll(AbsListView v, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				depdoc_topvisiableitempos = firstVisibleItem;//记录Item下标
			}
		});
	
	}
	private void InitAdapter() {
	}
	
	public void UpdateDep(String orgid) {
		//向服务器请求该医院的科室列表
		depList.clear();
		// An org id of "-1" skips the request and leaves only the placeholder entry.
		if(orgid.equals("-1"))
		{
			Dep dep = new Dep();
			dep.setDepId(new BigDecimal("-1"));
			dep.setDepName("请选择科室");
			depList.add(dep);
		}
		else 
		{
			// The "-1" placeholder stays first, so spinner position 0 means all doctors in
			// EventActivity.
			Dep dep1 = new Dep();
			dep1.setDepId(new BigDecimal("-1"));
			dep1.setDepName("请选择科室");
			depList.add(dep1);
			
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("method", "getDep");
			param.put("isDoc", "N");//需要显示没有医生的科室
			param.put("orgId", orgid);
			Map<String, Object> resultMap = RegAction.callMethod(param);
			if(resultMap == null)
			{
				// A null response returns before the spinner is updated, so the spinner keeps its
				// previous adapter.
				return;
			}
			List<Dep> templist = (List<Dep>) resultMap.get("result");
			for (int i = 0; i < templist.size(); i++) {
				depList.add(templist.get(i));
			}
		}
		// Spinner adapters must be set on the UI thread, and this method runs on a worker thread.
		m_context.runOnUiThread(new Runnable() {
			public void run() {
				//------------------------
				//Spinner下的list数据源的子项部分
						ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>(); 
						for (int i = 0; i < depList.size(); i++) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("SpinnerItemTitle", depList.get(i).getDepName());
							listItem.add(map);
						}
						SimpleAdapter ClistItemAdapter = new SimpleAdapter(m_context, listItem,R.layout.list_expertspinneritem,
							new String[] {"SpinnerItemTitle"}, new int[] {R.id.SpinnerItemTitle});
				//--------------------------
				//科室内容组件
				m_dep.setAdapter(ClistItemAdapter);
			}
		});
	}
	
	/**
	 * Puts up to 10 staff starting at startposition in depdocList_fetched, which messages 1026-1028
	 * then move into depdocList on the UI thread, and sets depdoc_total. It is called from worker
	 * threads. A null response leaves depdocList_fetched empty and depdoc_total unchanged.
	 */
	public void UpdateDocList(int startposition,String depid) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getStaff");
		param.put("status","C");
		param.put("orgId", m_org.getOrgId().toString());
		param.put("start", startposition);//page中的开始项下标
		param.put("count", 10);
		
		// Without depId, the request covers every department of the hospital.
		if(!depid.equals("-1")) param.put("depId", depid);
		
		Map<String, Object> resultMap = RegAction.callMethod(param);
		List<Staff> fetched = new ArrayList<Staff>();
		if(resultMap != null)
		{
		   List<Staff> templist = (List<Staff>) resultMap.get("result");
		   depdoc_total = (Integer) resultMap.get("total");
		   
		   CommonMethod.SystemOutLog("templist", templist);
		   
		   if(templist != null)
		   {
			   int tempsize = templist.size();
			   for (int i = 0; i < tempsize; i++) {
			    	//把新获取的医生item添加到doclist
			       fetched.add(templist.get(i));
			   }
		   }
		}
		// The list is swapped in as a new object rather than filled in place.
		depdocList_fetched = fetched;
	}
	
	//科室医生列表的Adapter
	public void InitDocListAdapter() {
		// Setting the adapter again redraws the list from scratch, so setSelection then moves to
		// depdoc_select, which case 1026 sets to 0.
		m_depdoclist.setAdapter (m_depdoclistadapter);
		m_depdoclist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//ListView的选择规则SINGLE:只能选择一项
		m_depdoclist.setSelection(depdoc_select);
		// The next page starts where this list ends; for example, 10 doctors loaded gives a start
		// of 10.
		depdoc_startp = depdocList.size();
		CommonMethod.SystemOutLog("-----InitDocListAdapter-----",null);
		CommonMethod.SystemOutLog("depdoc_startp",depdoc_startp);
	}
	
	//科室医生列表的add Adapter
	public void InitDocListAddAdapter() {
		// notifyDataSetChanged keeps the current scroll position, unlike setting the adapter
		// again.
		m_depdoclistadapter.notifyDataSetChanged();
		depdoc_startp = depdocList.size();
		CommonMethod.SystemOutLog("-----InitDocListAddAdapter-----",null);
		CommonMethod.SystemOutLog("depdoc_startp",depdoc_startp);
	}
	
//------------------------------------------------------//
	private void SetOnClickListener(int ID) {
		View v = m_context.findViewById(ID);
		if(v != null){
			// Only clickable views get the activity as their listener.
			if(v.isClickable())
				v.setOnClickListener(m_context);
		}
	}
	
}
