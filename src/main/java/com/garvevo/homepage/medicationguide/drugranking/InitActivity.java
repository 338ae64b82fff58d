/*
 * Loads the drug ranking list from the web service ten rows at a time and shows it in the ranking
 * ListView. The constructor finds the list, shows the loading dialog and starts a worker thread.
 * That thread calls UpdateItemList(0), which appends the results to itemlist and stores the
 * server's total, then posts 1015 so the handler attaches the adapter. When scrolling stops on the
 * last row, another thread fetches from item_startp and posts 1017, or 1016 for the final short
 * page, and the handler refreshes the adapter. itemlist is read by position in ItemListAdapter and
 * EventActivity.
 */
package com.garvevo.homepage.medicationguide.drugranking;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbDrug;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	//该类声明上下文引用
	public DrugRankingActivity m_context = null;
	//声明药品排行ListView控件对象
	public ListView m_itemlist = null;
	//声明药品排行List<JbDrug>对象
	public List<JbDrug> itemlist = new ArrayList<JbDrug>();
	//声明ListView数据适配器对象
	public ItemListAdapter m_itemlistadapter = null;
	//声明int型变量,用于保存药品列表刷新后的位置信息
	public int item_select = 0;
	//声明int型变量,用于保存药品列表顶端ItemPos的全局变量；
	public int item_topvisiableitempos = 0;
	//声明列表加载数据时的起始位置
	public int item_startp = 0;
	//声明列表加载数据时的结束位置
	public int item_endp = 0;
	//声明药品总条数
	public int item_total = 0;
	/**
	 * 构造函数
	 * */
	public InitActivity(DrugRankingActivity d) {
		// The context is stored first because InitData looks up views and the loading dialog
		// through it.
		m_context = d;
		// 初始化全局变量，控件等
		InitData();
		// 初始化事件监听器
		InitListener();
		// 初始化数据适配器
		InitAdapter();
	}
	
	// 声明事件处理对象
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each worker thread posts one of three codes here, so the adapter, toasts and dialog
			// are handled on the handler's thread instead of the worker's.
			switch (msg.what) {
			case 1015: // 刷新药品排行后事件处理
				CommonMethod.SystemOutLog("-----DrugKnowRanking_UpdateItemList-----", null);
				// A fresh load selects the top row again.
				item_select = 0;
				InitItemListAdapter();
				// The dialog is only dismissed if it is still showing, so a repeated message does
				// nothing extra.
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1017: // 加载十条药品列表后，事件处理
				Toast.makeText(m_context, "新加载10条用药常识...", Toast.LENGTH_SHORT).show();
				// Records the row that was on top when scrolling stopped, as tracked by onScroll.
				item_select = item_topvisiableitempos;
				CommonMethod.SystemOutLog("-----DrugKnowRanking_UpdateItemAntherTen-----", null);
				CommonMethod.SystemOutLog("item_select", item_select);
				InitItemListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1016: // 加载药品列表末尾后，事件处理
				// item_startp still holds the size before this page, so item_total - item_startp
				// is the number just added; for example, total 25 with startp 20 gives 5.
				Toast.makeText(m_context, "新加载" + (item_total-item_startp) + "条咨询,已经是全部用药常识了...", Toast.LENGTH_SHORT).show();
				item_select = item_topvisiableitempos;
				CommonMethod.SystemOutLog("-----DrugKnowRanking_UpdateItemAddLeftList-----", null);
				CommonMethod.SystemOutLog("item_select", item_select);
				InitItemListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			}
		}
	};
	
	// 初始化全局变量，BaseAdapter，事件处理回调对象等
	@SuppressWarnings("deprecation")
	private void InitData() {
		// UI
		m_itemlist = (ListView) m_context.findViewById(R.id.drugranking_itemlist);       
		// The adapter reads itemlist through the activity and has no copy of its own, so rows
		// appended later show up after notifyDataSetChanged.
		m_itemlistadapter = new ItemListAdapter(m_context, m_itemlist);
		m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {
				// The first request runs off the UI thread, and 1015 is posted whether or not the
				// call returned data.
				UpdateItemList(0);
				handler.sendEmptyMessage(1015);
			}
		}.start();
	}

	// 初始化事件监听器
	private void InitListener() {
		SetOnClickListener(R.id.drugranking_back);
		m_itemlist.setOnItemClickListener(m_context);
		m_itemlist.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Acts only when scrolling comes to rest, so one fling leads to at most one load
				// check.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断是否滚动到底部
					if ((view.getLastVisiblePosition()) == view.getCount() - 1) {
						// After each load item_startp equals itemlist.size(), so reaching
						// item_total means no rows remain.
						if(item_startp>=item_total){
							Toast.makeText(m_context, "已经加载了全部药品...", Toast.LENGTH_SHORT).show();
						}else if((item_startp+10)>item_total){
							m_context.m_dataloaddialog.show();
							new Thread() {
								public void run() {
									m_context.m_initactivity.UpdateItemList(item_startp);
									handler.sendEmptyMessage(1016);
								}
							}.start();
						}else{
							m_context.m_dataloaddialog.show();
							new Thread() {
								public void run() {
									m_context.m_initactivity.UpdateItemList(item_startp);
									handler.sendEmptyMessage(1017);
								}
							}.start();	
						}
					}
				}
			}
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Updated on every scroll so the load handlers can restore the top row.
				item_topvisiableitempos=firstVisibleItem;
			}
		});
	}

	private void InitAdapter() {
			
	}
	/**
	 * 药品排行列表刷新查询
	 * */
	public void UpdateItemList(int startposition){
		// Asks for up to ten drugs from startposition; the reply carries drugList and total.
		HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("method", "getJbDrug");
		param.put("start",startposition);
		param.put("count",10);
		Map<String, Object>resultMap = RegAction.callMethod(param);
		// On a null reply both itemlist and item_total stay as they were.
		if(resultMap != null){
			List<JbDrug> templist = (List<JbDrug>) resultMap.get("drugList");
			// total is unboxed directly, so any non-null reply is expected to include it.
			item_total = (Integer) resultMap.get("total");
			CommonMethod.SystemOutLog("item_total", item_total);
			if(templist != null){
				for(int i=0;i<templist.size();i++){
					// Rows are appended, not replaced, so pages build up in server order.
					itemlist.add(templist.get(i));
				}	
			}
		}
	}
	/**
	 * 药品列表初始化
	 * **/
	public void InitItemListAdapter(){
		m_itemlist.setAdapter(m_itemlistadapter);
		m_itemlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_itemlist.setSelection(item_select);
		// The next page starts after the last loaded row; for example, 10 rows loaded gives a
		// start of 10.
		item_startp=itemlist.size();		
		CommonMethod.SystemOutLog("-----InitItemListAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);  
	}
	/**
	 * 药品列表加载
	 * **/
	public void InitItemListAddAdapter(){
		// Redraws the list with the rows UpdateItemList appended, without resetting the adapter.
		m_itemlistadapter.notifyDataSetChanged();		
		item_startp=itemlist.size();		
		CommonMethod.SystemOutLog("-----InitItemListAddAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);  
	}
	
	// 为内部控件设置事件监听器
	private void SetOnClickListener(int controlID) {
		View control = m_context.findViewById(controlID);
		// Only views that exist and are clickable get the activity as their listener.
		if (control != null && control.isClickable()) {
			control.setOnClickListener(m_context);
		}
	}
}
