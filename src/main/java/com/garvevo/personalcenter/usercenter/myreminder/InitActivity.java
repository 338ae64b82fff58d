/*
 * Loads the current user's drug reminders and shows them in the screen's list. The constructor
 * finds the ListView and creates the adapter, which is not attached yet. UpdateRemindList runs on
 * a worker thread started in onResume, calls the remote service and stores the reply in result and
 * fetchedlist. The thread then sends message 4009 to handler. On the main thread, the handler
 * swaps fetchedlist into remindlist only when result is "success", attaches the adapter and closes
 * the loading dialog. Because the swap happens in the handler, the adapter's list changes only on
 * the UI thread.
 */
package com.garvevo.personalcenter.usercenter.myreminder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbDrugRemind;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	
	public MyReminderActivity m_context = null;//上下文环境
	public ListView m_remindlist = null;
	/**
	 * Starts empty, so the adapter reports zero rows until a successful load replaces it.
	 */
	public List<JbDrugRemind> remindlist = null;
	private List<JbDrugRemind> fetchedlist = null;//后台线程取得的列表，在主线程中替换
	public String result = null;
	public ItemListAdapter iladapter = null;//吃药提醒列表适配器
	/**
	* 构造函数
	* @param context 上下文environment
	*/
	public InitActivity(MyReminderActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
		
	}
	/**
	* 视图初始化
	*/
	private void InitData(){
		// The lookup finds the list only because MyReminderActivity calls setContentView before it
		// constructs this class.
		m_remindlist = (ListView) m_context.findViewById(R.id.myreminder_itemlist);
		
		remindlist = new ArrayList<JbDrugRemind>();
		
		// The adapter is created here but attached only in InitDrugRemindAdapter, after the first
		// successful load.
		iladapter = new ItemListAdapter(m_context, m_remindlist);
	}
	
	/**
	* 事件监听注册
	*/
	private void InitListener() {
		
		SetOnClickListener(R.id.myreminder_back);//返回个人中心
		SetOnClickListener(R.id.myreminder_addreminder);//新增吃药
	}
	/**
	* 适配器初始化
	*/
	private void InitAdapter(){


	}
	/**
	* 远程服务获取数据
	*/
	public void UpdateRemindList(){
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "drugRemind");
		param.put("ctrl", "get");
		// Assumes a logged-in user; loginUser and its id must be non-null.
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		
		// A blocking remote call, so this method must run off the main thread, as the worker in
		// onResume does.
		Map<String, Object> resultMap =RegAction.callMethod(param);
		
		if(resultMap == null) {
			// On a null reply, nothing is stored in result or fetchedlist; only the log line runs.
			CommonMethod.SystemOutLog("resultMap", resultMap);
		} else {	
			result = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("result", result);
			fetchedlist = (List<JbDrugRemind>) resultMap.get("drugRemindList");
			CommonMethod.SystemOutLog("remindlist", fetchedlist);

		}
	}
	
	/**
	* 子线程回调函数
	*/
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// This value must match the one the worker thread sends after UpdateRemindList
			// returns.
			case 4009:
				//更新数据完成
				if("success".equals(result)){
					// On any result other than "success", remindlist and the list on screen stay
					// as they were.
					remindlist = fetchedlist;
					InitDrugRemindAdapter();
				}
				// The dialog is closed whether or not the load succeeded.
				if(m_context.m_dataloaddialog.isShowing() == true)//关闭等待进度条
					m_context.m_dataloaddialog.dismiss();
			default:
				break;
			}
		}
		
	};
	
	/**
	* 更新吃药提醒列表
	*/
	public void InitDrugRemindAdapter(){
		
		// Setting the adapter again makes the ListView query the count from the new list. Single
		// choice mode lets only one row be checked.
		m_remindlist.setAdapter(iladapter);
		m_remindlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);	
		
	}
	/**
	* 监听注册实现函数
	* @param id 控件ID
	*/
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		if(view != null){
			// Only clickable views get the activity as listener, which forwards each click to
			// EventActivity.onClick.
			if(view.isClickable())
				view.setOnClickListener(m_context);
		}
	}


}
