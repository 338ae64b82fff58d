/*
 * Loads pages of McNews items from the web service into a ListView, ten at a time, and fetches the
 * next page when the user scrolls to the bottom. Each fetch runs on a worker thread, which appends
 * the results to the shared itemlist. The worker then posts code 1009 for the first page, 1010 for
 * a final partial page or 1011 for a full page of ten. The handler binds or refreshes the adapter
 * and dismisses the load dialog. item_startp holds the next start offset and is reset to
 * itemlist.size() after each load, while item_total comes from the service response.
 * ItemListAdapter and EventActivity read itemlist through m_context.m_initactivity.
 */
package com.garvevo.homepage.medicationguide.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.McNews;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 数据加载
 */
public class InitActivity
{
	public MedicationGuideActivity m_context = null;

	/* **************************************
	 * 布局设备
	 */
	public ListView m_itemlist = null; // 用药常识列表
	public List<McNews> itemlist = new ArrayList<McNews>(); // 用药常识列表数据
	public ItemListAdapter m_itemlistadapter = null; // 用药常识列表适配器
	
	/* **************************************
	 * 用于下面获取数据使用
	 */
	public int item_select = 0;
	public int item_topvisiableitempos = 0;
	public int item_startp = 0, item_endp = 0, item_total = 0;

	/* **************************************
	 * 构造函数
	 */
	public InitActivity(MedicationGuideActivity context)
	{
		this.m_context = context;
		
		// InitData must run before InitListener, because InitListener uses the m_itemlist that
		// InitData looks up.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/************* ************* ************* ************* *************
	 * FUNCTION
	 */
	
	/*
	 * 初始化数据
	 */
	private void InitData()
	{
		// Item列表
		this.m_itemlist = (ListView) m_context.findViewById(R.id.medicationguidemain_itemlist);
		this.m_itemlistadapter = new ItemListAdapter(this.m_context, this.m_itemlist);
		
		// The dialog is shown before the worker starts, and the 1009 branch of handler dismisses
		// it.
		m_context.m_dataloaddialog.show();
		new Thread()
			{
				public void run()
				{
					UpdateItemList(0);
					// This message is sent even when UpdateItemList got no result, so the adapter
					// is still bound and the dialog dismissed, possibly with an empty itemlist.
					handler.sendEmptyMessage(1009);
				}
			}.start();
	}

	/*
	 * 添加监听器
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.medicationguidemain_back);
		SetOnClickListener(R.id.medicationguidemain_drugliblayout);
		SetOnClickListener(R.id.medicationguidemain_drugknowledgelayout);
		SetOnClickListener(R.id.medicationguidemain_drugrankinglayout);
		SetOnClickListener(R.id.medicationguidemain_drugreminderlayout);
		
		// Passing m_context here requires the activity to implement
		// AdapterView.OnItemClickListener.
		this.m_itemlist.setOnItemClickListener(this.m_context); 
		this.m_itemlist.setOnScrollListener(new AbsListView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState)
				{
					// 当前空闲
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
					{
						// 判断是否滚动到底部
						if (view.getLastVisiblePosition() == view.getCount() - 1)
						{
							// item_startp equals itemlist.size() after the last load, so once it
							// reaches item_total there is nothing left to request.
							if (item_startp >= item_total)
							{
								Toast.makeText(m_context, "已经加载了全部用药常识...", Toast.LENGTH_SHORT).show();
							}
							else 
							{
								// Both branches fetch from item_startp in the same way and differ
								// only in the code sent to handler. Example: with item_total 25
								// and item_startp 20, 30 > 25, so the last 5 items arrive with
								// code 1010. With item_startp 10, 20 is not greater than 25, so
								// code 1011 follows.
								if ((item_startp + 10) > item_total)
								{
									m_context.m_dataloaddialog.show();
									new Thread()
										{
											public void run()
											{
												m_context.m_initactivity.UpdateItemList(item_startp);
												handler.sendEmptyMessage(1010);
											}
										}.start();
								}
								else
								{
									m_context.m_dataloaddialog.show();
									new Thread()
										{
											public void run()
											{
												m_context.m_initactivity.UpdateItemList(item_startp);
												handler.sendEmptyMessage(1011);
											}
										}.start();
								}
							}
						}
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
				{
					// The 1010 and 1011 branches of handler copy this top visible row into
					// item_select.
					item_topvisiableitempos = firstVisibleItem;
				}
			});
	}

	/*
	 * 初始化适配器
	 */
	private void InitAdapter()
	{
	}

	/* **************************************
	 * 获取数据
	 */

	/*
	 * 列表分页获取
	 * 
	 * @param startposition 获取记录起始点
	 */
	public void UpdateItemList(int startposition)
	{
		// The request asks the service for up to 10 McNews items of one channel, starting at the
		// given offset.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getMcNews");
		param.put("start", startposition);
		param.put("count", 10);
		param.put("channel", "mylyycs");
		// When resultMap is null, both itemlist and item_total are left unchanged.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			List<McNews> templist = (List<com.garvevo.webservice.daomain.McNews>) resultMap.get("mcNewsList");
			// The cast unboxes to int, so a non-null response is expected to carry "total".
			item_total = (Integer) resultMap.get("total");
			CommonMethod.SystemOutLog("item_total", item_total);
			if (templist != null)
			{
				int count = templist.size();
				for (int i = 0; i < count; i++)
				{
					// Items are appended rather than replaced, so pages build up in fetch order.
					// This runs on the worker thread.
					itemlist.add(templist.get(i));
				}
			}
		}
	}

	/*
	 * 初始化适配器
	 */
	public void InitItemListAdapter()
	{
		this.m_itemlist.setAdapter(this.m_itemlistadapter);
		this.m_itemlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE); // 设置模式为单选模式
		this.m_itemlist.setSelection(item_select); // 设置焦点项
		
		// This sets the offset for the next fetch, for example 10 after a first page of ten items.
		item_startp = itemlist.size();
		CommonMethod.SystemOutLog("-----InitItemListAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);
	}
	
	/*
	 * 添加列表的适配器
	 */
	public void InitItemListAddAdapter()
	{
		// The adapter reads itemlist on every call, so notifying it is enough to show the appended
		// rows.
		this.m_itemlistadapter.notifyDataSetChanged();
		
		item_startp = itemlist.size();
		CommonMethod.SystemOutLog("-----InitItemListAddAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);
	}

	/* **************************************
	 * 内部函数
	 */

	/**
	 * 添加事件监听器
	 * 
	 * @param id
	 */
	private void SetOnClickListener(int id)
	{
		// 获取控件
		View temp = m_context.findViewById(id);
		// A view that is missing or not clickable gets no listener, so its clicks never reach the
		// activity.
		if (temp != null && temp.isClickable())
		{
			// 添加监听器
			temp.setOnClickListener(m_context);
		}
	}
	
	// 事件操作码的处理函数
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// Runs on the looper of the thread that constructed this object, unlike the worker threads
		// that send the codes.
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1009:
			{
				CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemList-----", null);
				item_select = 0;
				InitItemListAdapter();
				if (m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
			}
				break;

			case 1010:
			{
				// item_startp still holds the offset from before this load, because
				// InitItemListAddAdapter updates it afterwards. Example: item_total 25 and
				// item_startp 20 report 5 new items.
				Toast.makeText(m_context, "新加载" + (item_total - item_startp) + "条用药常识,已经是全部用药常识了...", Toast.LENGTH_SHORT).show();
				
				item_select = item_topvisiableitempos;
				CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemAddLeftList-----", null);
				CommonMethod.SystemOutLog("item_select", item_select);
				
				InitItemListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
			}
				break;
			case 1011:
			{
				Toast.makeText(m_context, "新加载10条用药常识...", Toast.LENGTH_SHORT).show();
				
				item_select = item_topvisiableitempos;
				CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemAntherTen-----", null);
				CommonMethod.SystemOutLog("item_select", item_select);
				
				InitItemListAddAdapter();
				if (m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();
			}
				break;
			default:
				break;
			}
		};
	};
}
