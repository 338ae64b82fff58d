/*
 * Loads and shows the logged-in user's relatives, and deletes them. The constructor shows the
 * loading dialog and fetches the list on a worker thread. Message 4001 then attaches the adapter
 * and hides the dialog. A delete from the adapter runs UpdateDelRelUser on a worker thread and
 * posts 4002. On success, 4002 clears the list, attaches the adapter again and starts another load
 * that ends in 4001. userRelList is shared by the adapter, the worker threads and the handler.
 */
package com.garvevo.personalcenter.usercenter.myfriends.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {
	public MyFriendsActivity m_context = null;

	public ListView m_userRellist = null;
	public List<AmsUser> userRelList = null;
	public UserListAdapter uladapter = null;
	
	/**
	 * Result of the last delete. It is greater than zero on success.
	 */
	public Integer deleteresult = 0;

	public InitActivity(MyFriendsActivity context) {
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_userRellist = (ListView)m_context.findViewById(R.id.myfriends_itemlist);
		// The adapter reads the list through the activity's m_initactivity, which is set only
		// after this constructor returns. It is attached only on message 4001, which the handler
		// runs after onCreate has finished.
		uladapter = new UserListAdapter(m_context);
		
		// Starts empty so the adapter's count works before the first load finishes.
		userRelList = new ArrayList<AmsUser>();
		
		m_context.m_dataloaddialog.show();		
		new Thread(){
		@Override
		public void run() {
			UpdateRelList();
			handler.sendEmptyMessage(4001);
		}}.start();		
	}

	private void InitListener() {
		SetOnClickListener(R.id.myfriends_back);
		SetOnClickListener(R.id.myfriends_addfriend);
	}

	private void InitAdapter() {
	}

	@SuppressWarnings("unchecked")
	private void UpdateRelList(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getRelUser");
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if(resultMap == null)
			CommonMethod.SystemOutLog("resultMap", resultMap);
		else
			userRelList = (List<AmsUser>) resultMap.get("result");
	}
	
	public void UpdateDelRelUser(String reluserid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("method", "delRelUser");
		param.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		param.put("relUserId", reluserid);
		// Reset first so that a null response counts as a failure.
		deleteresult = 0;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if(resultMap == null)
			CommonMethod.SystemOutLog("resultMap", resultMap);
		else
			deleteresult = (Integer) resultMap.get("result");
	}
	
	private void InitRelList(){
		m_userRellist.setAdapter(uladapter);
		m_userRellist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 4001:
				// The adapter is attached again after every load, also an empty one, so the list
				// never keeps the rows of a relative just deleted.
				if(userRelList != null){
					InitRelList();
				}
				if(m_context.m_dataloaddialog.isShowing()){
					m_context.m_dataloaddialog.dismiss();
				}					
				break;
			case 4002:
				// The dialog is closed here only on failure. On success it stays up until the
				// reload's 4001.
				if(deleteresult<=0){
					Toast.makeText(m_context, "删除亲友失败！！", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloaddialog.isShowing()){
						m_context.m_dataloaddialog.dismiss();
					}
				}
				else{ // success
					// Clearing and attaching the adapter again removes the old rows at once, while
					// the reload runs in the background.
					userRelList.clear();
					InitRelList();
					new Thread(){
					@Override
					public void run() {
						UpdateRelList();
						handler.sendEmptyMessage(4001);
					}}.start();					
				}
				break;				
			default:
				break;
			}
		}
	};
	
	private void SetOnClickListener(int id) {
		final View view = m_context.findViewById(id);
		if (view != null && view.isClickable() == true)
			view.setOnClickListener(m_context);
	}

}
