/*
 * Hosts the disease detail screen. onCreate sets the layout, then InitActivity fills the heading
 * and four text sections from its static illness field and registers this activity for clicks, and
 * EventActivity handles those clicks and the key presses. The static illness must be set before
 * this activity is created, because InitActivity reads it at once.
 */
package com.garvevo.search.diseaselib.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

/**
 * 类名：疾病详情活动
 */
public class DiseaseLibDetailActivity extends FontBaseActivity implements View.OnClickListener{
	//Delegate
	public InitActivity m_initactivity = null;//初始化
	public EventActivity m_eventactivity = null;//事件
	
	/**
	 * 函数名：onCreate
	 * 功能描述：绘制
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diseaselibdetail);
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
		// Clicks from the back button and the four section title bars arrive here and are
		// dispatched by view id.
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
