/*
 * Hosts the lab report query screen. onCreate sets the layout first, because InitActivity looks up
 * views that only exist after setContentView. It then builds InitActivity, which binds the form
 * and registers this activity as the click listener, and EventActivity, which handles those clicks
 * and the key presses forwarded from onClick and onKeyDown. The activity is also registered with
 * the ExitApplication singleton.
 */
package com.garvevo.search.assaytest.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 类名：检验查询活动
 */
public class AssayTestActivity extends FontBaseActivity implements View.OnClickListener{
	//Delegate
	public InitActivity m_initactivity = null;//初始化
	public EventActivity m_eventactivity = null;//事件
	
	/**
	 * 函数名：onCreate
	 * 功能描述：绘制
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assaytest);
		m_initactivity = new InitActivity(this);
		m_eventactivity = new EventActivity(this);
		ExitApplication.getInstance().addActivity(this);
	}
	
	/**
	 * 函数名：onDestroy
	 * 功能描述：销毁
	 */
	protected void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * 函数名：onStop
	 * 功能描述：停止
	 */
	protected void onStop(){
		super.onStop();
	}
	
	/**
	 * 函数名：onResume
	 * 功能描述：恢复
	 */
	protected void onResume(){
		super.onResume();
	}
	
	/**
	 * 函数名：go
	 * 功能描述：Activity跳转
	 */
	protected void go(Class des){
		super.go(des);
	}
	
	/**
	 * 函数名：onClick
	 * 功能描述：点击事件：调用事件类函数
	 */
	@Override
	public void onClick(View view) {
		// Only views that InitActivity registered reach this method, and EventActivity tells them
		// apart by view id.
		m_eventactivity.onClick(view);
	}
	
	/**
	 * 函数名：onKeyDown
	 * 功能描述：按键监听：调用事件类函数
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}
}
