/*
 * Hosts the patient group screen. It builds the layout, hands view setup and data loading to
 * InitActivity, and passes all click, item and key events to EventActivity. It also reloads the
 * followed list each time the screen comes to the front.
 */
package com.garvevo.search.patientgroup.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 
 * 患者群组页面。
 * 
 */
public class PatientGroupActivity extends FontBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	//初始化活动
	public InitActivity m_initactivity = null;
	//事件活动
	public EventActivity m_eventactivity = null;
	
	/**
	 * setContentView must run before InitActivity is created, because its constructor looks up
	 * views in this layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//调用父类构造函数
		super.onCreate(savedInstanceState);
		
		//初始化布局样式
		setContentView(R.layout.patientgroup);
		
		//初始化活动类
		m_initactivity = new InitActivity(this);
		
		//初始化事件活动类
		m_eventactivity = new EventActivity(this);
		
		//记录Activity活动
	    ExitApplication.getInstance().addActivity(this);
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		
		// This runs on every resume, including the first one after onCreate. The screen switches
		// to the followed tab, shows the loading dialog and refetches on a worker thread; message
		// 3001 then fills the list and closes the dialog.
		super.onResume();
		
		//设置页面更新
		m_eventactivity.SetTabChangeShow(R.id.patientgroup_myattention);
		
		//显示加载框
		m_dataloaddialog.show();
		
		//启动线程对用户关注进行更新
		new Thread(){
			public void run() {
				
				//更新用户关注列表
				m_initactivity.UpdateUserAttentionList();
				//更新用户关注列表Handler
				m_initactivity.handler.sendEmptyMessage(3001);
			}
		}.start();
	}
	
	@Override
	protected void go(@SuppressWarnings("rawtypes") Class des) {
		super.go(des);
	}


	@Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
	
	/**监听Back键按下事件*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The returned value decides whether the key event is consumed; all key handling,
		// including Back, is done by EventActivity.
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		m_eventactivity.onItemClick(parent, view, position, id);
	}
}
