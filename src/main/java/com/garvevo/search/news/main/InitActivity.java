/*
 * Sets up the news screen's forward and canon lists and loads their items in pages of eight from a
 * remote getMcNews call. Each fetch runs on a new worker thread, appends results to a staging
 * list, then posts a message code to handler. The handler runs on the UI thread: it moves staged
 * items into the displayed list, refreshes the ListView and closes the activity's loading dialog.
 * Each list has a scroll listener that starts the next fetch when scrolling stops at the last row,
 * using the start offset and total kept in this object's fields. The online and essays lists are
 * not loaded by this class.
 */
package com.garvevo.search.news.main;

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

// 初始化基本参数
public class InitActivity {

	/**
	 * The owning activity; its views, loading dialog and listeners are used throughout, so its
	 * content view must already be set.
	 */
	public NewsActivity m_context = null;
	
	/**
	 * Read by NewsActivity.onResume: while false, each resume resets the tabs and reloads the
	 * first forward page.
	 */
	public boolean isindetail = false;					// 是否从详细页回到列表
		
	// 建议
	public ListView forwardlistview = null;
	public List<McNews> forwardlist = new ArrayList<McNews>();
	/**
	 * Staging list filled by the worker thread in UpdateForwardList; the handler cases drain it
	 * into forwardlist and clear it, so it is empty between loads.
	 */
	public List<McNews> forwardlist_fetched = new ArrayList<McNews>();
	public ForwardListAdapter m_forwardlistadapter = null; 
	/**
	 * Row selected when the adapter is re-attached; 3016 sets it to 0.
	 */
	public int forward_select = 0;
	/**
	 * First visible row, updated on every scroll event.
	 */
	public int forward_topvisiableitempos = 0;
	/**
	 * Offset of the next page to request; after each merge it is set to forwardlist.size(), e.g. 8
	 * after a first page of 8.
	 */
	public int forward_startp = 0;
	public int forward_endp = 0;
	/**
	 * Total item count from the latest non-null server response; 0 until the first one arrives.
	 */
	public int forward_total = 0;
	
	// 在线
	public List<McNews> onlistlist = new ArrayList<McNews>();
	
	// 参照
	public ListView canonlistview = null;
	public List<McNews> canonlist = new ArrayList<McNews>();
	/**
	 * Same roles as the forward fields above, for the canon list.
	 */
	public List<McNews> canonlist_fetched = new ArrayList<McNews>();
	public CanonListAdapter m_canonlistadapter = null; 
	public int canon_select = 0;
	public int canon_topvisiableitempos = 0;
	public int canon_startp = 0;
	public int canon_endp = 0;
	public int canon_total = 0;
	
	// 随笔
	public List<McNews> essayslist = new ArrayList<McNews>();
	
	
	/**
	 * InitData must run first, because the listeners attach to the ListViews it looks up.
	 */
	public InitActivity(NewsActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		forwardlistview = (ListView) m_context.findViewById(R.id.news_forwardlist);
		canonlistview = (ListView) m_context.findViewById(R.id.news_canonlist);
		
		m_forwardlistadapter = new ForwardListAdapter(m_context, forwardlistview);
		
		m_canonlistadapter = new CanonListAdapter(m_context, canonlistview);
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.news_back);					// 返回键
		SetOnClickListener(R.id.news_forwardtitlelayout);	// 建议标题layout点击事件
		SetOnClickListener(R.id.news_canontitlelayout);		// 参照标题layout点击事件
		
		// Item clicks go to the activity, which passes them on to EventActivity.
		forwardlistview.setOnItemClickListener(m_context);
		canonlistview.setOnItemClickListener(m_context);
				
		// 建议list滚动监听
		forwardlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Acts only when scrolling has settled with the last loaded row on screen.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount()-1)
				{
					// Also true before the first response arrives, when both values are 0.
					if(forward_startp >= forward_total)
					{
						Toast.makeText(m_context, "已经加载了全部咨讯...", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Both branches fetch the same page of 8 and differ only in the message
						// code sent. For example, startp 16 and total 20 give 24 > 20, so the last
						// partial page is reported with 3017; startp 8 and total 20 send 3018.
						if((forward_startp+8) > forward_total)
						{
							// Shown here on the UI thread; the handler dismisses it after the
							// merge.
							m_context.m_dataloaddialog.show();
							new Thread() {
								@Override
								public void run() {
									// Runs off the UI thread because the remote call blocks; the
									// message is sent only after the call returns.
									m_context.m_initactivity.UpdateForwardList(forward_startp);
									handler.sendEmptyMessage(3017);
								}}.start();
						}
						else
						{
							m_context.m_dataloaddialog.show();
							new Thread() {
								@Override
								public void run() {
									m_context.m_initactivity.UpdateForwardList(forward_startp);
									handler.sendEmptyMessage(3018);
								}}.start();
						}
						
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Saved so that 3017 and 3018 can copy it into forward_select.
				forward_topvisiableitempos = firstVisibleItem;
			}
		});

		// 参照list滚动监听
		canonlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount()-1)
				{
					if(canon_startp >= canon_total)
					{
						Toast.makeText(m_context, "已经加载了全部咨讯...", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Same split as the forward list: 3023 for the last partial page, 3024 for
						// a full page.
						if((canon_startp+8) > canon_total)
						{
							m_context.m_dataloaddialog.show();
							new Thread() {
								@Override
								public void run() {
									m_context.m_initactivity.UpdateCanonList(canon_startp);
									handler.sendEmptyMessage(3023);
								}}.start();
						}
						else
						{
							m_context.m_dataloaddialog.show();
							new Thread() {
								@Override
								public void run() {
									m_context.m_initactivity.UpdateCanonList(canon_startp);
									handler.sendEmptyMessage(3024);
								}}.start();
						}
						
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				canon_topvisiableitempos = firstVisibleItem;
			}
		});
		
	}

	private void InitAdapter()
	{
		
	}
	
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that builds this
	 * object, the UI thread in NewsActivity.onCreate. Worker threads post codes here so that list
	 * and view updates run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			// First forward page: the adapter is re-attached and the list starts at the top.
			case 3016:
				
				CommonMethod.SystemOutLog("-----News_UpdateForwardList-----", null);
				
				forward_select = 0;
				InitForwardListAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
				
			case 3017:
				
				// The count is computed before InitForwardListAddAdapter moves forward_startp, so
				// total 20 and startp 16 show 4.
				Toast.makeText(m_context, "新加载" + (forward_total - forward_startp) + "条咨讯,已经是全部咨讯了...", Toast.LENGTH_SHORT).show();
				forward_select = forward_topvisiableitempos;
	
				CommonMethod.SystemOutLog("-----News_UpdateForwardAddLeftList-----", null);
				CommonMethod.SystemOutLog("forward_select", forward_select);
				
				InitForwardListAddAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
				
			// A full page was added, and the list is refreshed in place.
			case 3018:
				
				Toast.makeText(m_context, "新加载8条咨讯...", Toast.LENGTH_SHORT).show();
				forward_select = forward_topvisiableitempos;
	
				CommonMethod.SystemOutLog("-----News_UpdateForwardAntherEight-----", null);
				CommonMethod.SystemOutLog("forward_select", forward_select);
				
				InitForwardListAddAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
				
			// First canon page, handled like 3016.
			case 3022:
				
				CommonMethod.SystemOutLog("-----News_UpdatecanonList-----", null);
				
				canon_select = 0;
				InitCanonListAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			
			case 3023:
				// As in 3017, canon_startp still holds the size before the merge when this count
				// is computed.
				Toast.makeText(m_context, "新加载" + (canon_total - canon_startp) + "条咨讯,已经是全部咨讯了...", Toast.LENGTH_SHORT).show();
				canon_select = canon_topvisiableitempos;
				
				CommonMethod.SystemOutLog("-----News_UpdateCanonAddLeftList-----", null);
				CommonMethod.SystemOutLog("canon_select", canon_select);
				
				InitCanonListAddAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
				
			case 3024:
				Toast.makeText(m_context, "新加载8条咨讯...", Toast.LENGTH_SHORT).show();
				canon_select = canon_topvisiableitempos;
				
				CommonMethod.SystemOutLog("-----News_UpdateCanonAntherEight-----", null);
				CommonMethod.SystemOutLog("canon_select", canon_select);
				
				InitCanonListAddAdapter();
				
				if(m_context.m_dataloaddialog.isShowing())
				{
					m_context.m_dataloaddialog.dismiss();
				}
				
				break;
				
			default:
				break;
			}

		}
	};
	
	// 将建议列表更新
	public void UpdateForwardList(int startposition)
	{
		// Runs on a worker thread. It asks for up to 8 items from startposition on the forward
		// channel and blocks until RegAction.callMethod returns.
		HashMap<String, Object> param = new HashMap<String, Object>();
		
		param.put("method", "getMcNews");
		param.put("start", startposition);
		param.put("count", 8);
		param.put("channel", "myldzqy");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		
		// A null result leaves both the list and the total unchanged. Returned items are appended
		// to forwardlist_fetched, which 3016, 3017 and 3018 move into forwardlist on the UI
		// thread, and never replace earlier ones.
		if(resultMap != null)
		{
			List<McNews> templist = (List<McNews>)resultMap.get("mcNewsList");
			// Overwritten on every non-null response, so the scroll checks use the latest server
			// count.
			forward_total = (Integer) resultMap.get("total");
			
			CommonMethod.SystemOutLog("forward_total", forward_total);
			
			if(templist != null)
			{
				for(int i=0; i<templist.size(); i++)
				{
					forwardlist_fetched.add(templist.get(i));
				}
			}
		}
	}
	
	// 将参照列表更新
	public void UpdateCanonList(int startposition)
	{
		// Same as UpdateForwardList, but for the reference channel and canonlist, through
		// canonlist_fetched and 3022, 3023 and 3024.
		HashMap<String, Object> param = new HashMap<String, Object>();
		
		param.put("method", "getMcNews");
		param.put("start", startposition);
		param.put("count", 8);
		param.put("channel", "myljhbd");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		
		if(resultMap != null)
		{
			List<McNews> templist = (List<McNews>)resultMap.get("mcNewsList");
			canon_total = (Integer) resultMap.get("total");
			
			CommonMethod.SystemOutLog("canon_total", canon_total);
			
			if(templist != null)
			{
				for(int i=0; i<templist.size(); i++)
				{
					canonlist_fetched.add(templist.get(i));
				}
			}
		}

	}
	
	public void InitForwardListAdapter()
	{
		// Moves staged items into the shown list and re-attaches the adapter, which rebuilds all
		// rows and jumps to forward_select.
		forwardlist.addAll(forwardlist_fetched);
		forwardlist_fetched.clear();
		forwardlistview.setAdapter(m_forwardlistadapter);
		forwardlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		forwardlistview.setSelection(forward_select);
		// The next request starts after everything shown so far.
		forward_startp = forwardlist.size();
		
		CommonMethod.SystemOutLog("-----InitForwardListAdapter-----", null);
		CommonMethod.SystemOutLog("forward_startp", forward_startp);
	}
	
	public void InitForwardListAddAdapter()
	{
		forwardlist.addAll(forwardlist_fetched);
		forwardlist_fetched.clear();
		// Notifying instead of re-attaching keeps the current scroll position while new rows are
		// appended.
		m_forwardlistadapter.notifyDataSetChanged();

		forward_startp = forwardlist.size();
		
		CommonMethod.SystemOutLog("-----InitForwardListAddAdapter-----", null);
		CommonMethod.SystemOutLog("forward_startp", forward_startp);
	}
	
	/**
	 * Canon counterpart of InitForwardListAdapter, used by 3022.
	 */
	public void InitCanonListAdapter()
	{
		canonlist.addAll(canonlist_fetched);
		canonlist_fetched.clear();
		canonlistview.setAdapter(m_canonlistadapter);
		canonlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		canonlistview.setSelection(canon_select);
		canon_startp = canonlist.size();
		
		CommonMethod.SystemOutLog("-----InitCanonListAdapter-----", null);
		CommonMethod.SystemOutLog("canon_startp", canon_startp);
	}
	
	/**
	 * Canon counterpart of InitForwardListAddAdapter, used by 3023 and 3024.
	 */
	public void InitCanonListAddAdapter()
	{
		canonlist.addAll(canonlist_fetched);
		canonlist_fetched.clear();
		m_canonlistadapter.notifyDataSetChanged();
		canon_startp = canonlist.size();
		
		CommonMethod.SystemOutLog("-----InitCanonListAddAdapter-----", null);
		CommonMethod.SystemOutLog("canon_startp", canon_startp);
	}
	
	/**
	 * Views that are missing, or not clickable in the layout, get no listener and no error.
	 */
	private void SetOnClickListener(int ID) {

		View view = m_context.findViewById(ID);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
