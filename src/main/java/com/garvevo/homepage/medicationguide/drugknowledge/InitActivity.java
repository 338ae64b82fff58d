/*
 * Builds the drug-knowledge list and pages its rows in from the web service, ten at a time. The
 * constructor finds the ListView, creates the adapter, shows the loading dialog and starts a
 * worker thread that fetches the first page. That thread then posts a message to handler, which
 * attaches the adapter and dismisses the dialog on the thread that created the handler. Stopping a
 * scroll with the last row visible starts another fetch from item_startp. The handler then
 * refreshes the adapter and moves item_startp to the new list size. Worker threads append to
 * itemlist, and ItemListAdapter reads it through m_context.m_initactivity.
 */
package com.garvevo.homepage.medicationguide.drugknowledge;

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

public class InitActivity
{
	public DrugKnowledgeActivity m_context = null;
	
	public ListView m_itemlist = null;  // 列表
	/**
	 * Only grows: each fetch appends its rows, so rows from earlier pages keep their positions.
	 */
	public List<McNews> itemlist = new ArrayList<McNews>();  // 列表数据
	public ItemListAdapter m_itemlistadapter = null;  // 列表适配
	/**
	 * Row passed to setSelection when the adapter is first attached.
	 */
	public int item_select = 0;
	/**
	 * Index of the first visible row, kept current by onScroll.
	 */
	public int item_topvisiableitempos = 0;
	/**
	 * Offset for the next fetch, set to itemlist.size() after each page is applied; with 20 rows
	 * loaded, the next request starts at 20.
	 */
	public int item_startp = 0;
	public int item_endp = 0;
	/**
	 * Total reported by the last non-null response; it stays 0 if no response has arrived yet.
	 */
	public int item_total = 0;
	
	// 初始化
	public InitActivity(DrugKnowledgeActivity context)
	{
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	// 数据初始化
	private void InitData()
	{
		// 查找组件
		m_itemlist = (ListView)m_context.findViewById(R.id.drugknowledge_itemlist);
		
		// 适配设置
		m_itemlistadapter = new ItemListAdapter(m_context, m_itemlist);
		
		// 数据加载
		m_context.m_dataloaddialog.show();
		// The service call runs off the main thread, and the adapter is attached only once the
		// handler receives the message.
		new Thread()
        {
            public void run()
            {
            	UpdateItemList(0);
            	handler.sendEmptyMessage(DATA_DRUGKNOWLEDGE_UPDATEITEMLIST);
            }
        }.start();
	}
	
	// 监听器初始化
	private void InitListener()
	{
		// 点击监听
		SetOnClickListener(R.id.drugknowledge_back);
		
		// 列表点击监听
		m_itemlist.setOnItemClickListener(m_context);
		
		// 列表滚动监听
		m_itemlist.setOnScrollListener(new AbsListView.OnScrollListener()
		{
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollstate)
            {
                // 判断滚动到底部
                if (scrollstate == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1))
                {
                	// 加载更多
                	if(item_startp >= item_total)
                	{
                		Toast.makeText(m_context, "已经加载了全部用药常识...", Toast.LENGTH_SHORT).show();
                	}
                	else if(item_startp+10 > item_total)
                	{
                		// 加载剩余数据
                		m_context.m_dataloaddialog.show();
            			new Thread()
                        {
                            @Override
							public void run()
                            {
                            	// The thread reads item_startp when it runs, so the value comes
                            	// from the time the fetch actually starts.
                            	m_context.m_initactivity.UpdateItemList(item_startp);
                            	handler.sendEmptyMessage(DATA_DRUGKNOWLEDGE_UPDATEITEMLEFTLIST);
                            }
                        }.start();
                	}
                	else
                	{
                		// 加载10条数据
                		m_context.m_dataloaddialog.show();
            			new Thread()
                        {
                            @Override
							public void run()
                            {
                            	m_context.m_initactivity.UpdateItemList(item_startp);
                            	handler.sendEmptyMessage(DATA_DRUGKNOWLEDGE_UPDATEITEMANTHERTEN);
                            }
                        }.start();
                	}
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleitemcount, int totalItemCount)
            {
                item_topvisiableitempos = firstVisibleItem;
            }
        });
	}
	
	// 适配器初始化
	private void InitAdapter()
	{
		
	}
	
	// 应用程序数据
	// New-数据加载
	public void UpdateItemList(int startposition)
	{
		// 查询数据
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Asks for up to 10 rows from startposition; this 10 must match the step that the scroll
		// listener uses to choose its branch.
		param.put("method", "getMcNews");
		param.put("start", startposition);
		param.put("count", 10);
		param.put("channel", "mylyycs");
		Map<String, Object> resultMap=RegAction.callMethod(param);
		// On a null response, item_total and itemlist stay unchanged, but the calling thread still
		// posts its message, so the dialog is still dismissed.
		if (resultMap != null)
		{
			// 获得结果数据
			List<McNews> templist  = (List<McNews>) resultMap.get("mcNewsList");
			// The total is refreshed on every response, so the scroll listener always compares
			// against the latest count.
			item_total  = (Integer) resultMap.get("total");
			
			CommonMethod.SystemOutLog("item_total",item_total);
			
			// 添加数据
			if(templist!=null)
			{
				for(int i=0;i<templist.size();i++)
				{
					itemlist.add(templist.get(i));
				}
			}
		}
	}
	
	// 应用程序数据
	// New-数据加载
	public void InitItemListAdapter()
	{
		// The adapter is attached only for the first page; later pages go through
		// InitItemListAddAdapter, which just notifies the adapter already in place.
		m_itemlist.setAdapter(m_itemlistadapter);
		m_itemlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_itemlist.setSelection(item_select);

		// For example, a first page of 10 rows sets item_startp to 10 for the next request.
		item_startp = itemlist.size();
		CommonMethod.SystemOutLog("-----InitItemListAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);
	}
	
	// 应用程序数据
	// New-数据加载
	public void InitItemListAddAdapter()
	{
		// The adapter reads itemlist directly, so notifying it is enough for the appended rows to
		// appear.
		m_itemlistadapter.notifyDataSetChanged();

		item_startp = itemlist.size();
		CommonMethod.SystemOutLog("-----InitItemListAddAdapter-----", null);
		CommonMethod.SystemOutLog("item_startp", item_startp);
	}
	
	// 内部函数
	// 监听器设置
	private void SetOnClickListener(int id)
	{
		// A listener is bound only if the view exists and is clickable; otherwise the id is
		// silently skipped.
		View view = m_context.findViewById(id);
		if(view!=null)
		{
			if(view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}
	
	// 消息处理
	private static final int DATA_DRUGKNOWLEDGE_UPDATEITEMLIST = 1009;  // 数据加载完成
	/**
	 * These codes tie each worker thread's message to the matching handler branch.
	 */
	private static final int DATA_DRUGKNOWLEDGE_UPDATEITEMLEFTLIST = 1010;  // 数据加载完成
	private static final int DATA_DRUGKNOWLEDGE_UPDATEITEMANTHERTEN = 1011;  // 数据加载完成
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            // First page: the selection is reset to the top row, the adapter is attached, and the
            // dialog is closed if it is still showing.
            case DATA_DRUGKNOWLEDGE_UPDATEITEMLIST:
            	CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemList-----", null);
        		// 内容列表
            	item_select = 0;
        		InitItemListAdapter();
    			if(m_context.m_dataloaddialog.isShowing())
    				m_context.m_dataloaddialog.dismiss();  // 数据加载完成
            	break;
            case DATA_DRUGKNOWLEDGE_UPDATEITEMLEFTLIST:
            	// The count is computed before InitItemListAddAdapter moves item_startp, so with
            	// total 25 and startp 20 the toast reports 5.
            	Toast.makeText(m_context, "新加载"+(item_total-item_startp)+"条咨询,已经是全部用药常识了...", Toast.LENGTH_SHORT).show();
            	item_select = item_topvisiableitempos;
            	CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemAddLeftList-----", null);
            	CommonMethod.SystemOutLog("item_select", item_select);
            	InitItemListAddAdapter();
				if(m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();  // 数据加载完成
            	break;
            case DATA_DRUGKNOWLEDGE_UPDATEITEMANTHERTEN:
            	Toast.makeText(m_context, "新加载10条用药常识...", Toast.LENGTH_SHORT).show();
            	item_select = item_topvisiableitempos;
            	CommonMethod.SystemOutLog("-----DrugKnowLedge_UpdateItemAntherTen-----", null);
            	CommonMethod.SystemOutLog("item_select", item_select);
            	InitItemListAddAdapter();
				if(m_context.m_dataloaddialog.isShowing())
					m_context.m_dataloaddialog.dismiss();  // 数据加载完成
            	break;
            default:
                break;
            }
        }
    };
}
